/*
 * WeakReference subclass that adds no state or behaviour of its own.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class ObservedWeakReference extends WeakReference {
    public ObservedWeakReference(Object referent) {
        super(referent);
    }
}
