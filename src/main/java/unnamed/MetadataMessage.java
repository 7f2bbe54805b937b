/*
 * A message type with four optional fields. Each setter also sets its own bit in zzb: 1 for label,
 * 2 for enabled, 4 for source and 8 for timestamp. The static block registers the single default
 * instance with v47, and that instance backs newBuilder and several answers of q.
 */
package unnamed;

public final class MetadataMessage extends v47 {

    private static volatile x57 parser;
    private static final MetadataMessage defaultInstance = new MetadataMessage();
    private int zzb;
    private boolean zzf;
    private long zzh;
    private String zze = "";
    private String zzg = "";

    static {
        v47.m(MetadataMessage.class, defaultInstance);
    }

    public static lf7 newBuilder() {
        // The builder comes from the default instance's h(), cast to lf7.
        return (lf7) defaultInstance.h();
    }

    @Override
    public final Object q(int i) {
        // The request number is shifted down by one. Request 1 returns byte 1, 3 the b67 over the
        // default instance, 4 a new instance, 5 an lf7 builder, 6 the default instance and 7 the
        // shared parser. Request 2 and any other value throw NullPointerException through throw
        // null.
        int condition = i - 1;
        switch (condition) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] params = {"", "", "", "", ""};
                MetadataMessage message = MetadataMessage.defaultInstance;
                return new b67(message, "", params);
            }
            case 3: {
                return new MetadataMessage();
            }
            case 4: {
                return new lf7(MetadataMessage.defaultInstance);
            }
            case 5: {
                return MetadataMessage.defaultInstance;
            }
            case 6: {
                // Double-checked locking: parser is volatile and is re-read under the class lock,
                // so only one u47 is stored.
                x57 state = MetadataMessage.parser;
                if (state == null) {
                    synchronized (MetadataMessage.class) {
                        state = MetadataMessage.parser;
                        if (state == null) {
                            state = new u47(MetadataMessage.defaultInstance);
                            MetadataMessage.parser = state;
                        }
                    }
                }
                return state;
            }
            default: {
                throw null;
            }
        }
    }

    public final void setLabel(String zze) {
        this.zzb |= 1;
        this.zze = zze;
    }

    /**
     * Can only set the flag to true; bit 2 records that it was set.
     */
    public final void setEnabled() {
        this.zzb |= 2;
        this.zzf = true;
    }

    public final void setSource(String zzg) {
        this.zzb |= 4;
        this.zzg = zzg;
    }

    public final void setTimestampUs(long zzh) {
        this.zzb |= 8;
        this.zzh = zzh;
    }

}
