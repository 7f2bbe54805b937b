// Replaces Compose's LoadedFontFamily: a font family made from one loaded typeface.
package unnamed;

public final class FontSpecImpl implements FontSpec {
    public final TypefaceWrapper typeface;

    public FontSpecImpl(TypefaceWrapper typeface) {
        this.typeface = typeface;
    }
}
