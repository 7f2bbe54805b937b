/*
 * Coroutine body that, after a playback error, may switch the player to another kernel once. It
 * reads the UI snapshot from stateHolder and goes on only when an error is flagged with a kind,
 * blockedFlag is false and the controller is active. The preferred fallback kernel is used only if
 * the error kind is in KernelCatalog.supportedKernels and the kernel is neither disabled nor
 * current; MDK must also be allowed by the blockedProFeatures option. On a switch it records the
 * kernel, builds a launch payload carrying it and passes that to PlaybackHelper.finishLoad.
 * blockedFlag ends up true only if a switch happened.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import android.util.Log;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PlayerKernelFallbackCoroutine
    extends SuspendLambda implements SuspendFunction2 {
  public final PlaybackController repository;
  public final KernelFallbackContext fallbackContext;
  public final PlayerEpisodeController contextProvider;
  public final BooleanState stateHolder;
  public final MutableState blockedFlag;
  public final PlaybackReporter scope;
  public final ActionFunction2 dispatcher;

  public PlayerKernelFallbackCoroutine(PlaybackController repository, KernelFallbackContext fallbackContext, PlayerEpisodeController contextProvider, BooleanState stateHolder, MutableState blockedFlag, PlaybackReporter scope, ActionFunction2 dispatcher, Continuation continuation) {
    super(2, continuation);
    this.repository = repository;
    this.fallbackContext = fallbackContext;
    this.contextProvider = contextProvider;
    this.stateHolder = stateHolder;
    this.blockedFlag = blockedFlag;
    this.scope = scope;
    this.dispatcher = dispatcher;
  }

  /**
   * Builds a fresh instance through create and runs its body at once. invokeSuspend always returns
   * Unit, so Unit is returned directly.
   */
  @Override
  public final Object invoke(Object receiver, Object completion) {
    PlayerKernelFallbackCoroutine coroutine = (PlayerKernelFallbackCoroutine)create((CoroutineScope)receiver, (Continuation)completion);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  /**
   * Copies each captured field into a new instance bound to the given continuation; the value
   * argument is not kept.
   */
  @Override
  public final Continuation create(Object value, Continuation continuation) {
    PlaybackReporter runner = this.scope;
    ActionFunction2 dispatcher = this.dispatcher;
    return new PlayerKernelFallbackCoroutine(repository, this.fallbackContext, this.contextProvider, this.stateHolder, this.blockedFlag, runner, dispatcher, continuation);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if the coroutine was resumed with a failure, so a failed resume never reaches the
    // fallback logic.
    kotlin.ResultKt.throwOnFailure(result);

    AtomicInteger fallbackCounter = PlaybackHelper.nextFallbackId;
    BooleanState uiState = this.stateHolder;
    ErrorKind error = ((PlayerUiSnapshot)uiState.getValue()).errorKind;
    boolean failed = ((PlayerUiSnapshot)uiState.getValue()).hasError;
    boolean fallbackApplied = false;
    // If any of the four checks fails, blockedFlag is left as it was.
    if (failed && error != null && !(Boolean)this.blockedFlag.getValue() && this.repository.isActive()) {
      TrackInfo track = ((PlayerUiSnapshot)uiState.getValue()).mediaInfo;
      EpisodeSnapshot ctx = this.contextProvider.buildSnapshot();

      KernelFallbackContext commander = this.fallbackContext;
      KernelType current = commander.currentKernel;

      // autoFallbackDone limits automatic fallback to one switch. After it is set, later errors
      // skip selection but still reset blockedFlag to false.
      boolean alreadyFellBack = (Boolean)commander.autoFallbackDone.getValue();
      if (!alreadyFellBack) {
        KernelType fallback = commander.preferredFallback;
        KernelType next = null;

        if (fallback != null) {
          if (fallback == KernelType.MDK) {
            // The option can hold any type. Only a List is inspected, and anything else counts as
            // unknown, which rules MDK out.
            Object blockedProFeatures = commander.options.values.get("blockedProFeatures");
            List blocked = blockedProFeatures instanceof List
                ? (List)blockedProFeatures : null;
            // MDK stays only when the blocked list is known, holds only strings and omits the MDK kernel
            boolean mdkAllowed;
            checked: {
              if (blocked != null) {
                allStrings: {
                  // Example: ["mdkPlaybackKernel"] and ["x", 1] both rule MDK out, while ["x"] or
                  // an empty list keep it.
                  if (!blocked.isEmpty()) {
                    Iterator blockIter = blocked.iterator();
                    do {
                      if (!blockIter.hasNext()) {
                        break allStrings;
                      }
                    } while (blockIter.next() instanceof String);
                    mdkAllowed = false;
                    break checked;
                  }
                }
                mdkAllowed = !blocked.contains("mdkPlaybackKernel");
              } else {
                mdkAllowed = false;
              }
            }
            // Dropping MDK clears the fallback entirely; no other kernel is tried, so this error
            // causes no switch.
            if (!mdkAllowed) {
              fallback = null;
            }
          }
        }

        boolean hasFallback = fallback != null;
        if (hasFallback && KernelCatalog.supportedKernels.contains(error)) {
          // The excluded set is the disabled kernels plus the current one, so a preferred fallback
          // equal to the running kernel is rejected.
          Set excluded = kotlin.collections.SetsKt.plus(commander.disabled, current);
          if (fallback == null) {
            Iterator kernelIter = KernelCatalog.allKernels.iterator();
            while (kernelIter.hasNext()) {
              KernelType candidate = (KernelType)kernelIter.next();
              if (!excluded.contains(candidate)) {
                next = candidate;
                break;
              }
            }
          } else if (!excluded.contains(fallback)) {
            next = fallback;
          }
        }

        if (next != null) {
          Log.i("PlayerKernelController", "Auto fallback on " + error + ": " + current + " -> " + next);
          // The choice and the done flag are recorded before the reload starts, so an error during
          // the new load does not cause a second automatic switch.
          commander.lastFallback.setValue(next);
          commander.autoFallbackDone.setValue(Boolean.TRUE);
          // Built from the episode snapshot taken before selection. It carries the new kernel's
          // name and kernel info derived from the failing track.
          PlayerLaunchPayload payload = commander.createPayload(ctx, scope)
            .withKernel(next.name(), commander.toKernelInfo(track));
          PlaybackHelper.finishLoad(scope, dispatcher, payload);
          fallbackApplied = true;
        }
      }

      // True after a switch, which makes later runs stop at the entry check until the flag is
      // cleared; false otherwise.
      this.blockedFlag.setValue(fallbackApplied);
    }

    return Unit.INSTANCE;
  }


}
