/*
 * Coroutine body that retries media loading after a network error during playback. Each run reads
 * the UI snapshot from stateFlow, the loading flag, the retry counter, the player position and the
 * controller's pending request; when all of them allow it, it bumps the counter, logs a warning
 * tagged with the source name and calls PlaybackHelper.requestMediaLoad with the stored loader,
 * policy and options. invoke builds a fresh copy through create, runs it at once and returns Unit.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class NetworkRetryAction extends SuspendLambda implements SuspendFunction2 {
   public final PlaybackController playback;
   public final PlayerEpisodeController controller;
   public final KernelType source;
   public final BooleanState stateFlow;
   public final StateValue isLoading;
   public final IntSetting retryCounter;
   public final BooleanState reloadFlow;
   public final MediaLoader loader;
   public final SkipWindowTracker policy;
   public final long loadParam;
   public final LoadOptions loadOptions;

   public NetworkRetryAction(PlaybackController playback, PlayerEpisodeController controller, KernelType source, BooleanState stateFlow, StateValue isLoading, IntSetting retryCounter, BooleanState reloadFlow, MediaLoader loader, SkipWindowTracker policy, long loadParam, LoadOptions loadOptions, Continuation continuation) {
      super(2, continuation);
      this.playback = playback;
      this.controller = controller;
      this.source = source;
      this.stateFlow = stateFlow;
      this.isLoading = isLoading;
      this.retryCounter = retryCounter;
      this.reloadFlow = reloadFlow;
      this.loader = loader;
      this.policy = policy;
      this.loadParam = loadParam;
      this.loadOptions = loadOptions;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Each call gets its own instance with the same captured fields and the caller's
      // continuation.
      NetworkRetryAction action = (NetworkRetryAction)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      action.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new NetworkRetryAction(this.playback, this.controller, this.source, this.stateFlow, this.isLoading, this.retryCounter, this.reloadFlow, this.loader, this.policy, this.loadParam, this.loadOptions, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      AtomicInteger fallbackIds = PlaybackHelper.nextFallbackId;
      boolean hasError;
      if (!((PlayerUiSnapshot)this.stateFlow.getValue()).hasError) {
         hasError = false;
      } else {
         hasError = true;
      }

      // A retry needs a network error in the snapshot, no load in progress and a counter below 2;
      // at 0 or 1 it goes on, at 2 it stops, so the counter allows at most two automatic retries.
      if (hasError && ((PlayerUiSnapshot)this.stateFlow.getValue()).errorKind == ErrorKind.NETWORK && !(Boolean)this.isLoading.getValue() && this.retryCounter.getInt() < 2) {
         long positionMs = this.playback.getPosition();
         boolean started;
         // Only a positive position counts as started, so an error before any playback progress is
         // not retried here.
         if (positionMs > 0L) {
            started = true;
         } else {
            started = false;
         }

         // A pending request on the controller means a load is already queued, so no second one is
         // started.
         if (started && this.controller.pendingRequest.value == null) {
            // The counter is raised before logging, so the first retry logs attempt=1.
            this.retryCounter.setInt(this.retryCounter.getInt() + 1);
            PlaybackLogStore logStore = PlaybackLogStore.INSTANCE;
            // Locale.ROOT keeps the lowercased source name independent of the device locale;
            // getClass only forces a null check.
            String sourceName = this.source.name().toLowerCase(Locale.ROOT);
            sourceName.getClass();
            logStore.append("WARN", sourceName, "auto network retry attempt=" + this.retryCounter.getInt() + " positionMs=" + this.playback.getPosition(), null);
            PlaybackHelper.requestMediaLoad(this.reloadFlow, this.controller, this.loader, this.policy, this.loadParam, this.loadOptions, this.stateFlow);
         }
      }

      // Returns Unit whether or not a retry was started.
      return Unit.INSTANCE;
   }
}
