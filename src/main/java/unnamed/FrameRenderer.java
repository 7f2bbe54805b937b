/*
 * Contract for a renderer that binds to a target, resizes, evaluates a frame at a presentation
 * time in microseconds, and clears.
 */
package unnamed;

public interface FrameRenderer {
    void bind(FrameTarget target);
    void resize(int width, int height);
    float evaluate(FrameTarget target, long  presentationTimeUs, FrameSource source, FrameOptions options);
    void clear();
}
