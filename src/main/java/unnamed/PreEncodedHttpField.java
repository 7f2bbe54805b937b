/*
 * An HTTP field whose wire bytes are built once, at construction, and stored one copy per slot of
 * a shared encoder table. The static block fills that table from encoders found by ServiceLoader,
 * and getEncoderIndex maps an HttpVersion's ordinal to a slot in it.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceLoader;

public final class PreEncodedHttpField extends HttpField {
    public static final JettyLogger LOG;
    public static final HttpFieldEncoder[] ENCODERS;
    public final byte[][] encodedFields;

    static {
        String marker = JettyLog.MARKER;
        LOG = JettyLog.getLogger(PreEncodedHttpField.class.getName());
        ArrayList encoders = new ArrayList();
        // An encoder that throws an Error or RuntimeException while being loaded or checked is
        // logged and skipped, so class initialization continues with the rest.
        Iterator it = ServiceLoader.load(HttpFieldEncoder.class).iterator();
        while (it.hasNext()) {
            try {
                HttpFieldEncoder encoder = (HttpFieldEncoder) it.next();
                encoder.getClass();
                // The index is computed for HTTP_1_0 whatever the encoder is, so every loaded
                // encoder passes or fails this test alike.
                if (getEncoderIndex(HttpVersion.HTTP_1_0) >= 0) {
                    encoders.add(encoder);
                }
            } catch (Error | RuntimeException th) {
                LOG.ignore(th);
            }
        }
        LOG.debug("HttpField encoders loaded: {}", encoders);
        int size = encoders.size();
        // With no encoders found, the table still gets one slot, which is filled with a default
        // HttpFieldEncoder below.
        ENCODERS = new HttpFieldEncoder[size == 0 ? 1 : size];
        Iterator it2 = encoders.iterator();
        while (it2.hasNext()) {
            HttpFieldEncoder encoder = (HttpFieldEncoder) it2.next();
            encoder.getClass();
            HttpVersion httpVersion = HttpVersion.HTTP_1_0;
            int encoderIndex = getEncoderIndex(httpVersion);
            // Every encoder maps to the same HTTP_1_0 slot, so the first one kept wins and each
            // later one only logs a warning.
            if (ENCODERS[encoderIndex] == null) {
                ENCODERS[encoderIndex] = encoder;
            } else {
                LOG.warn("multiple PreEncoders for " + httpVersion);
            }
        }
        if (ENCODERS[0] == null) {
            ENCODERS[0] = new HttpFieldEncoder();
        }
    }

    /**
     * Ordinals 1 and 2 map to slot 0, ordinal 3 maps to slot 1, and every other ordinal maps to
     * -1, which the static block treats as having no slot.
     */
    public static int getEncoderIndex(HttpVersion httpVersion) {
        int ordinal = httpVersion.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                return ordinal != 3 ? -1 : 1;
            }
            return 0;
        }
        return 0;
    }

    // Pre-encodes the field as "name: value\r\n" once per encoder.
    public PreEncodedHttpField(HttpHeader header, String name, String value) {
        super(header, name, value);
        this.encodedFields = new byte[ENCODERS.length][];
        int i = 0;
        while (true) {
            HttpFieldEncoder[] encoders = ENCODERS;
            if (i >= encoders.length) {
                return;
            }
            byte[][] fields = this.encodedFields;
            encoders[i].getClass();
            byte[] encoded;
            // With a known header, its prebuilt colonSpaceBytes prefix is used and the name
            // argument is ignored.
            if (header != null) {
                byte[] prefix = header.colonSpaceBytes;
                int length = prefix.length;
                // value.length() serves as the byte count, which holds because ISO-8859-1 writes
                // one byte per char; for example, a 6-byte prefix and the value "a" give 6 + 1 + 2
                // = 9 bytes.
                encoded = Arrays.copyOf(prefix, value.length() + length + 2);
                System.arraycopy(value.getBytes(StandardCharsets.ISO_8859_1), 0, encoded, length, value.length());
                // 13 and 10 are CR and LF, ending the line.
                encoded[encoded.length - 2] = 13;
                encoded[encoded.length - 1] = 10;
            } else {
                Charset charset = StandardCharsets.ISO_8859_1;
                byte[] nameBytes = name.getBytes(charset);
                byte[] valueBytes = value.getBytes(charset);
                // Example: name "X" and value "yz" give 1 + 2 + 2 + 2 = 7 bytes: X, ':', ' ', y,
                // z, CR, LF.
                encoded = Arrays.copyOf(nameBytes, nameBytes.length + 2 + valueBytes.length + 2);
                encoded[nameBytes.length] = 58;
                encoded[nameBytes.length + 1] = 32;
                System.arraycopy(valueBytes, 0, encoded, nameBytes.length + 2, valueBytes.length);
                encoded[encoded.length - 2] = 13;
                encoded[encoded.length - 1] = 10;
            }
            // Every slot receives identical bytes; the encoder in that slot is only null-checked
            // through getClass().
            fields[i] = encoded;
            i++;
        }
    }

    public PreEncodedHttpField(HttpHeader header, String value) {
        // The name comes from the header itself, so header must not be null here.
        this(header, header.headerName, value);
    }
}
