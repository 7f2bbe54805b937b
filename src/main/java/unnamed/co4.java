package unnamed;

/** The glass panels' text colours: primary white, secondary white at 70%. */
public final class co4 {
    public static final long j = Colors.colorFromArgb(0xFFFFFFFFL);
    public static final long k = Colors.colorFromArgb(0xB3FFFFFFL);
}
