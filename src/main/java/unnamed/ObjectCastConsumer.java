/*
 * Consumer whose accept never returns normally: null throws a NullPointerException after reading a
 * static default, and any other argument throws ClassCastException.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzvr;

import java.util.function.Consumer;

public final class ObjectCastConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        if (obj == null) {
            zzvr value = DrmKeyRequest.defaultValue;
            throw null;
        }
        throw new ClassCastException();
    }
}
