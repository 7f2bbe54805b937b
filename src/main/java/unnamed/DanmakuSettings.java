/*
 * Immutable record of fifteen danmaku overlay settings, from the on/off switch and timing delay
 * through line limits, font size, opacity, scroll speed and stroke width to three behaviour flags.
 * coerced() works through the masked static copy, keeping the boolean fields and bounding each
 * numeric field with ModifierUtil.coerceIn. toMap() exports the same fields as a map keyed by
 * field name. equals checks every field, and hashCode and toString are built from every field.
 */
package unnamed;

import java.util.Map;

public final class DanmakuSettings {
    public static final TaggedInstance COMPANION = new TaggedInstance(14);
    /**
     * Arguments follow constructor order: enabled, delay 0, topOffset 0.04, lineHeight 1.25, 15
     * scroll lines, 4 top and 4 bottom lines, fontSize 16, opacity 1, speed 1, no bold,
     * strokeWidth 0, no merging, and overlap prevention and heatmap on. Every numeric value lies
     * inside the range coerced() applies.
     */
    public static final DanmakuSettings DEFAULT = new DanmakuSettings(true, 0.0f, 0.04f, 1.25f, 15, 4, 4, 16.0f, 1.0f, 1.0f, false, 0.0f, false, true, true);
    public final boolean mergeDuplicates;
    public final boolean preventOverlap;
    public final boolean enabled;
    public final float delay;
    public final float topOffset;
    public final float lineHeight;
    public final int maxScrollLines;
    public final int maxTopLines;
    public final int maxBottomLines;
    public final float fontSize;
    public final float opacity;
    public final float speed;
    public final boolean bold;
    public final float strokeWidth;
    public final boolean showHeatmap;

    /**
     * Mask 29697 is 16384+8192+4096+1024+1, which sets bits 0, 10, 12, 13 and 14. That means
     * enabled, bold, mergeDuplicates, preventOverlap and showHeatmap come from this unchanged, and
     * the false literals in those positions are ignored. The ten numeric fields take the coerceIn
     * results instead, with bounds such as -30..30 for delay, 0..30 for maxScrollLines and 12..36
     * for fontSize.
     */
    public DanmakuSettings coerced() {
        return copy(this, false, ModifierUtil.coerceIn(this.delay, -30.0f, 30.0f), ModifierUtil.coerceIn(this.topOffset, 0.0f, 0.3f), ModifierUtil.coerceIn(this.lineHeight, 1.0f, 2.0f), ModifierUtil.coerceIn(this.maxScrollLines, 0, 30), ModifierUtil.coerceIn(this.maxTopLines, 0, 15), ModifierUtil.coerceIn(this.maxBottomLines, 0, 15), ModifierUtil.coerceIn(this.fontSize, 12.0f, 36.0f), ModifierUtil.coerceIn(this.opacity, 0.0f, 1.0f), ModifierUtil.coerceIn(this.speed, 0.5f, 2.0f), false, ModifierUtil.coerceIn(this.strokeWidth, 0.0f, 10.0f), false, false, false, 29697);
    }

    /**
     * Floats are widened to Double, so values show the float's exact binary value: 0.04f becomes
     * 0.03999999910593033. Ints stay Integer and booleans stay Boolean. Each key is the field's
     * own name, so readers must use these spellings.
     */
    public Map toMap() {
        return MapFactory.mapOf(new Pair2[]{new Pair2("enabled", Boolean.valueOf(this.enabled)), new Pair2("delay", Double.valueOf(this.delay)), new Pair2("topOffset", Double.valueOf(this.topOffset)), new Pair2("lineHeight", Double.valueOf(this.lineHeight)), new Pair2("maxScrollLines", Integer.valueOf(this.maxScrollLines)), new Pair2("maxTopLines", Integer.valueOf(this.maxTopLines)), new Pair2("maxBottomLines", Integer.valueOf(this.maxBottomLines)), new Pair2("fontSize", Double.valueOf(this.fontSize)), new Pair2("opacity", Double.valueOf(this.opacity)), new Pair2("speed", Double.valueOf(this.speed)), new Pair2("bold", Boolean.valueOf(this.bold)), new Pair2("strokeWidth", Double.valueOf(this.strokeWidth)), new Pair2("mergeDuplicates", Boolean.valueOf(this.mergeDuplicates)), new Pair2("preventOverlap", Boolean.valueOf(this.preventOverlap)), new Pair2("showHeatmap", Boolean.valueOf(this.showHeatmap))});
    }

