// Replaces Compose's ColorSpace.connect, inlined under another name.
package unnamed;

public final class ColorConnectors {
    public static ColorConnector create(ColorSpaceRef source, ColorSpaceRef destination) {
        return new ColorConnector(source, destination);
    }
}
