// Replaces media3's steering manifest pathway clone, inlined under another name: the pathway it copies and the URI rewrite it applies.
package unnamed;

public final class SteeringSelection {
    public final String key;
    public final UriRewrite rewrite;

    public SteeringSelection(String key, UriRewrite rewrite) {
        this.key = key;
        this.rewrite = rewrite;
    }
}
