/*
 * Exposes a single getter that returns a keyset message typed with Tink's shaded protobuf classes.
 */
package unnamed;

public interface KeysetHandleProvider {
   com.google.crypto.tink.shaded.protobuf.e getKeysetMessage();
}
