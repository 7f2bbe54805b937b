/*
 * Cache key wrapping a FontRequest; equals, hashCode and toString depend only on font.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FontCacheKey {
    public final FontRequest font;

    public FontCacheKey(FontRequest fontRequest) {
        this.font = fontRequest;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FontCacheKey) {
                FontCacheKey fontCacheKey = (FontCacheKey) obj;
                // areEqual accepts a null on either side, so two keys with null fonts compare
                // equal.
                if (Intrinsics.areEqual(this.font, fontCacheKey.font)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        FontRequest fontRequest = this.font;
        // Built from font alone, the same field equals compares, so equal keys hash alike.
        return fontRequest.hashCode() * 31;
    }

    @Override
    public final String toString() {
        FontRequest fontRequest = this.font;
        // The loaderKey part of the text is fixed and never reflects any field.
        return "Key(font=" + fontRequest + ", loaderKey=null)";
    }
}
