// Replaces Compose's MotionDurationScale, inlined under another name: the coroutine context element that scales animation time.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface DurationScale extends CoroutineContext.Element {
    CoroutineContext.Key<DurationScale> KEY = new CoroutineContext.Key<DurationScale>() {
    };

    float scaleFactor();
}
