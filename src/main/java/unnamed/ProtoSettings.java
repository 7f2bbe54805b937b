/*
 * A v47 message subclass whose q method answers numbered requests: a byte flag, a b67 descriptor
 * built on the default instance, a new instance, a vf7 builder, the default instance itself, or a
 * parser created lazily once. The static block registers the default instance with v47 when the
 * class loads. The constructor sets five nonzero defaults.
 */
package unnamed;

public final class ProtoSettings extends v47 {
    private static volatile x57 parser;
    /**
     * This declaration comes before the static block, so the instance exists when v47.m registers
     * it.
     */
    private static final ProtoSettings defaultInstance = new ProtoSettings();
    private int zzb;
    private int zze;
    private int zzf;
    private int zzg;
    private int zzh;
    private int zzi;

    static {
        v47.m(ProtoSettings.class, defaultInstance);
    }

    public ProtoSettings() {
        this.zze = 14;
        this.zzf = 11;
        this.zzg = 60;
        this.zzh = 13;
        this.zzi = 11;
    }

    @Override
    public final Object q(final int method) {
        // Subtracting one maps method 1 to case 0. Method 2, and any value outside 1 and 3 to 7,
        // reaches default, where throw null raises NullPointerException.
        switch (method - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                return new b67(ProtoSettings.defaultInstance, "", new Object[] { "", "", "", "", "", "" });
            }
            case 3: {
                return new ProtoSettings();
            }
            case 4: {
                return new vf7(ProtoSettings.defaultInstance);
            }
            case 5: {
                return ProtoSettings.defaultInstance;
            }
            case 6: {
                // The first read of the volatile field skips the lock once the parser exists. The
                // second read inside the lock stops two racing threads from each creating a u47.
                final x57 current = ProtoSettings.parser;
                if (current != null) {
                    return current;
                }
                // Lazily create the shared instance under the class lock
                synchronized (ProtoSettings.class) {
                    x57 created = ProtoSettings.parser;
                    if (created == null) {
                        created = new u47(ProtoSettings.defaultInstance);
                        ProtoSettings.parser = created;
                    }
                    return created;
                }
            }
            default: {
                throw null;
            }
        }
    }
}
