/*
 * Hands an accepted socket channel to a selector loop in two steps. When the selector is
 * available, onSelectorReady registers the channel with no interest operations and the given
 * attachment, keeps the key, and dispatches this object back to its owner as a Runnable. run then
 * opens an endpoint from the channel and that key. A failure in either step closes the channel and
 * reports the failed accept to the owner's hub.
 */
package unnamed;

import java.io.Closeable;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;

public final class SocketAcceptor implements SelectorListener, Runnable, Closeable {
   public final SelectorLoop owner;
   public final SocketChannel channel;
   public final Object attachment;
   /**
    * Written by onSelectorReady and read by run; run uses whatever is stored, which is null if
    * registration has not happened.
    */
   public SelectionKey selectionKey;

   public SocketAcceptor(SelectorLoop owner, SocketChannel channel, Object attachment) {
      this.owner = owner;
      this.channel = channel;
      this.attachment = attachment;
      ArrayList listeners = owner.hub.listeners;
      int size = listeners.size();
      int index = 0;

      // a null entry fails and is logged, any other entry throws
      while (index < size) {
         Object listener = listeners.get(index);
         index++;
         if (listener != null) {
            CastFailures.fail();
            throw null;
         }

         try {
            throw null;
         } catch (Throwable e) {
            SelectorHub.LOG.warnException(e);
         }
      }

   }

   @Override
   public void close() {
      Logger2 log = SelectorLoop.LOG;
      SocketChannel channel = this.channel;
      // The closed channel is logged only when debug logging is on.
      if (log.isDebugEnabled()) {
         log.debug("closed accept of {}", channel);
      }

      IoUtil.closeQuietly(channel);
   }

   @Override
   public void onSelectorReady(Selector selector) {
      SelectorLoop owner = this.owner;
      SocketChannel channel = this.channel;

      try {
         // An interest set of 0 means the selector reports no readiness for this key until its
         // interest operations are changed.
         this.selectionKey = channel.register(selector, 0, this.attachment);
         Logger2 log = SelectorLoop.LOG;
         // Dispatch comes after the key is stored, so run sees the key.
         owner.dispatch(this);
      } catch (Throwable e) {
         // Any failure here, including one from a closed channel, a closed selector or the
         // dispatch itself, closes the channel and tells the hub the accept failed; the exception
         // is logged only at debug level.
         IoUtil.closeQuietly(channel);
         owner.hub.onAcceptFailed();
         Logger2 log = SelectorLoop.LOG;
         if (log.isDebugEnabled()) {
            log.debugException(e);
         }
      }

   }

   @Override
   public void run() {
      SocketChannel channel = this.channel;
      SelectorLoop owner = this.owner;
      SelectorHub hub = owner.hub;

      try {
         SelectionKey key = this.selectionKey;
         Logger2 log = SelectorLoop.LOG;
         owner.openEndPoint(channel, key);
         ArrayList listeners = hub.listeners;
         int size = listeners.size();
         int index = 0;

         while (index < size) {
            Object listener = listeners.get(index);
            index++;
            if (listener != null) {
               throw new ClassCastException();
            }

            try {
               throw null;
            } catch (Throwable e) {
               SelectorHub.LOG.warnException(e);
            }
         }
      } catch (Throwable e) {
         Logger2 log = SelectorLoop.LOG;
         if (log.isDebugEnabled()) {
            log.debugException(e);
         }

         IoUtil.closeQuietly(channel);
         log.warn(String.valueOf(e));
         if (log.isDebugEnabled()) {
            log.debugException(e);
         }

         // The hub is told of the failure only after the channel is closed and the error is logged
         // as a warning.
         hub.onAcceptFailed();
      }

   }

   @Override
   public String toString() {
      // Formats the simple class name, the hashCode in hex and the channel, as in
      // SocketAcceptor@1b6d3586[channel].
      return String.format("%s@%x[%s]", new Object[]{SocketAcceptor.class.getSimpleName(), this.hashCode(), this.channel});
   }
}
