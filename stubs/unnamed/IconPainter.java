// Replaces Compose Material's Icon(imageVector) and its Icons.Default.Check: a box that paints the vector tinted; the UI engine that paints it is not here.
package unnamed;

public final class IconPainter {
    public static ImageVector checkIcon;

    public static void draw(ImageVector icon, String contentDescription, Modifier2 modifier, long tint, Composer composer, int changed, int defaults) {
        ComposeHelpers.emptyBox(modifier.then(new ModifierSpec("paint", icon, contentDescription, tint)), composer, 0);
    }

    /** Icons.Default.Check, built on the first call and kept. */
    public static ImageVector checkIcon() {
        if (checkIcon != null) {
            return checkIcon;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Check", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        PathDataBuilder path = new PathDataBuilder(0);
        path.moveTo(9.0F, 16.17F);
        path.lineTo(4.83F, 12.0F);
        path.relativeLineTo(-1.42F, 1.41F);
        path.lineTo(9.0F, 19.0F);
        path.lineTo(21.0F, 7.0F);
        path.relativeLineTo(-1.41F, -1.41F);
        path.close();
        ImageVectorBuilder.addPath(builder, path.nodes, new SolidColorBrush(Color2.Black));
        return checkIcon = builder.build();
    }
}
