/*
 * Hosts the MPV-kernel player page and keeps the MPV core in step with the display it is shown on.
 * When motion interpolation is set, it forces a refresh rate chosen from the display's supported
 * modes against the source frame rate. On surface ready, on start and through a display listener
 * that is registered only between onStart and onStop, it pushes the display's SDR expansion state
 * and refresh rate into the core. Each helper first checks that the current core is an
 * MpvPlayerCore and falls back or returns early when it is not.
 */
package com.renvorio.capyplayer.nativeplayer.activity;

import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.SurfaceHolder;

import dev.jdtech.mpv.MPVLib;

import unnamed.BasePlayerActivity;
import unnamed.CollectionUtil;
import unnamed.DisplayChangeListener;
import unnamed.DisplayManagerLazy;
import unnamed.DisplayManagerProvider;
import unnamed.KernelType;
import unnamed.MathUtils2;
import unnamed.MpvPlayerCore;
import unnamed.PlaybackController;
import unnamed.PlayerSettings;

/**
 * MPV 内核的内置播放页，内核固定为 {@link KernelType#MPV}。
 */
public final class MpvActivity extends BasePlayerActivity {

    public final KernelType kernelType = KernelType.MPV;
    /**
     * Resolved through getValue, which may yield null; onStart and onStop then skip listener
     * registration.
     */
    public final DisplayManagerLazy displayManager;
    /**
     * One instance per activity, so the same object is passed to register and unregister.
     */
    public final DisplayChangeListener displayListener2;

    public MpvActivity() {
        displayManager = new DisplayManagerLazy(new DisplayManagerProvider(this, 0));
        displayListener2 = new DisplayChangeListener(this, 1);
    }

    @Override
    public final PlaybackController createPlayerCore() {
        final MpvPlayerCore core = new MpvPlayerCore(this);
        core.hdrState = new DisplayManagerProvider(this, 1);
        return core;
    }

    @Override
    public final KernelType getKernel() {
        return kernelType;
    }

    /** 声明了插帧时也强制刷新率。 */
    @Override
    public final boolean shouldForceRefresh() {
        // Interpolation alone forces a refresh, even when the base rule does not.
        return super.shouldForceRefresh() || getInterpolationFps() > 0;
    }

    /**
     * 插帧时在屏幕支持的刷新率中，选源帧率的整数倍（误差不超过该倍数的 1%）且最接近
     * {@link #getInterpolationFps()} 的一档，平手取较高者；无可选档、源帧率未知或无 display 时
     * 返回插帧帧率本身。非插帧返回 null。
     */
    @Override
    public final Integer getForcedRefreshRate() {
        // Example with sf = 24, a target of 60 and display rates 60, 120, 48 and 72. 60 gives a
        // multiple of 2.5, so its expected rate is 48 or 72 and it fails the 1% check. 120 becomes
        // best first with err 60. 48 replaces it with err 12. 72 also has err 12 but is higher, so
        // 72 is returned. The first passing rate is taken without any comparison.
        final int target = getInterpolationFps();
        if (target <= 0) return null;
        final PlaybackController core = getPlayerCore();
        final MpvPlayerCore mpvCore = core instanceof MpvPlayerCore ? (MpvPlayerCore) core : null;
        // The core's cachedScale is used as the source frame rate; with no MpvPlayerCore, or with
        // a null value, the interpolation target is returned unchanged.
        final Double sourceFps = mpvCore == null ? null : mpvCore.cachedScale;
        if (sourceFps == null) return target;
        final double sf = sourceFps;
        final Display d = getWindow().getDecorView().getDisplay();
        if (d == null) return target;
        Integer best = null;
        for (final Object o : CollectionUtil.supportedRefreshRates(d)) {
            final int r = ((Number) o).intValue();
            final int mult = MathUtils2.roundToInt(r / sf);
            if (mult < 1) continue;
            final double expected = mult * sf;
            if (Math.abs(r - expected) > expected * 0.01) continue; // 跳过非源帧率倍数
            if (best == null) {
                best = (Integer) o;
                continue;
            }
            final int err = Math.abs(r - target);
            final int bestErr = Math.abs(best - target);
            if (err < bestErr || (err == bestErr && r > best)) { // 最接近 target；平手取高 mode
                best = (Integer) o;
            }
        }
        return best != null ? best : target;
    }

