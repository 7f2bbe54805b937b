/*
 * Keeps the current index while e reports false for it. Otherwise it switches to the highest index
 * for which e reports false, and calls rc5.k() if there is none. c returns the chosen index, o
 * returns 0 and q returns null.
 */
package unnamed;

import android.os.SystemClock;

import java.util.List;

public final class SimpleTrackSelection extends x50 {
    /**
     * Starts at 0 and changes only in a.
     */
    public int selectedIndex;

    @Override
    public final void a(long positionUs, long bufferedDurationUs, long availableDurationUs, List queue, im3[] iterators) {
        long nowMs = SystemClock.elapsedRealtime();

        // The current choice is kept as long as e does not reject it.
        if (!this.e(nowMs, this.selectedIndex)) {
            return;
        }

        // pick the highest index that e() does not reject
        for (int i = this.b - 1; i >= 0; i--) {
            if (!this.e(nowMs, i)) {
                this.selectedIndex = i;
                return;
            }
        }

        // Reached only when e rejects every index.
        rc5.k();
    }

    @Override
    public final int c() {
        return this.selectedIndex;
    }

    @Override
    public final int o() {
        return 0;
    }

    @Override
    public final Object q() {
        return null;
    }

    public SimpleTrackSelection(int type, uh6 group, int[] tracks) {
        super(type, group, tracks);
    }

}
