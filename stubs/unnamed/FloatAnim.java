// Replaces Compose's ScrollAxisRange, inlined under another name: where the current scroll value is read.
package unnamed;

import java.util.concurrent.Callable;

public final class FloatAnim {
    public final Callable<Float> source;

    public FloatAnim(Callable<Float> source) {
        this.source = source;
    }
}
