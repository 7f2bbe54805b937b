/*
 * Carries nine session settings and turns them into a SessionStateNode: e builds a fresh node from
 * them, and f writes the same nine fields onto an existing node. equals and hashCode decide
 * whether two factories count as the same, and both read each of the nine fields.
 */
package unnamed;

final class SessionStateFactory extends xt3 {
    public final SessionMode session;
    public final SessionCallback callback;
    public final SessionCallback listener;
    public final SessionCallback observer;
    public final SessionConfig config;
    public final SessionPolicy policy;
    public final SessionDispatcher dispatcher;
    public final Task clock;
    public final SessionScheduler scheduler;

    public SessionStateFactory(SessionMode session, SessionCallback callback, SessionCallback listener, SessionCallback observer, SessionConfig config, SessionPolicy policy, SessionDispatcher dispatcher, Task clock, SessionScheduler scheduler) {
        this.session = session;
        this.callback = callback;
        this.listener = listener;
        this.observer = observer;
        this.config = config;
        this.policy = policy;
        this.dispatcher = dispatcher;
        this.clock = clock;
        this.scheduler = scheduler;
    }

    @Override
    public final st3 e() {
        return new SessionStateNode(this.session, this.callback, this.listener, this.observer, this.config, this.policy, this.dispatcher, this.clock, this.scheduler);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SessionStateFactory)) return false;
        SessionStateFactory other = (SessionStateFactory) obj;
        // session, dispatcher and clock must be the very same instances, config uses its own
        // equals, and the callbacks, policy and scheduler go through ex2.f.
        return other.session == this.session && ex2.f(other.callback, this.callback) && ex2.f(other.listener, this.listener) && ex2.f(other.observer, this.observer) && other.config.equals(this.config) && ex2.f(other.policy, this.policy) && other.dispatcher == this.dispatcher && other.clock == this.clock && ex2.f(other.scheduler, this.scheduler);
    }

    @Override
    public final int hashCode() {
        // The three callbacks may be null and add 0. session, config.value, policy.value, clock,
        // scheduler and dispatcher are read directly and throw NullPointerException if null.
        int hashCode = this.session.hashCode() * 31;
        SessionCallback callback = this.callback;
        int hashCode2 = (hashCode + (callback != null ? callback.hashCode() : 0)) * 31;
        SessionCallback listener = this.listener;
        int hashCode3 = (hashCode2 + (listener != null ? listener.hashCode() : 0)) * 31;
        SessionCallback observer = this.observer;
        int hashCode4 = (this.clock.hashCode() + ((this.policy.value.hashCode() + ((this.config.value.hashCode() + ((hashCode3 + (observer != null ? observer.hashCode() : 0)) * 31)) * 31)) * 31)) * 31;
        // Fields fold in with factor 31 in the order session, callback, listener, observer,
        // config, policy, clock, then scheduler, with dispatcher added last without scaling.
        return this.dispatcher.hashCode() + (this.scheduler.hashCode() * 31 + hashCode4);
    }

    /**
     * Must assign every field that e passes to the constructor, or an updated node keeps stale
     * values.
     */
    @Override
    public final void f(st3 modifierNode) {
        SessionStateNode node = (SessionStateNode) modifierNode;
        node.session = this.session;
        node.callback = this.callback;
        node.listener = this.listener;
        node.observer = this.observer;
        node.config = this.config;
        node.policy = this.policy;
        node.dispatcher = this.dispatcher;
        node.clock = this.clock;
        node.scheduler = this.scheduler;
    }
}