    /**
     * Stores the arguments as given with no range check; call coerced() to bound them.
     */
    public DanmakuSettings(boolean enabled, float delay, float topOffset, float lineHeight, int maxScrollLines, int maxTopLines, int maxBottomLines, float fontSize, float opacity, float speed, boolean bold, float strokeWidth, boolean mergeDuplicates, boolean preventOverlap, boolean showHeatmap) {
        this.enabled = enabled;
        this.delay = delay;
        this.topOffset = topOffset;
        this.lineHeight = lineHeight;
        this.maxScrollLines = maxScrollLines;
        this.maxTopLines = maxTopLines;
        this.maxBottomLines = maxBottomLines;
        this.fontSize = fontSize;
        this.opacity = opacity;
        this.speed = speed;
        this.bold = bold;
        this.strokeWidth = strokeWidth;
        this.mergeDuplicates = mergeDuplicates;
        this.preventOverlap = preventOverlap;
        this.showHeatmap = showHeatmap;
    }

    /** Copies {@code danmakuSettings}; every bit set in {@code mask} keeps the original value of that field. */
    public static DanmakuSettings copy(DanmakuSettings danmakuSettings, boolean enabled, float delay, float topOffset, float lineHeight, int maxScrollLines, int maxTopLines, int maxBottomLines, float fontSize, float opacity, float speed, boolean bold, float strokeWidth, boolean mergeDuplicates, boolean preventOverlap, boolean showHeatmap, int mask) {
        // Bit k of mask selects the k-th field in constructor order, from bit 0 (1) for enabled up
        // to bit 14 (16384) for showHeatmap. For example, mask 2 keeps only delay from the source
        // and takes the other fourteen fields from the arguments.
        boolean newEnabled = (mask & 1) == 0 ? enabled : danmakuSettings.enabled;
        float newDelay = (mask & 2) == 0 ? delay : danmakuSettings.delay;
        float newTopOffset = (mask & 4) == 0 ? topOffset : danmakuSettings.topOffset;
        float newLineHeight = (mask & 8) == 0 ? lineHeight : danmakuSettings.lineHeight;
        int newMaxScrollLines = (mask & 16) == 0 ? maxScrollLines : danmakuSettings.maxScrollLines;
        int newMaxTopLines = (mask & 32) == 0 ? maxTopLines : danmakuSettings.maxTopLines;
        int newMaxBottomLines = (mask & 64) == 0 ? maxBottomLines : danmakuSettings.maxBottomLines;
        float newFontSize = (mask & 128) == 0 ? fontSize : danmakuSettings.fontSize;
        float newOpacity = (mask & 256) == 0 ? opacity : danmakuSettings.opacity;
        float newSpeed = (mask & 512) == 0 ? speed : danmakuSettings.speed;
        boolean newBold = (mask & 1024) == 0 ? bold : danmakuSettings.bold;
        float newStrokeWidth = (mask & 2048) == 0 ? strokeWidth : danmakuSettings.strokeWidth;
        boolean newMergeDuplicates = (mask & 4096) == 0 ? mergeDuplicates : danmakuSettings.mergeDuplicates;
        boolean newPreventOverlap = (mask & 8192) == 0 ? preventOverlap : danmakuSettings.preventOverlap;
        boolean newShowHeatmap = (mask & 16384) == 0 ? showHeatmap : danmakuSettings.showHeatmap;
        // Forces a NullPointerException for a null source even when mask is 0, since in that case
        // none of the reads above touched it.
        danmakuSettings.getClass();
        return new DanmakuSettings(newEnabled, newDelay, newTopOffset, newLineHeight, newMaxScrollLines, newMaxTopLines, newMaxBottomLines, newFontSize, newOpacity, newSpeed, newBold, newStrokeWidth, newMergeDuplicates, newPreventOverlap, newShowHeatmap);
    }

