/*
 * Collects the player's shared look as static constants: packed color longs, spacing and icon
 * sizes, and text styles. Colors and sizes use plain initializers, while the text styles are blank
 * finals built in the static block from those colors and two shadows. Java runs static
 * initializers in source order, so every field read here must be declared above its reader, or it
 * is still zero or null. That covers colorWhite in colorAccent and the styles read by the aliases
 * at the end.
 */
package unnamed;

public abstract class PlayerStyles {
    /**
     * Each color is a long produced by Colors from a packed value; colorOpaque below passes the
     * same value as colorWhite, and colorGrayMedium the same as colorSuccess.
     */
    public static final long colorWhite = Colors.colorFromArgb(4294967295L);
    public static final long colorTranslucentWhite = Colors.colorFromArgb(3439329279L);
    public static final long colorDimWhite = Colors.colorFromArgb(2583691263L);
    public static final long colorSurfaceDim = Colors.colorFromArgb(4289826047L);
    public static final long colorSurfaceLight = Colors.colorFromArgb(4294955642L);
    public static final long colorOpaque = Colors.colorFromArgb(4294967295L);
    public static final long colorGrayLight = Colors.colorFromArgb(2164260863L);
    public static final long colorBlackTransparent = Colors.colorFromInt(1300267136);
    public static final long colorGrayMedium = Colors.colorFromArgb(4281389400L);
    public static final long colorGrayDark = Colors.colorFromArgb(2566914048L);
    public static final long colorGrayDarker = Colors.colorFromArgb(4279374354L);
    public static final long colorShadow = Colors.colorFromArgb(2147483648L);
    public static final long colorOverlay = Colors.colorFromArgb(3003121664L);
    public static final long colorNone = Colors.colorFromInt(0);
    /**
     * These are assigned once in the static block below, and reading them before that block
     * finishes gives null.
     */
    public static final TextStyleSpec textStyleLarge;
    public static final TextStyleSpec textStyleMedium;
    public static final TextStyleSpec textStyleSmall;
    public static final TextStyleSpec textStyleCaption;
    public static final TextStyleSpec textStyleTitle;
    public static final float spacingLarge = 48.0f;
    public static final float spacingMedium = 20.0f;
    public static final float spacingSmall = 60.0f;
    public static final float spacingTiny = 20.0f;
    public static final float iconSizeLarge = 48.0f;
    public static final float iconSizeSmall = 44.0f;
    public static final TextStyleSpec textStyleBold;
    public static final TextStyleSpec textStyleItalic;
    public static final TextStyleSpec textStyleOutline;
    public static final TextStyleSpec textStyleSubtitle;
    public static final long colorHighlight = Colors.colorFromInt(872415231);
    public static final long colorAccent = colorWhite;
    public static final long colorError = Colors.colorFromArgb(4294942474L);
    public static final long colorSuccess;
    public static final long colorWarning;

    static {
        Object object = Shadow.NONE;
        // Shadow offsets pack x into the high and y into the low 32 bits.
        long shadowOffset = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(2.0f) & 0xffffffffL;
        // With 0.0f in the high half and 2.0f in the low half, shadowOffset is 0x40000000L; the
        // mask keeps a negative float's bits from sign-extending over the high half. Most styles
        // share this shadow.
        Shadow shadow = new Shadow(8.0f, Colors.colorFromArgb(2147483648L), shadowOffset);
        Object defaultStyle = TextStyleSpec.DEFAULT;
        textStyleLarge = new TextStyleSpec(colorWhite, ComposeUtils2.packInt(14), FontWeight.EXTRA_BOLD, null, null, 0L, shadow, 0, 0L, 16769016);
        textStyleMedium = new TextStyleSpec(colorTranslucentWhite, ComposeUtils2.packInt(12), FontWeight.EXTRA_BOLD, null, null, 0L, shadow, 0, 0L, 16769016);
        textStyleSmall = new TextStyleSpec(colorWhite, ComposeUtils2.packInt(12), FontWeight.BLACK, null, null, 0L, shadow, 0, 0L, 16769016);
        // Built by copying textStyleSmall, so textStyleSmall must be assigned on the line above
        // first.
        textStyleCaption = TextStyleSpec.copy(textStyleSmall, 0L, 0L, null, null, 0L, 0L, null, 16777151);
        long titleShadowOffset = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(1.0f) & 0xffffffffL;
        // The title gets its own shadow, with first argument 3.0f and offset 0x3F800000L, packed
        // from 0.0f and 1.0f.
        textStyleTitle = new TextStyleSpec(colorWhite, ComposeUtils2.packInt(13), FontWeight.BOLD, null, null, 0L, new Shadow(3.0f, Colors.colorFromArgb(2147483648L), titleShadowOffset), 0, 0L, 16769016);
        textStyleBold = new TextStyleSpec(colorWhite, ComposeUtils2.packInt(15), FontWeight.NORMAL, null, null, 0L, shadow, 0, 0L, 16769016);
        textStyleItalic = new TextStyleSpec(colorTranslucentWhite, ComposeUtils2.packInt(12), FontWeight.EXTRA_LIGHT, null, null, 0L, shadow, 0, 0L, 16769016);
        // Outline passes a null shadow and a different final mask from the other styles.
        textStyleOutline = new TextStyleSpec(colorTranslucentWhite, ComposeUtils2.packInt(10), FontWeight.THIN, null, null, 0L, null, 0, 0L, 16777208);
        textStyleSubtitle = new TextStyleSpec(colorWhite, ComposeUtils2.packInt(13), FontWeight.LIGHT, null, null, 0L, shadow, 0, 0L, 16769016);
        Colors.colorFromArgb(3760201760L);
        Colors.colorFromArgb(4278879487L);
        colorSuccess = Colors.colorFromArgb(4281389400L);
        colorWarning = Colors.colorFromArgb(4294919482L);
    }

    // The settings panel (SettingsComposablesKt) reads some of these values under other names.
    public static final TextStyleSpec bodyStyle = textStyleBold;
    public static final TextStyleSpec secondaryStyle = textStyleItalic;
    public static final TextStyleSpec captionStyle = textStyleCaption;
    // The episode list reads these under its own names.
    public static final TextStyleSpec textStyleLabel = textStyleTitle;
    /**
     * These aliases come after the static block, so they read assigned styles and colors; moved
     * above it, the style aliases would be null.
     */
    public static final long colorText = colorWhite;
    public static final long gradientStart = colorOverlay;
    public static final long gradientEnd = colorNone;
    public static final float horizontalPadding = spacingTiny;
    public static final long iconColor = colorDimWhite;
    public static final long borderColor = colorHighlight;
    public static final long accentColor = colorSurfaceDim;
}
