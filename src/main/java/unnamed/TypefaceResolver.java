/*
 * Loads Android typefaces by weight and style, optionally applying variation settings.
 */
package unnamed;

import android.graphics.Typeface;

public interface TypefaceResolver {
    Typeface loadTypeface(FontWeight fontWeight, int fontStyle);

    Typeface loadTypefaceWithVariation(VariationSpec fontVariationSettings, FontWeight fontWeight, int fontStyle);
}
