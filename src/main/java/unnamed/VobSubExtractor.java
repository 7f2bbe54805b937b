/*
 * Collects VobSub subtitle samples into whole packets and writes each packet to a track output. b
 * creates the output track and describes its format. d is then called repeatedly with chunks, and
 * a resets the state between them. The buffer, its fill position and the first chunk's time are
 * shared by these methods. A packet is emitted once the buffered bytes reach the size given in its
 * first two bytes.
 */
package unnamed;

import java.util.Arrays;

public final class VobSubExtractor implements ol1 {

    public final String trackId;
    public final byte[] initData;
    /**
     * Starts at 65536 bytes and grows when a chunk does not fit; it never shrinks.
     */
    public byte[] buffer;
    public int bufferPosition;
    public long lastTimeUs;
    public bi6 output;

    public VobSubExtractor(String trackId, byte[] initData) {
        this.trackId = trackId;
        this.initData = initData;
        this.buffer = new byte[65536];
        // Long.MIN_VALUE + 1 marks an unset time; d drops the opening chunk of a packet if it
        // carries this value.
        this.lastTimeUs = -9223372036854775807L;
    }



    @Override
    public final void a() {
        // Discards any partial packet and clears its start time.
        this.bufferPosition = 0;
        this.lastTimeUs = -9223372036854775807L;
    }

    @Override
    public final void b(w66 trackOutputProvider, int trackId) {
        // When trackId equals Integer.MIN_VALUE, no output is created and zb0.l reports the error
        // instead.
        String formatId = a06.r(trackId, "");
        if (trackId != Integer.MIN_VALUE) {
            // Requests track type 3. The format built below declares a video/mp2p container,
            // application/vobsub samples and initData as its initialization data.
            bi6 output = trackOutputProvider.b(trackId, 3);
            this.output = output;
            m72 format = new m72();
            if (trackId != Integer.MIN_VALUE) {
                format.a = formatId;
                format.n = gt3.o("video/mp2p");
                format.o = gt3.o("application/vobsub");
                format.r = p51.V(this.initData);
                format.d = this.trackId;
                a06.v(format, output);
                return;
            }
            zb0.l("generateNewId() must be called before retrieving ids.");
            return;
        }
        zb0.l("generateNewId() must be called before retrieving ids.");
    }


    @Override
    public final void d(long presentationTimeUs, byte[] sampleData, int sampleOffset, int sampleEndOffset) {

        int position = this.bufferPosition;
        // Only the first chunk of a packet sets the packet time; a first chunk with the unset time
        // is dropped and leaves the buffer empty.
        if (position == 0) {
            if (presentationTimeUs == -9223372036854775807L) {
                return;
            }

            this.lastTimeUs = presentationTimeUs;
        }

        int sampleDataLength = sampleEndOffset - sampleOffset;
        byte[] bufferArray = this.buffer;
        int capacity = bufferArray.length;
        int requiredSize = position + sampleDataLength;
        if (capacity < requiredSize) {
            // The buffer grows to at least double its size; for example, 65536 bytes holding 65000
            // plus a 1000-byte chunk grows to 131072.
            this.buffer = Arrays.copyOf(bufferArray, Math.max(bufferArray.length * 2, requiredSize));
        }

        System.arraycopy(sampleData, sampleOffset, this.buffer, this.bufferPosition, sampleDataLength);
        this.bufferPosition += sampleDataLength;
        position = this.bufferPosition;
        if (position >= 2) {
            byte[] vobThizBuffer = this.buffer;
            // The first two bytes hold the big-endian packet size
            int packetSize = ((vobThizBuffer[0] & 255) << 8) | (vobThizBuffer[1] & 255);
            // A declared size below 4 discards everything that has been buffered.
            if (packetSize < 4) {
                this.bufferPosition = 0;
            } else {
                // Emits exactly packetSize bytes with the packet's first time and flag 1, then
                // resets. Any bytes past packetSize in the same chunk are dropped. For example,
                // leading bytes 0x01 0x00 give 256.
                if (position >= packetSize) {
                    bi6 trackOutput = this.output;
                    if (trackOutput == null) {
                        // Reached only when d completes a packet before b has set the output.
                        ex2.c0("output");
                        throw null;
                    }

                    fo7.n(trackOutput, vobThizBuffer, 0, packetSize, this.lastTimeUs, 1);
                    this.bufferPosition = 0;
                }

            }
        }
    }


}
