/*
 * Holds one static Symbol built from a fixed tag name at class load.
 */
package unnamed;

public abstract class VerificationLogs
{
    public static final Symbol logger;

    static {
        logger = new Symbol("PhoneskyVerificationUtils");
    }
}
