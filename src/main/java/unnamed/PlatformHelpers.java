/*
 * Static one-line wrappers over Android framework calls for surface frame rate, log session ids,
 * surface transactions, render effects, text selection requests and playback metrics. Each
 * forwards its arguments to a single platform method and adds no logic of its own, apart from the
 * fixed arguments noted below.
 */
package unnamed;

import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.media.metrics.LogSessionId;
import android.media.metrics.PlaybackMetrics;
import android.view.AttachedSurfaceControl;
import android.view.Surface;
import android.view.SurfaceControl;
import android.view.textclassifier.TextSelection;

public abstract class PlatformHelpers {
    public static void setFrameRate(Surface surface, float f) {
        // Compatibility 1 is FRAME_RATE_COMPATIBILITY_FIXED_SOURCE, and strategy 0 is
        // CHANGE_FRAME_RATE_ONLY_IF_SEAMLESS.
        surface.setFrameRate(f, 1, 0);
    }

    public static boolean isNoneSessionId(LogSessionId logSessionId) {
        // Uses equals against the platform's LOG_SESSION_ID_NONE rather than reference comparison.
        return logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE);
    }

    public static void applyTransactionOnDraw(AttachedSurfaceControl attachedSurfaceControl, SurfaceControl.Transaction transaction) {
        attachedSurfaceControl.applyTransactionOnDraw(transaction);
    }

    public static void setRenderEffect(RenderNode renderNode, RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }

    public static void setIncludeTextClassification(TextSelection.Request.Builder builder) {
        // The flag is always set to true; callers cannot turn classification off through this
        // helper.
        builder.setIncludeTextClassification(true);
    }

    public static RenderEffect createBlurEffect(float f, float f2, RenderEffect renderEffect) {
        // The CLAMP tile mode extends the edge pixels beyond the bounds while blurring; f and f2
        // are the x and y radii.
        return RenderEffect.createBlurEffect(f, f2, renderEffect, Shader.TileMode.CLAMP);
    }

    public static void setPlaybackType(PlaybackMetrics.Builder builder, int i) {
        builder.setPlaybackType(i);
    }

    public static void setStreamType(PlaybackMetrics.Builder builder, int i) {
        builder.setStreamType(i);
    }

    public static void setMediaDurationMillis(PlaybackMetrics.Builder builder, long j) {
        builder.setMediaDurationMillis(j);
    }
}
