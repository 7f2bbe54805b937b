/*
 * Links a component to a host. It counts as attached only while it has a host and an active
 * subscription. It forwards events to that host. On detach it marks the host detached, fires the
 * host's change signal, and clears its host, target, provider and listener references. A flags
 * word carries a bit that setFlag turns on or off.
 */
package unnamed;

public final class ComponentBinding {
   public int flags;
   public Subscription subscription;
   public SuspendFunction2 listener;
   public int state;
   public BindingTarget target;
   public BindingProvider provider;
   public BindingHost host;

   public ComponentBinding(BindingHost host) {
      this.host = host;
   }

   /**
    * Both conditions are needed: a non-null host and a subscription whose isActive reports true. A
    * null subscription counts as inactive.
    */
   public final boolean isAttached() {
      boolean attached;
      if (this.host != null) {
         Subscription subscription = this.subscription;
         if (subscription != null ? subscription.isActive() : false) {
            attached = true;
            return attached;
         }
      }

      attached = false;
      return attached;
   }

   /**
    * A missing host and a null result from dispatch both end in IGNORED.
    */
   public final EventResult handleEvent(Object event) {
      BindingHost host = this.host;
      EventResult result;
      if (host != null) {
         result = host.dispatch(this, event);
         if (result != null) {
            return result;
         }
      }

      result = EventResult.IGNORED;
      return result;
   }

   /**
    * The host is notified before the field is cleared, because the local reference is needed to
    * fire its signal. A second call finds host null and only re-clears the fields.
    */
   public final void detach() {
      BindingHost host = this.host;
      if (host != null) {
         host.detached = true;
         host.changeSignal.fire();
      }

      this.host = null;
      this.target = null;
      this.provider = null;
      this.listener = null;
   }

   public final void setFlag(boolean enabled) {
      int flags = this.flags;
      // Bit 0x20 holds the flag
      this.flags = enabled ? flags | 0x20 : flags & ~0x20;
   }
}
