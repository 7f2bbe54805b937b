// Replaces Compose's ScrollState, inlined under another name: the scroll position, its maximum, and the fraction of a pixel not yet applied.
package unnamed;

public final class ContentBounds {
    public final IntSetting setting;
    public final IntSetting limit;
    public float remainder;

    public ContentBounds(int initial) {
        this.setting = new IntSetting(initial);
        this.limit = new IntSetting(Integer.MAX_VALUE);
    }
}