    @Override
    public final void onSurfaceReady(final SurfaceHolder holder) {
        // Display state is pushed before the base handles the surface, and applyDisplayState
        // returns at once unless surfaceAttached is already true.
        applyDisplayState();
        super.onSurfaceReady(holder);
    }

    /** 插帧帧率：优先取内核运行时的值，否则读启动参数 {@code mpvMotionInterpolationFps}，缺省 0。 */
    public final int getInterpolationFps() {
        final PlaybackController core = getPlayerCore();
        final MpvPlayerCore mpvCore = core instanceof MpvPlayerCore ? (MpvPlayerCore) core : null;
        final Integer v = mpvCore == null ? null : mpvCore.motionFps;
        // A non-null motionFps from the running core wins even when it is 0. Only null falls back
        // to the launch setting, which itself defaults to 0.
        return v != null ? v : new PlayerSettings(getLaunchPayload().playerSettings).getInt("mpvMotionInterpolationFps", 0);
    }

    /**
     * 同步展示状态：按当前 display 更新 SDR 扩展，并在刷新率变化时重新下发 display-fps。
     * 仅在 surface 已挂上、会话未释放且仍为当前会话时生效。
     */
    public final void applyDisplayState() {
        // Nothing reaches the core for a detached surface, a released session or a session whose
        // owner token is no longer the active one.
        if (!surfaceAttached || sessionReleased || !playbackSession.isActiveToken(sessionOwnerToken)) return;
        final Display d = getWindow().getDecorView().getDisplay();
        final PlaybackController core = getPlayerCore();
        final MpvPlayerCore mpvCore = core instanceof MpvPlayerCore ? (MpvPlayerCore) core : null;
        if (mpvCore == null) return;
        if (!mpvCore.released.get()) {
            // Captured before the capability update, so a flip of SDR-to-HDR state can be detected
            // afterwards.
            final boolean wasActive = mpvCore.videoOutput.isSdrToHdrActive();
            mpvCore.videoOutput.updateDisplayCapabilities(d, mpvCore.mpv);
            if (mpvCore.videoOutput.conversionNeedsRecovery) {
                final MPVLib ml = mpvCore.mpv;
                if (ml != null) mpvCore.reconfigure(ml);
            }
            if (d != null && wasActive != mpvCore.videoOutput.isSdrToHdrActive()) {
                final MPVLib ml = mpvCore.mpv;
                if (ml != null) {
                    try {
                        mpvCore.applySdrExpansion(ml);
                    } catch (Throwable e) {
                        // 回退失败则整体重配
                        if (!mpvCore.videoOutput.disableSdrToHdr(ml)) mpvCore.reconfigure(ml);
                        MpvPlayerCore.log(mpvCore, "WARN", "SDR expansion display update failed: " + e.getMessage());
                    }
                }
            }
        }
        if (d != null) {
            final double refreshRate = d.getRefreshRate();
            // Accepts only finite, positive rates. NaN and infinities fail the MAX_VALUE test and
            // zero or negatives fail the second test. It also requires a change from the stored
            // rate, so repeated calls on the same display do not resend display-fps.
            if (!mpvCore.released.get() && Math.abs(refreshRate) <= Double.MAX_VALUE && !(refreshRate <= 0.0)
                    && mpvCore.displayRefreshRate != refreshRate) {
                mpvCore.displayRefreshRate = refreshRate;
                final MPVLib mpv = mpvCore.mpv;
                if (mpv != null) mpvCore.applyDisplayRefresh(mpv);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        final DisplayManager dm = (DisplayManager) displayManager.getValue();
        // Events are delivered on the main looper, the same thread as the lifecycle calls that
        // also invoke applyDisplayState.
        if (dm != null) dm.registerDisplayListener(displayListener2, new Handler(Looper.getMainLooper()));
        applyDisplayState();
    }

    @Override
    public final void onStop() {
        final DisplayManager dm = (DisplayManager) displayManager.getValue();
        if (dm != null) dm.unregisterDisplayListener(displayListener2);
        super.onStop();
    }
}