    /**
     * Floats go through Float.compare rather than ==, so two NaN values count as equal while 0.0f
     * and -0.0f differ. The other fields use direct comparison, and checks stop at the first field
     * that differs.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DanmakuSettings)) {
            return false;
        }
        DanmakuSettings other = (DanmakuSettings) o;
        if (this.enabled != other.enabled) {
            return false;
        }
        if (Float.compare(this.delay, other.delay) != 0) {
            return false;
        }
        if (Float.compare(this.topOffset, other.topOffset) != 0) {
            return false;
        }
        if (Float.compare(this.lineHeight, other.lineHeight) != 0) {
            return false;
        }
        if (this.maxScrollLines != other.maxScrollLines) {
            return false;
        }
        if (this.maxTopLines != other.maxTopLines) {
            return false;
        }
        if (this.maxBottomLines != other.maxBottomLines) {
            return false;
        }
        if (Float.compare(this.fontSize, other.fontSize) != 0) {
            return false;
        }
        if (Float.compare(this.opacity, other.opacity) != 0) {
            return false;
        }
        if (Float.compare(this.speed, other.speed) != 0) {
            return false;
        }
        if (this.bold != other.bold) {
            return false;
        }
        if (Float.compare(this.strokeWidth, other.strokeWidth) != 0) {
            return false;
        }
        if (this.mergeDuplicates != other.mergeDuplicates) {
            return false;
        }
        if (this.preventOverlap != other.preventOverlap) {
            return false;
        }
        return this.showHeatmap == other.showHeatmap;
    }

    /**
     * Starts from enabled times 31 and folds each later field, in constructor order, into the
     * running result with multiplier 31 through the FloatHashing and HashUtil helpers. showHeatmap
     * is added last without a further multiply.
     */
    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.enabled) * 31;
        result = FloatHashing.hashFloat(this.delay, result, 31);
        result = FloatHashing.hashFloat(this.topOffset, result, 31);
        result = FloatHashing.hashFloat(this.lineHeight, result, 31);
        result = FloatHashing.hashInt(this.maxScrollLines, result, 31);
        result = FloatHashing.hashInt(this.maxTopLines, result, 31);
        result = FloatHashing.hashInt(this.maxBottomLines, result, 31);
        result = FloatHashing.hashFloat(this.fontSize, result, 31);
        result = FloatHashing.hashFloat(this.opacity, result, 31);
        result = HashUtil.mixBoolean(FloatHashing.hashFloat(this.speed, result, 31), 31, this.bold);
        result = HashUtil.mixBoolean(HashUtil.mixBoolean(FloatHashing.hashFloat(this.strokeWidth, result, 31), 31, this.mergeDuplicates), 31, this.preventOverlap);
        return Boolean.hashCode(this.showHeatmap) + result;
    }

    /**
     * The HashUtil calls receive value, label, value, label in that sequence, and the direct
     * appends resume right after the last label each call is given. Labels and values therefore
     * stay paired only if this order is kept.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DanmakuSettings(enabled=");
        builder.append(this.enabled);
        builder.append(", delay=");
        builder.append(this.delay);
        builder.append(", topOffset=");
        HashUtil.appendFloats(builder, this.topOffset, ", lineHeight=", this.lineHeight, ", maxScrollLines=");
        HashUtil.appendFields(builder, this.maxScrollLines, ", maxTopLines=", this.maxTopLines, ", maxBottomLines=");
        builder.append(this.maxBottomLines);
        builder.append(", fontSize=");
        builder.append(this.fontSize);
        builder.append(", opacity=");
        HashUtil.appendFloats(builder, this.opacity, ", speed=", this.speed, ", bold=");
        return builder.append(this.bold).append(", strokeWidth=").append(this.strokeWidth).append(", mergeDuplicates=").append(this.mergeDuplicates)
                .append(", preventOverlap=").append(this.preventOverlap).append(", showHeatmap=").append(this.showHeatmap).append(")").toString();
    }
}
