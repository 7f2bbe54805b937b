/*
 * Message with seven boolean flags, each set through a setter that stores the value and marks its
 * own presence bit, and read back through plain getters. One shared default instance is created
 * and registered at class load. It backs newBuilder and every answer from dynamicMethod that needs
 * an instance. dynamicMethod answers numbered requests for a constant marker, message info, a new
 * instance, a builder, the default instance and a lazily created parser.
 */
package unnamed;

public final class FeatureFlags extends GeneratedMessageBase {
    private static final FeatureFlags DEFAULT_INSTANCE = new FeatureFlags();
    /**
     * Flag n sets bit 2^(n-1), so setFlagOne sets 1 and setFlagSeven sets 64. Bits are only ever
     * OR-ed in, so setFlagThree(false) still sets bit 4 while flagThree stays false.
     */
    private int presenceBits;
    private boolean flagOne;
    private boolean flagTwo;
    private boolean flagThree;
    private boolean flagFour;
    private boolean flagFive;
    private boolean flagSix;
    private boolean flagSeven;
    private static volatile ValueMessageParser defaultInstanceCache;

    public static SettingsController newBuilder() {
        return (SettingsController) DEFAULT_INSTANCE.createBuilder();
    }

    public static FeatureFlags getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already assigned when
        // it is registered here.
        registerDefaultInstance(FeatureFlags.class, DEFAULT_INSTANCE);
    }

    public final void setFlagOne(boolean value) {
        presenceBits |= 1;
        flagOne = value;
    }

    public final void setFlagTwo(boolean value) {
        presenceBits |= 2;
        flagTwo = value;
    }

    public final void setFlagThree(boolean value) {
        presenceBits |= 4;
        flagThree = value;
    }

    public final void setFlagFour(boolean value) {
        presenceBits |= 8;
        flagFour = value;
    }

    public final void setFlagFive(boolean value) {
        presenceBits |= 16;
        flagFive = value;
    }

    public final void setFlagSix(boolean value) {
        presenceBits |= 32;
        flagSix = value;
    }

    public final void setFlagSeven(boolean value) {
        presenceBits |= 64;
        flagSeven = value;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Requests are numbered from 1, so method 1 reaches case 0 and method 7 reaches case 6.
        // Request 2 and any number outside 1 to 7 reach the throw.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ""});
            case 3:
                return new FeatureFlags();
            case 4:
                return new SettingsController(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field lets later calls skip the lock, and
                // the second read under the class lock keeps two threads from each building a
                // parser.
                ValueMessageParser lazy = defaultInstanceCache;
                if (lazy == null) {
                    synchronized (FeatureFlags.class) {
                        lazy = defaultInstanceCache;
                        if (lazy == null) {
                            lazy = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            defaultInstanceCache = lazy;
                        }
                    }
                }
                return lazy;
        }
    }

    public final boolean getFlagOne() {
        return flagOne;
    }

    public final boolean getFlagTwo() {
        return flagTwo;
    }

    public final boolean getFlagThree() {
        return flagThree;
    }

    public final boolean getFlagFour() {
        return flagFour;
    }

    public final boolean getFlagFive() {
        return flagFive;
    }

    public final boolean getFlagSix() {
        return flagSix;
    }

    public final boolean getFlagSeven() {
        return flagSeven;
    }
}
