// Replaces Compose's Android Typeface wrapper: an android.graphics.Typeface that Compose text can use.
package unnamed;

import android.graphics.Typeface;

public final class TypefaceWrapper {
    public final int kind;
    public final Typeface nativeTypeface;

    public TypefaceWrapper(int kind, Typeface nativeTypeface) {
        this.kind = kind;
        this.nativeTypeface = nativeTypeface;
    }
}
