/*
 * Implements fz5 by playing sound effect 0, Android's click sound, on the wrapped View each time
 * a() runs.
 */
package unnamed;

import android.view.View;

public final class ViewSoundPlayer implements fz5 {
    public final View view;

    public ViewSoundPlayer(final View view) {
        this.view = view;
    }

    @Override
    public final void a() {
        this.view.playSoundEffect(0);
    }
}
