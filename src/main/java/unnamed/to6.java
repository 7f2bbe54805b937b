package unnamed;

import androidx.media3.common.util.Util;

public final class to6 {
    public static final String b;
    public final String a;

    static {
        // Reads Util.DEVICE so that class is initialized first.
        String a = Util.DEVICE;
        // Integer.toString(0, 36) is "0", since zero prints the same in every radix.
        b = Integer.toString(0, 36);
    }

    public to6(String a) {
        this.a = a;
    }
}
