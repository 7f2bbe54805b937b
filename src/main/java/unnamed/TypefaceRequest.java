/*
 * A value object that keys a typeface lookup by family, weight, style, synthesis and
 * resource-loader cache key, with equality, hashing and a readable form over those five fields.
 */
package unnamed;

public final class TypefaceRequest {
    public final c62 fontFamily;
    public final g72 fontWeight;
    public final int fontStyle;
    public final int fontSynthesis;
    public final Object resourceLoaderCacheKey;

    public TypefaceRequest(c62 fontFamily, g72 fontWeight, int fontStyle, int fontSynthesis, Object resourceLoaderCacheKey) {
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.resourceLoaderCacheKey = resourceLoaderCacheKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypefaceRequest)) {
            return false;
        }
        TypefaceRequest typefaceRequest = (TypefaceRequest) obj;
        // Family, weight and cache key are compared through ex2.f, while style and synthesis are
        // compared as plain ints; all five must match.
        if (!ex2.f(this.fontFamily, typefaceRequest.fontFamily) || !ex2.f(this.fontWeight, typefaceRequest.fontWeight)) {
            return false;
        }
        return this.fontStyle == typefaceRequest.fontStyle && this.fontSynthesis == typefaceRequest.fontSynthesis
                && ex2.f(this.resourceLoaderCacheKey, typefaceRequest.resourceLoaderCacheKey);
    }

    @Override
    public final int hashCode() {
        c62 family = this.fontFamily;
        // A null family contributes 0 and the weight enters through its s field. Style and then
        // synthesis are folded in by StringFormatter.hashStep with 31, and a null cache key adds
        // 0.
        int hashCode = (((family == null ? 0 : family.hashCode()) * 31) + this.fontWeight.s) * 31;
        int c = StringFormatter.hashStep(this.fontSynthesis, StringFormatter.hashStep(this.fontStyle, hashCode, 31), 31);
        Object key = this.resourceLoaderCacheKey;
        return c + (key != null ? key.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String str;
        String str2;
        // Style 0 prints Normal and 1 prints Italic; any other value prints Invalid.
        int i = this.fontStyle;
        if (i == 0) {
            str = "Normal";
        } else {
            str = i == 1 ? "Italic" : "Invalid";
        }
        // Synthesis 0 prints None, 1 Weight, 2 Style and 65535 All; anything else, such as 3,
        // prints Invalid.
        int i2 = this.fontSynthesis;
        if (i2 == 1) {
            str2 = "Weight";
        } else if (i2 == 2) {
            str2 = "Style";
        } else {
            str2 = i2 == 0 ? "None" : i2 == 65535 ? "All" : "Invalid";
        }
        StringBuilder sb = new StringBuilder("TypefaceRequest(fontFamily=");
        sb.append(this.fontFamily);
        sb.append(", fontWeight=");
        sb.append(this.fontWeight);
        sb.append(", fontStyle=");
        TypeIdentifier.appendParts(sb, str, ", fontSynthesis=", str2, ", resourceLoaderCacheKey=");
        return sb.append(this.resourceLoaderCacheKey).append(")").toString();
    }
}
