/*
 * Decoder output buffer that adds a timestamp, a skip flag and a skipped-buffer count. clear
 * resets all three together with the parent state, so a reused buffer carries nothing over, and
 * subclasses define release.
 */
package unnamed;

public abstract class SkippableOutputBuffer extends androidx.media3.decoder.Buffer
{
    public int skippedOutputBufferCount;
    public boolean shouldBeSkipped;
    public long timeUs;
    
    @Override
    public void clear() {
        super.clear();
        this.timeUs = 0L;
        this.skippedOutputBufferCount = 0;
        this.shouldBeSkipped = false;
    }
    
    public abstract void release();
}
