package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Tells a disc image by its volume descriptors: ISO 9660 ("CD001") or UDF ("BEA01", "NSR02", "NSR03"). */
public final class FormatProbe {
    private static final int SECTOR = 2048;

    private FormatProbe() {
    }

    public static boolean check(ProbeReader reader) throws IOException {
        byte[] id = new byte[5];
        // The descriptors start at sector 16; each has its identifier at byte 1.
        for (int sector = 16; sector < 20; sector++) {
            if (reader.read((long) sector * SECTOR + 1, id) != id.length) {
                return false;
            }
            String tag = new String(id, StandardCharsets.US_ASCII);
            if (tag.equals("CD001") || tag.equals("BEA01") || tag.equals("NSR02") || tag.equals("NSR03")) {
                return true;
            }
        }
        return false;
    }
}
