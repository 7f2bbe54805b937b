// Replaces a renamed library interface: a holder of a surface that releases it when done.
package unnamed;

import android.view.Surface;

public interface sl0 {
    Surface getSurface();

    void release();
}
