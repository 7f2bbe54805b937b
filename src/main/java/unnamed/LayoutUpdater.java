/*
 * Two-argument function object that captures sixteen player-screen arguments at construction. Each
 * time it is invoked with a Composer, it renders PlaybackHelper.PlayerControls with those
 * arguments and returns Unit. It holds no mutable state, so every invocation draws with the same
 * captured values.
 */
package unnamed;

import android.graphics.Rect;
import kotlin.Unit;

public final class LayoutUpdater implements SuspendFunction2 {
   public final PlaybackController controller;
   public final ControlsState controlsState;
   public final Task task;
   public final ActionFunction2 action;
   public final PlayerDataBridge bridge;
   public final PlayerLaunchPayload payload;
   public final boolean enabled;
   public final BasePlayerActivity activity;
   public final Rect rect;
   public final KernelType kernelType;
   public final Task secondaryTask;
   public final ActionFunction2 secondaryAction;
   public final BasePlayerActivity secondaryActivity;
   public final boolean secondaryFlag;
   public final Task thirdTask;
   public final FlutterLoaderConfig config;

   /**
    * These parameters are in the same order in which invoke passes the captured values to
    * PlayerControls, so changing one order means changing the other.
    */
   public LayoutUpdater(PlaybackController controller, ControlsState controlsState, Task task, ActionFunction2 action, PlayerDataBridge bridge, PlayerLaunchPayload payload, boolean enabled, BasePlayerActivity activity, Rect rect, KernelType kernelType, Task secondaryTask, ActionFunction2 secondaryAction, BasePlayerActivity secondaryActivity, boolean secondaryFlag, Task thirdTask, FlutterLoaderConfig config, int changed) {
      this.controller = controller;
      this.controlsState = controlsState;
      this.task = task;
      this.action = action;
      this.bridge = bridge;
      this.payload = payload;
      this.enabled = enabled;
      this.activity = activity;
      this.rect = rect;
      this.kernelType = kernelType;
      this.secondaryTask = secondaryTask;
      this.secondaryAction = secondaryAction;
      this.secondaryActivity = secondaryActivity;
      this.secondaryFlag = secondaryFlag;
      this.thirdTask = thirdTask;
      this.config = config;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      // The caller's changed argument is only unboxed as a null check; the flags passed down
      // always come from the constant 65.
      int flags = CertUtil.updateChangedFlags(65);
      PlaybackHelper.PlayerControls(this.controller, this.controlsState, this.task, this.action, this.bridge, this.payload, this.enabled, this.activity, this.rect, this.kernelType, this.secondaryTask, this.secondaryAction, this.secondaryActivity, this.secondaryFlag, this.thirdTask, this.config, composer, flags);
      return Unit.INSTANCE;
   }
}
