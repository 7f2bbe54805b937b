/*
 * Collects the bytes of one packet into a growable buffer and reads the packet length from the
 * six-byte header. When the packet is complete, or the next one starts, it parses the header for
 * an optional timestamp and hands the payload range to payloadReader. Call c before feeding data
 * so that the adjuster and output are attached. Call a to drop partial data. Bytes that arrive
 * before the first start flag are skipped.
 */
package unnamed;

import java.util.Arrays;

public final class PesPacketParser implements zk6 {

    /**
     * True from a start flag until flushPacket runs.
     */
    public boolean started;
    public mg6 timestampAdjuster;
    public final og2 payloadReader;
    public final bd0 buffer;
    /**
     * -1 means the length is not yet read. -2 means the header gave length 0, so the packet is
     * flushed only when the next one starts. Any other value is the total size, including the six
     * header bytes.
     */
    public int payloadSize;

    public PesPacketParser(og2 payloadReader) {
        this.payloadReader = payloadReader;
        this.buffer = new bd0();
        this.payloadSize = -1;
    }

    @Override
    public final void a() {
        this.buffer.b = 0;
        this.started = false;
        this.payloadSize = -1;
        this.payloadReader.a();
    }

    @Override
    public final void b(int flags, ub4 source) {
        source.getClass();
        bd0 buffer = this.buffer;
        // a set low bit marks the start of a new packet
        if ((flags & 1) != 0) {
            // A packet still in progress is flushed before the buffer is reset, which is how an
            // unbounded packet ends.
            if (this.started) {
                flushPacket();
            }
            buffer.b = 0;
            this.started = true;
            this.payloadSize = -1;
        }
        if (!this.started) {
            // Discards the available bytes without storing them.
            source.P(source.a());
            return;
        }
        int available = source.a();
        int required = buffer.b + available;
        byte[] data = buffer.a;
        if (data.length < required) {
            int length;
            // Doubles the capacity until it fits. For example, 8 with 20 bytes required grows to
            // 16, then 32.
            for (length = data.length; length < required; length <<= 1) {}
            data = Arrays.copyOf(buffer.a, length);
            buffer.a = data;
        }
        source.m(data, buffer.b, available);
        int size = buffer.b + available;
        buffer.b = size;
        int payloadSize = this.payloadSize;
        // Bytes 4 and 5 form a big-endian length. For example, 0x01 and 0x2C give 300, so
        // payloadSize is 306.
        if (payloadSize == -1 && size >= 6) {
            byte[] header = buffer.a;
            int high = (header[4] & 0xff) << 8;
            int packetLength = header[5] & 0xff | high;
            if (packetLength == 0) {
                payloadSize = -2;
            } else {
                payloadSize = packetLength + 6;
            }
            this.payloadSize = payloadSize;
        }
        // Flushes once the declared size is reached. Any extra bytes are cut off by the clamp in
        // flushPacket.
        if (payloadSize > 0 && size >= payloadSize) {
            flushPacket();
        }
    }

    @Override
    public final void c(mg6 timestampAdjuster, ev1 output, yk6 idGenerator) {
        timestampAdjuster.getClass();
        output.getClass();
        this.timestampAdjuster = timestampAdjuster;
        og2 payloadReader = this.payloadReader;
        // The adjuster is placed on the reader before l is called.
        payloadReader.U = timestampAdjuster;
        payloadReader.l(output, idGenerator);
    }

    public final void flushPacket() {
        this.started = false;
        bd0 buffer = this.buffer;
        byte[] data = buffer.a;
        int requiredLength = this.payloadSize;
        int length = buffer.b;
        // When the size is known, parsing stops at it even if more bytes were buffered.
        int end = requiredLength > 0 ? Math.min(length, requiredLength) : length;
        int headerSize = 6;
        // Packets shorter than six bytes, or without the 00 00 01 prefix, are dropped silently.
        if (end >= 6 && data[0] == 0 && data[1] == 0 && data[2] == 1) {
            int streamId = data[3] & 0xff;
            // Stays Long.MIN_VALUE + 1 when no timestamp is read or no adjuster is set.
            long timeUs = -9223372036854775807L;
            // Stream id 191 has no extended header, so its payload starts right after the six-byte
            // header.
            if (streamId != 191) {
                // A packet too short for the extended header is dropped.
                if (end < 9) {
                    return;
                }
                // Bit 0x80 of byte 7 marks a timestamp. Bytes 9 to 13 supply 3 + 8 + 7 + 8 + 7 =
                // 33 bits, and the >>> 1 shifts drop the low bit of bytes 9, 11 and 13.
                if ((data[7] & 0x80) != 0 && end >= 14) {
                    long pts = ((long) data[9] >>> 1 & 7L) << 30 | (data[10] & 0xffL) << 22 | (data[11] & 0xffL) >>> 1 << 15
                            | (data[12] & 0xffL) << 7 | (data[13] & 0xffL) >>> 1;
                    mg6 adjuster = this.timestampAdjuster;
                    if (adjuster != null) {
                        timeUs = adjuster.b(pts);
                    }
                }
                // The header ends 9 bytes in, plus the length stored in byte 8.
                headerSize = 9 + (data[8] & 0xff);
            }
            // Only a non-empty payload reaches the reader.
            if (headerSize < end) {
                this.payloadReader.j(timeUs, data, headerSize, end);
            }
        }
    }
}
