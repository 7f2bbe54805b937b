/*
 * Drains pending content for the request at the head of its Pipeline's source. It reschedules
 * itself while content keeps arriving, and when none is ready it settles the shared request state
 * through compare-and-set. All state lives on the owner; this task only reads and updates it.
 */
package unnamed;

public final class DrainTask extends AbstractDrainTask {
   public final Pipeline owner;

   public DrainTask(Pipeline mPipeline) {
      super();
      this.owner = mPipeline;
   }

   @Override
   public final void onError(Throwable t) {
      Pipeline owner = this.owner;
      PendingContent pending = owner.pending;
      if (pending == null) {
         return;
      }
      pending.fail(t);
      owner.fail(t);
   }

   @Override
   public final void onDrop() {
   }

   @Override
   public final DrainState drain() {
      Pipeline owner = this.owner;
      Request request = owner.source.peek();
      DrainState idle = DrainState.IDLE;
      if (request != null) {
         ContentKey key = request.key;
         PendingContent pending = owner.pending;
         if (pending != null) {
            // retries while the request state changes underneath
            while(true) {
               boolean present = pending.tryConsume(pending.buffer);
               boolean last = pending.last;
               LogSink log = Pipeline.LOGGER;
               if (log.isLoggable()) {
                  log.debug("Content present {}, last {}, consumed {} for {}", present, last, pending.current == PendingContent.CONSUMED, key);
               }

               if (present) {
                  owner.schedule(pending, this);
                  return DrainState.SCHEDULED;
               }

               if (last) {
                  // The final piece is handed to the owner's drainTask rather than this one, and
                  // this task reports idle.
                  owner.schedule(pending, owner.drainTask);
                  return idle;
               }

               RequestState state = (RequestState)owner.state.get();
               int ordinal = state.ordinal();
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     owner.handleState(state);
                     return idle;
                  }
                  // The loop continues whatever the compare-and-set returns, so the fresh state is
                  // read on the next pass; a failed swap on the ordinal-1 state also loops.
                  owner.compareAndSet(state, RequestState.SENDING);
                  continue;
               }

               if (owner.compareAndSet(state, RequestState.IDLE)) {
                  if (log.isLoggable()) {
                     log.debug("Content is deferred for {}", key);
                  }

                  return idle;
               }
            }
         }
      }

      return idle;
   }

   @Override
   public final void cancelRequest() {
      Pipeline owner = this.owner;
      Request request = owner.source.peek();
      if (request != null) {
         PendingContent pending = owner.pending;
         if (pending != null) {
            pending.drain();
            owner.emitContent(request, pending.content);
            super.cancelRequest();
         }
      }
   }
}
