/*
 * Builds an uppercase hex identifier from ten bytes: the current time in seconds and milliseconds,
 * a per-process counter and the process id, then appends 12 characters of a seed computed once per
 * class load. The counter and seed are static, so all ids from one process share the seed and
 * differ through time and counter.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class UniqueId {
    public static final String instanceSeed = StringCodec.encode(UUID.randomUUID().toString() + System.currentTimeMillis());
    /**
     * Only the low 16 bits of each incremented value are used, so the counter part repeats every
     * 65,536 ids.
     */
    public static final AtomicLong counter = new AtomicLong(0);

    public final String uniqueId;

    public UniqueId() {
        Date date = new Date();
        long timeStamp = date.getTime();
        // A time of 5,250 ms splits into 5 seconds and 250 milliseconds; the seconds are later
        // cast to int, keeping the low 32 bits.
        long timeStampSec = timeStamp / 1000;
        long milliSec = timeStamp % 1000;
        ByteBuffer b = ByteBuffer.allocate(4);
        b.putInt((int) timeStampSec);
        // ByteBuffer already defaults to big-endian, so the bytes come out most significant first.
        b.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) b).position(0);

        byte[] buffer = b.array();
        byte ts3 = buffer[0];
        byte ts2 = buffer[1];
        byte ts1 = buffer[2];
        byte ts0 = buffer[3];

        // Milliseconds range over 0 to 999 and fit the two bytes.
        buffer = toShortBytes(milliSec);
        byte ms1 = buffer[0];
        byte ms0 = buffer[1];

        buffer = toShortBytes(counter.incrementAndGet());
        byte c1 = buffer[0];
        byte c0 = buffer[1];

        // only the low 16 bits of the process id are used
        buffer = toShortBytes(Integer.valueOf(android.os.Process.myPid()).shortValue());
        byte pid1 = buffer[0];
        byte pid0 = buffer[1];

        byte[] hexuuid = {
                ts3,
                ts2,
                ts1,
                ts0,
                ms1,
                ms0,
                c1,
                c0,
                pid1,
                pid0,
        };
        String hexString = StringCodec.toHex(hexuuid);
        // The three substrings join without separators, so this is the first 20 hex characters
        // then 12 seed characters; a shorter hex or seed string throws
        // StringIndexOutOfBoundsException.
        this.uniqueId = String.format(Locale.US, "%s%s%s%s",
                hexString.substring(0, 12),
                hexString.substring(12, 16),
                hexString.subSequence(16, 20),
                instanceSeed.substring(0, 12)
        ).toUpperCase(Locale.US);
    }

    /**
     * Keeps only the low 16 bits, big-endian: 70,000 becomes the short 4,464, giving bytes 0x11
     * and 0x70.
     */
    public static byte[] toShortBytes(long value) {
        ByteBuffer b = ByteBuffer.allocate(2);
        b.putShort((short) value);
        b.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) b).position(0);
        return b.array();
    }

    @Override
    public String toString() {
        // Returns the id fixed at construction, so repeated calls give the same string.
        return uniqueId;
    }
}
