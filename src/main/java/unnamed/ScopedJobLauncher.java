/*
 * Keeps one coroutine job tied to a remembered object's lifetime: restart launches the block in a
 * scope built from the parent context plus this launcher, and release or abandon cancel it. The
 * launcher is also the scope's exception handler. It tags a failure with the running scope job,
 * then passes it to the parent's handler or rethrows it. Its context-element methods delegate to
 * shared helpers.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ScopedJobLauncher implements RememberedObject, ExceptionHandlerElement {
   public final ContextMap parentContext;
   public final SuspendFunction2 block;
   public final ScopeHandle scope;
   public LaunchedJob job;

   public ScopedJobLauncher(ContextMap parentContext, SuspendFunction2 block) {
      this.parentContext = parentContext;
      this.block = block;
      // Adding this launcher to the context makes it the handler for exceptions from jobs launched
      // in the scope.
      this.scope = ScopeFactory.create(parentContext.plus(this));
   }

   @Override
   public final void release() {
      CancellableJob current = this.job;
      if (current != null) {
         current.cancelWith(new JobCancellation(1));
      }

      this.job = null;
   }

   @Override
   public final void abandon() {
      CancellableJob current = this.job;
      if (current != null) {
         current.cancelWith(new JobCancellation(1));
      }

      this.job = null;
   }

   @Override
   public final void restart() {
      CancellableJob current = this.job;
      if (current != null) {
         // A job still running on restart is cancelled before the new launch, so the field only
         // tracks the newest job.
         CancellationException e = new CancellationException("Old job was still running!");
         e.initCause(null);
         current.cancel(e);
      }

      SuspendFunction2 block = this.block;
      this.job = BaseProcessor.launch(this.scope, null, null, block, 3);
   }

   @Override
   public final ContextKey getKey() {
      return PlatformHelper.ID_7;
   }

   @Override
   public final void handleException(ContextMap context, Throwable e) throws Throwable {
      ScopeJob scopeJob = (ScopeJob) context.get(ScopeJob.KEY);
      if (scopeJob != null) {
         StateUtils.attach(e, new SwitchCallable(scopeJob, this, 11));
      }

      ExceptionHandlerElement handler = (ExceptionHandlerElement) this.parentContext.get(PlatformHelper.ID_7);
      // If the parent context has no handler, the exception propagates to the caller.
      if (handler == null) {
         throw e;
      }
      handler.handleException(context, e);
   }

   @Override
   public final Object fold(SuspendFunction2 operation, Object initial) {
      return operation.invoke(initial, this);
   }

   @Override
   public final ContextMap minusKey(ContextKey key) {
      return CacheIndexLookup.minusKey(this, key);
   }

   @Override
   public final ContextMap plus(ContextMap context) {
      return CacheIndexLookup.plus(this, context);
   }

   @Override
   public final ContextElement get(ContextKey key) {
      return CacheIndexLookup.get(this, key);
   }
}
