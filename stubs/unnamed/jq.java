// Replaces Compose's Arrangement.spacedBy under another name.
package unnamed;

public final class jq extends gq {
    public final float space;
    public final ha alignment;

    public jq(float space, ha alignment) {
        this.space = space;
        this.alignment = alignment;
    }
}
