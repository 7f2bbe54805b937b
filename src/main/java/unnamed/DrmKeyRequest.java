/*
 * A KeyRequestBase whose key type is always KnownKeyTypes.STANDARD; the constructor forwards its
 * four arguments unchanged, and all instances share one zzvr SERIALIZER.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzvr;

import java.util.UUID;

public final class DrmKeyRequest extends KeyRequestBase {

    public static final zzvr SERIALIZER = new zzvr();

    @Override
    public final KeyType getKeyType() {
        return KnownKeyTypes.STANDARD;
    }

    public DrmKeyRequest(String str, UUID uuid, String str2, RequestPayload payload) {
        super(str, uuid, str2, payload);
    }
}
