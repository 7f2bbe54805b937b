/*
 * Bundles a TextPaint with a text direction, break strategy and hyphenation frequency, built
 * either from those parts or from a PrecomputedText.Params. Equality and hashing look at the
 * paint's text attributes rather than the paint object, so two different paints with matching
 * size, scale, skew, spacing, flags, locales and typeface can compare equal. toString lists the
 * paint attributes together with the three layout settings.
 */
package unnamed;

import android.graphics.Paint;
import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {

    @Override
    public final String toString() {
        final Paint paint = this.paint;
        StringBuilder sb = new StringBuilder("{");
        sb.append("textSize=");
        sb.append(paint.getTextSize());
        sb.append(", textScaleX=");
        sb.append(paint.getTextScaleX());
        sb.append(", textSkewX=");
        sb.append(paint.getTextSkewX());
        sb.append(", letterSpacing=");
        sb.append(paint.getLetterSpacing());
        sb.append(", elegantTextHeight=");
        sb.append(paint.isElegantTextHeight());
        sb.append(", textLocale=");
        sb.append(paint.getTextLocales());
        sb.append(", typeface=");
        sb.append(paint.getTypeface());
        sb.append(", variationSettings=");
        sb.append(paint.getFontVariationSettings());
        sb.append(", textDir=");
        sb.append(this.direction);
        sb.append(", breakStrategy=");
        sb.append(this.breakStrategy);
        sb.append(", hyphenationFrequency=");
        sb.append(this.hyphenationFrequency);
        sb.append("}");
        final String string = sb.toString();
        return string;
    }

    @Override
    public final int hashCode() {
        final Paint textPaint = this.paint;
        // Eight paint attributes, including elegant text height, plus direction, break strategy
        // and hyphenation frequency are boxed and combined by Objects.hash; font feature settings
        // are not part of the hash.
        final Object[] objArray_values_1 = new Object[11];
        objArray_values_1[0] = textPaint.getTextSize();
        objArray_values_1[1] = textPaint.getTextScaleX();
        objArray_values_1[2] = textPaint.getTextSkewX();
        objArray_values_1[3] = textPaint.getLetterSpacing();
        objArray_values_1[4] = textPaint.getFlags();
        objArray_values_1[5] = textPaint.getTextLocales();
        objArray_values_1[6] = textPaint.getTypeface();
        objArray_values_1[7] = textPaint.isElegantTextHeight();
        objArray_values_1[8] = this.direction;
        objArray_values_1[9] = this.breakStrategy;
        objArray_values_1[10] = this.hyphenationFrequency;
        final int int_hash = Objects.hash(objArray_values_1);
        return int_hash;
    }

    @Override
    public final boolean equals(final Object latestParams) {
        if (latestParams == this) {
            return true;
        }
        // Null and other types are unequal; the identity check above lets an instance equal itself
        // without reading its paint.
        if (!(latestParams instanceof TextLayoutParams)) {
            return false;
        }
        final TextLayoutParams intrinsicParams = (TextLayoutParams) latestParams;
        final int value_breakStrategy = intrinsicParams.breakStrategy;
        final Paint paint = intrinsicParams.paint;
        // The integer fields are compared before any paint getter is called.
        if (this.breakStrategy != value_breakStrategy) {
            return false;
        }
        if (this.hyphenationFrequency != intrinsicParams.hyphenationFrequency) {
            return false;
        }
        final Paint textPaint = this.paint;
        // Float fields use !=, so a NaN value never matches, even against a NaN in another
        // instance.
        if (textPaint.getTextSize() != paint.getTextSize()) {
            return false;
        }
        if (textPaint.getTextScaleX() != paint.getTextScaleX()) {
            return false;
        }
        if (textPaint.getTextSkewX() != paint.getTextSkewX()) {
            return false;
        }
        if (textPaint.getLetterSpacing() != paint.getLetterSpacing()) {
            return false;
        }
        // TextUtils.equals treats two null feature strings as equal.
        if (!TextUtils.equals(textPaint.getFontFeatureSettings(), paint.getFontFeatureSettings())) {
            return false;
        }
        if (textPaint.getFlags() != paint.getFlags()) {
            return false;
        }
        if (!textPaint.getTextLocales().equals(paint.getTextLocales())) {
            return false;
        }
        // Typefaces match when both are null or when equals holds; a null on one side only is
        // unequal.
        if (textPaint.getTypeface() == null) {
            if (paint.getTypeface() != null) {
                return false;
            }
        } else if (!textPaint.getTypeface().equals(paint.getTypeface())) {
            return false;
        }
        // Direction heuristics are compared by reference, so they match only when both hold the
        // same object.
        if (this.direction != intrinsicParams.direction) {
            return false;
        }
        return true;
    }

    /**
     * Stores the four inputs as given; the paint is held by reference, so later changes to it
     * change equality and hash.
     */
    public TextLayoutParams(final TextPaint textPaint, final TextDirectionHeuristic textDir, final int strategy, final int frequency) {
        if (Build.VERSION.SDK_INT >= 29) {
            new PrecomputedText.Params.Builder(textPaint).setBreakStrategy(strategy).setHyphenationFrequency(frequency).setTextDirection(textDir).build();
        }
        this.paint = textPaint;
        this.direction = textDir;
        this.breakStrategy = strategy;
        this.hyphenationFrequency = frequency;
    }

    /**
     * Copies the four values out of the given Params; the paint is whatever getTextPaint returns.
     */
    public TextLayoutParams(final PrecomputedText.Params params) {
        this.paint = params.getTextPaint();
        this.direction = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }
    
public final TextPaint paint;
public final TextDirectionHeuristic direction;
public final int breakStrategy;
public final int hyphenationFrequency;
}
