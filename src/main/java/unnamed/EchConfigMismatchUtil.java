/*
 * Tests an arbitrary object against the platform's ECH configuration-mismatch exception, and casts
 * it; the cast throws ClassCastException unless the test passed.
 */
package unnamed;

import android.net.ssl.EchConfigMismatchException;

public abstract class EchConfigMismatchUtil {
    public static boolean isEchConfigMismatchException(Object obj) {
        return obj instanceof EchConfigMismatchException;
    }

    public static EchConfigMismatchException asEchConfigMismatchException(Object obj) {
        return (EchConfigMismatchException) obj;
    }
}
