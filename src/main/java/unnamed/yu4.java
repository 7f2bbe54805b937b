package unnamed;

/** The player controls' theme: colours (Compose colour bits), text styles and sizes in dp. */
public final class yu4 {
    public static final long a = Colors.colorFromArgb(0xFFFFFFFFL), d = Colors.colorFromArgb(0xFFFFFFFFL), e = Colors.colorFromArgb(0xB3FFFFFFL);
    public static final long m = Colors.colorFromArgb(0x99000000L), n = Colors.colorFromArgb(0x00000000L);
    public static final me6 B = new me6(Colors.colorFromArgb(0xB3FFFFFFL)), C = new me6(Colors.colorFromArgb(0xB3FFFFFFL));
    public static final me6 o = new me6(a), p = new me6(a);
    public static final float t = 16.0F, u = 32.0F, x = 56.0F;
}
