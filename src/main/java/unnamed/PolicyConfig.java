/*
 * Message type with five int settings whose defaults are set in the constructor. One default
 * instance is created and registered with GeneratedMessageBase when the class loads. dynamicMethod
 * answers numbered actions, and actions 3, 5, 6 and 7 all use that default instance. Any action
 * other than 1 and 3 to 7 throws.
 */
package unnamed;

public final class PolicyConfig extends GeneratedMessageBase {
    private static final PolicyConfig defaultInstance;
    private int bitField0;
    private int retryLimit;
    private int timeoutSeconds;
    private int maxAgeMinutes;
    private int batchSize;
    private int pollIntervalSeconds;
    private static volatile ValueMessageParser parser;

    public PolicyConfig() {
        this.retryLimit = 14;
        this.timeoutSeconds = 11;
        this.maxAgeMinutes = 60;
        this.batchSize = 13;
        this.pollIntervalSeconds = 11;
    }

    @Override
    public final Object dynamicMethod(int action) {
        switch (action) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(
                        defaultInstance,
                        "",
                        new Object[]{"", "", "", "", "", ""});
            // Each call builds a fresh instance carrying the constructor defaults, not a copy of
            // the default instance.
            case 4:
                return new PolicyConfig();
            case 5:
                return new ScrollerAdapter(defaultInstance);
            case 6:
                return defaultInstance;
            case 7:
                // lazily created parser, double-checked
                ValueMessageParser p = parser;
                if (p != null) {
                    return p;
                }
                Class<PolicyConfig> lock = PolicyConfig.class;
                synchronized (lock) {
                    // parser is checked again under the class lock because another thread may have
                    // set it between the first read and taking the lock. volatile makes the
                    // published parser visible to threads that take the unlocked path.
                    if (parser == null) {
                        parser = new DefaultInstanceParser(defaultInstance);
                    }
                    return parser;
                }
            default:
                // throw null raises NullPointerException for unsupported actions such as 2.
                throw null;
        }
    }

    static {
        defaultInstance = new PolicyConfig();
        GeneratedMessageBase.registerDefaultInstance(
                PolicyConfig.class,
                defaultInstance);
    }
}
