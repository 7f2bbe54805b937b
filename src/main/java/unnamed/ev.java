/*
 * Composes the seek bar's slider. Its touch handler turns the finger's x position into a fraction
 * of the width and reports interaction, seek and preview positions. When a preview is ready, an
 * image decoded from a file path is also shown.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/** The seek bar's slider: a view whose drag, across its width, seeks through the duration. */
public final class ev {
    public static void k(long position, long buffered, long duration, boolean enabled, java.util.List chapters, o92 onSeekPreview, o92 onSeek, m92 onSeekFinished, m92 onInteraction, Long pendingSeek, Object preview, boolean previewEnabled, boolean previewReady, tt3 modifier, ab2 composer, int changed, int changed1) {
        composer.g0();
        ab2.Node slider = composer.view(() -> new ab2.Node(composer.host.getContext()));
        composer.push(slider);
        slider.setContentDescription("Seek bar");
        slider.setEnabled(enabled);
        // The thumb's place, as the seek bar's progress out of 1000.
        slider.setTag(duration > 0L ? (int) (1000L * Math.min(position, duration) / duration) : 0);
        ui5.a(event -> {
            MotionEvent touch = (MotionEvent) event;
            // Touches on a disabled slider, or on one that has no width yet, are ignored, which
            // also keeps the division below from dividing by zero.
            if (!enabled || slider.getWidth() <= 0) return null;
            // A drag past either edge clamps to 0 or 1. On a 200-px slider a touch at x=50 gives
            // 0.25, which seeks to 30000 ms of a 120000 ms duration.
            float fraction = Math.max(0.0F, Math.min(1.0F, touch.getX() / slider.getWidth()));
            // Lifting the finger ends the seek and a cancel does nothing. Every other action
            // reports interaction first, then seeks.
            if (touch.getActionMasked() == MotionEvent.ACTION_UP) {
                onSeekFinished.b();
            } else if (touch.getActionMasked() != MotionEvent.ACTION_CANCEL) {
                onInteraction.b();
                onSeek.a((long) (fraction * duration));
                if (previewEnabled) onSeekPreview.a((long) (fraction * duration));
            }
            return null;
        }).apply(slider);
        // While dragged, the preview frame for the place, from its file.
        if (previewEnabled && previewReady && preview instanceof String) {
            // BitmapFactory.decodeFile returns null when the file can't be decoded, which leaves
            // the image empty.
            ImageView frame = composer.view(() -> new ImageView(composer.host.getContext()));
            frame.setContentDescription("Seek preview");
            frame.setImageBitmap(BitmapFactory.decodeFile((String) preview));
        }
        composer.s();
    }
}
