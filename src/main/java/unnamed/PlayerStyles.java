package unnamed;

public abstract class PlayerStyles {
    public static final long colorWhite = Colors.fromLong(4294967295L);
    public static final long colorTranslucentWhite = Colors.fromLong(3439329279L);
    public static final long colorDimWhite = Colors.fromLong(2583691263L);
    public static final long colorSurfaceDim = Colors.fromLong(4289826047L);
    public static final long colorSurfaceLight = Colors.fromLong(4294955642L);
    public static final long colorOpaque = Colors.fromLong(4294967295L);
    public static final long colorGrayLight = Colors.fromLong(2164260863L);
    /**
     * colorOpaque has the same value as colorWhite. colorSuccess has the same value as
     * colorGrayMedium. colorAccent is colorWhite itself.
     */
    public static final long colorBlackTransparent = Colors.fromInt(1300267136);
    public static final long colorGrayMedium = Colors.fromLong(4281389400L);
    public static final long colorGrayDark = Colors.fromLong(2566914048L);
    public static final long colorGrayDarker = Colors.fromLong(4279374354L);
    public static final long colorShadow = Colors.fromLong(2147483648L);
    public static final long colorOverlay = Colors.fromLong(3003121664L);
    public static final long colorNone = Colors.fromInt(0);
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
    public static final long colorHighlight = Colors.fromInt(872415231);
    public static final long colorAccent = colorWhite;
    public static final long colorError = Colors.fromLong(4294942474L);
    public static final long colorSuccess;
    public static final long colorWarning;

    static {
        Object object = TextShadow.DEFAULT;
        // Shadow offsets pack x into the high and y into the low 32 bits.
        long shadowOffset = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(2.0f) & 0xffffffffL;
        TextShadow shadow = new TextShadow(8.0f, Colors.fromLong(2147483648L), shadowOffset);
        Object defaultStyle = TextStyleSpec.DEFAULT;
        textStyleLarge = new TextStyleSpec(colorWhite, ComposeUtils2.sp(14), WeightSpec.extraBold, null, null, 0L, shadow, 0, 0L, 16769016);
        textStyleMedium = new TextStyleSpec(colorTranslucentWhite, ComposeUtils2.sp(12), WeightSpec.extraBold, null, null, 0L, shadow, 0, 0L, 16769016);
        textStyleSmall = new TextStyleSpec(colorWhite, ComposeUtils2.sp(12), WeightSpec.black, null, null, 0L, shadow, 0, 0L, 16769016);
        // This style copies textStyleSmall with only the fields selected by the mask changed.
        textStyleCaption = TextStyleSpec.copy(textStyleSmall, 0L, 0L, null, null, 0L, 0L, null, 16777151);
        // Same packing as the shadow above, with y equal to 1.0f. This title shadow also uses blur
        // 3 instead of 8.
        long titleShadowOffset = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(1.0f) & 0xffffffffL;
        textStyleTitle = new TextStyleSpec(colorWhite, ComposeUtils2.sp(13), WeightSpec.bold, null, null, 0L, new TextShadow(3.0f, Colors.fromLong(2147483648L), titleShadowOffset), 0, 0L, 16769016);
        textStyleBold = new TextStyleSpec(colorWhite, ComposeUtils2.sp(15), WeightSpec.normal, null, null, 0L, shadow, 0, 0L, 16769016);
        textStyleItalic = new TextStyleSpec(colorTranslucentWhite, ComposeUtils2.sp(12), WeightSpec.extraLight, null, null, 0L, shadow, 0, 0L, 16769016);
        // This is the only style here built without a shadow.
        textStyleOutline = new TextStyleSpec(colorTranslucentWhite, ComposeUtils2.sp(10), WeightSpec.thin, null, null, 0L, null, 0, 0L, 16777208);
        textStyleSubtitle = new TextStyleSpec(colorWhite, ComposeUtils2.sp(13), WeightSpec.light, null, null, 0L, shadow, 0, 0L, 16769016);
        Colors.fromLong(3760201760L);
        Colors.fromLong(4278879487L);
        colorSuccess = Colors.fromLong(4281389400L);
        colorWarning = Colors.fromLong(4294919482L);
    }
}
