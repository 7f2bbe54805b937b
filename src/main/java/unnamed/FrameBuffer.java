package unnamed;

/**
 * Holds frame data by category; each put or offer carries a byte total.
 */
public interface FrameBuffer {
    void put(FrameCategory category, long totalBytes, FrameMetadata metadata, FrameData data);

    void remove(FrameCategory framedata);

    void clear();

    boolean offer(FrameCategory category, long totalBytes, FrameMetadata metadata, FrameData data);

    void trim(int trackTotalBytes);
}
