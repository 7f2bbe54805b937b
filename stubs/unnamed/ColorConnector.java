// Replaces Compose's colour space Connector, inlined under another name: converts a packed colour to its destination space through android.graphics.ColorSpace.
package unnamed;

import android.graphics.ColorSpace;

public final class ColorConnector {
    public final ColorSpaceRef source;
    public final ColorSpaceRef destination;

    public ColorConnector(ColorSpaceRef source, ColorSpaceRef destination) {
        this.source = source;
        this.destination = destination;
    }

    public long transform(long color) {
        if (source.space == null || destination.space == null) {
            return color;
        }
        float[] rgb = ColorSpace.connect(source.space, destination.space)
                .transform(Color2.getRed(color), Color2.getGreen(color), Color2.getBlue(color));
        return Colors.packColor(rgb[0], rgb[1], rgb[2], Color2.getAlpha(color), destination);
    }
}
