package unnamed;

import com.google.crypto.tink.Key;

import java.security.GeneralSecurityException;

/**
 * Operation on a Tink key that may throw GeneralSecurityException.
 */
public interface CipherOperation {
    Object process(Key key) throws GeneralSecurityException;
}
