/*
 * Binder interface whose descriptor is formed by replacing each '$' with '.'.
 */
package unnamed;

import android.os.IInterface;

public interface IMultiInstanceInvalidationCallback extends IInterface {
    String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback"
            .replace('$', '.');
}
