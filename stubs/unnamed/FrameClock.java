// Stand-in for the danmaku library's frame clock, inlined under another name.
package unnamed;

public abstract class FrameClock {
    public abstract void invalidateLayout();

    public abstract void invalidateMeasure();

    public abstract void invalidateRender();

    public abstract int getGeneration();

    public abstract void setGeneration(int generation);
}
