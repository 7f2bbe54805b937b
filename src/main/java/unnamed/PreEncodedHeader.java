/*
 * HTTP header field that builds its complete line, ending in CRLF, as ISO-8859-1 bytes once per
 * encoder slot at construction. The static initializer discovers FieldPreEncoder services, keeps
 * those that pass the version check, and places them by protocol slot. If slot 0 is still empty, a
 * default encoder is installed there. Each constructor then fills one byte array per slot.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceLoader;

public final class PreEncodedHeader extends HeaderEntry {
    public static final Logger2 LOG;
    public static final FieldPreEncoder[] ENCODERS;
    public final byte[][] encodedPairs;

    static {
        String defaultName = LoggerFactory.DEFAULT_NAME;
        LOG = LoggerFactory.getLogger(PreEncodedHeader.class.getName());

        ArrayList arrayList = new ArrayList();
        ServiceLoader loadServices = ServiceLoader.load(FieldPreEncoder.class);

        Iterator encoderIterator = loadServices.iterator();
        while (encoderIterator.hasNext()) {
            try {
                Object next = encoderIterator.next();
                FieldPreEncoder encoder = (FieldPreEncoder) next;
                encoder.getClass();
                // The check uses HTTP_1_0's slot rather than anything from the encoder, so whether
                // each service is kept depends only on that constant's ordinal.
                if (versionIndex(ProtocolVersion.HTTP_1_0) >= 0) {
                    arrayList.add(encoder);
                }
            } catch (Error | RuntimeException e) {
                LOG.ignore(e);
            }
        }

        LOG.debug("HttpField encoders loaded: {}", arrayList);

        // At least one slot, so slot 0 exists for the fallback even when no services load; three
        // kept encoders give three slots.
        ENCODERS = new FieldPreEncoder[Math.max(1, arrayList.size())];

        Iterator loadedIterator = arrayList.iterator();
        while (loadedIterator.hasNext()) {
            Object next2 = loadedIterator.next();

            FieldPreEncoder encoder2 = (FieldPreEncoder) next2;
            encoder2.getClass();
            ProtocolVersion version = ProtocolVersion.HTTP_1_0;
            // Every kept encoder targets HTTP_1_0's slot, so the first one is stored there and
            // each later one only logs the multiple-encoder warning.
            int nVersionIndex = versionIndex(version);
            if (ENCODERS[nVersionIndex] == null) {
                ENCODERS[nVersionIndex] = encoder2;
            } else {
                LOG.warn("multiple PreEncoders for " + version);
            }
        }

        // Fallback encoder when nothing is registered for the first slot.
        if (ENCODERS[0] == null) {
            ENCODERS[0] = new FieldPreEncoder();
        }
    }

    public PreEncodedHeader(HeaderName headerName, String valueA, String valueB) {
        super(headerName, valueA, valueB);

        // Each slot gets its own array built the same way; the encoder in the slot is not
        // consulted for the bytes.
        this.encodedPairs = new byte[ENCODERS.length][];
        for (int i = 0; i < ENCODERS.length; i++) {
            ENCODERS[i].getClass();
            byte[] bArrCopyOf;
            if (headerName != null) {
                byte[] nameAsBytes = headerName.prefixBytes;

                // Prefix plus value plus CRLF; valueB.length() equals its ISO-8859-1 byte count
                // because that charset maps each char to one byte. A 6-byte prefix with value
                // "abc" gives 11 bytes.
                int newLength = nameAsBytes.length + valueB.length() + 2;
                bArrCopyOf = Arrays.copyOf(nameAsBytes, newLength);

                System.arraycopy(valueB.getBytes(StandardCharsets.ISO_8859_1), 0, bArrCopyOf, nameAsBytes.length, valueB.length());
                bArrCopyOf[bArrCopyOf.length - 2] = 13;    // \r
                bArrCopyOf[bArrCopyOf.length - 1] = 10;    // \n
            } else {
                Charset charset = StandardCharsets.ISO_8859_1;
                byte[] nameBytes = valueA.getBytes(charset);
                byte[] valueBytes = valueB.getBytes(charset);
                // Layout is name, ": ", value, CRLF; name "Host" with value "a" gives the 9 bytes
                // of "Host: a\r\n".
                bArrCopyOf = Arrays.copyOf(nameBytes, nameBytes.length + 2 + valueBytes.length + 2);
                bArrCopyOf[nameBytes.length] = 58;          // ':'
                bArrCopyOf[nameBytes.length + 1] = 32;      // ' '
                System.arraycopy(valueBytes, 0, bArrCopyOf, nameBytes.length + 2, valueBytes.length);
                bArrCopyOf[bArrCopyOf.length - 2] = 13;    // \r
                bArrCopyOf[bArrCopyOf.length - 1] = 10;    // \n
            }
            this.encodedPairs[i] = bArrCopyOf;
        }
    }

    // Maps a protocol version to its encoder slot, or -1 when no slot applies.
    public static int versionIndex(ProtocolVersion version) {
        // Ordinals 1 and 2 share slot 0, ordinal 3 uses slot 1, and any other ordinal, including
        // 0, gets -1.
        int ordinal = version.ordinal();
        if (ordinal != 1 && ordinal != 2) {
            if (ordinal != 3) {
                return -1;
            }
            return 1;
        }
        return 0;
    }

    public PreEncodedHeader(HeaderName headerName, String str) {
        // Reads headerName.text first, so headerName must be non-null, and the main constructor
        // then takes its named-prefix branch.
        this(headerName, headerName.text, str);
    }
}
