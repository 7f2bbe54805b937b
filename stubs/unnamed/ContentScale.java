// Replaces Compose's ContentScale: how an image is scaled into its bounds, by the UI engine, which is not here.
package unnamed;

public final class ContentScale {
    public final String name;

    public ContentScale(String name) {
        this.name = name;
    }
}
