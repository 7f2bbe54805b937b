/*
 * Gives each thread its own Mac, created on that thread's first get from the configured algorithm
 * and initialized with the configured key, since a Mac instance is stateful.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class MacThreadLocal extends ThreadLocal {
    public final MacParams key;

    public MacThreadLocal(MacParams params) {
        this.key = params;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        MacParams key = this.key;
        try {
            CryptoEngines engines = CryptoEngines.MAC;
            String algorithm = (String) key.algorithm;
            Mac mac = (Mac) engines.factory.getInstance(algorithm);
            mac.init((SecretKeySpec) key.keySpec);
            return mac;
        } catch (GeneralSecurityException e) {
            Checks.propagate(e);
            // Reached only if Checks.propagate returns instead of throwing.
            return null;
        }
    }
}
