/*
 * Performs a fling for the given velocity and returns the float that flingState.e gives back.
 */
package unnamed;

import androidx.compose.foundation.gestures.FlingCancellationException;

public final class ScrollFlingBehavior implements xf5 {

    public final qg5 flingState;
    public final og5 decayAnimation;

    public ScrollFlingBehavior(qg5 flingState, og5 decayAnimation) {
        this.flingState = flingState;
        this.decayAnimation = decayAnimation;
    }

    @Override
    public final float a(float velocity) {
        float magnitude = Math.abs(velocity);
        qg5 flingState = this.flingState;
        // A non-zero velocity throws when flingState.h reports false. A zero velocity never throws
        // here.
        if (magnitude != 0.0F && !(Boolean) flingState.h.b()) {
            throw new FlingCancellationException("The fling animation was cancelled");
        }
        // The velocity passes through i and f, then goes to decayAnimation.a with 2, and the
        // result is converted back through h and e.
        long l2 = flingState.f(flingState.i(velocity));
        return flingState.e(flingState.h(this.decayAnimation.a(l2, 2)));
    }

}
