package unnamed;

import java.security.GeneralSecurityException;

/**
 * Operation on TextWidgets that may throw GeneralSecurityException.
 */
public interface CipherOperation {
    Object invoke(TextWidgets textWidgets) throws GeneralSecurityException;
}
