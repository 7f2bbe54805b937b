/*
 * Holds one snapshot of subtitle styling and timing settings in final fields, plus a map of extra
 * raw entries. copy builds a changed instance, choosing per field between the source's value and
 * an argument by a bit mask. toMpvOptions flattens the state into a string-keyed map layered over
 * the raw entries and wraps it in PlayerSettings. equals, hashCode and toString each cover all 25
 * fields, so a new field has to be added to each of them as well as to copy and toMpvOptions.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class SubtitleSettingsState {
    public final double scale;

    public final String fontName;
    public final String fontDisplayName;
    public final String fontDir;
    public final String color;

    public final double borderSize;
    public final String borderColor;
    public final String shadowColor;
    public final double shadowOffset;
    public final double opacity;
    public final double delaySeconds;
    public final int position;
    public final int secondaryPosition;
    public final double secondaryScale;
    public final double secondaryDelaySeconds;
    public final AssOverrideMode secondaryAssOverrideMode;
    public final String alignX;
    public final String alignY;

    public final double marginX, marginY;
    public final boolean bold, italic;
    /**
     * Kept as free text, unlike the enum-typed assOverrideMode, and written out unchanged under
     * subtitleOverrideMode.
     */
    public final String overrideMode;
    public final AssOverrideMode assOverrideMode;

    /**
     * Entries not modeled as fields; toMpvOptions starts from a copy of this map, and
     * isMpvStretchImageSubsToScreen reads one flag from it.
     */
    public final Map otherRaw;

    public SubtitleSettingsState(double scale, String fontName, String fontDisplayName, String fontDir, String color,
            double borderSize, String borderColor, String shadowColor, double shadowOffset,
            double opacity, double delaySeconds, int position, int secondaryPosition, double secondaryScale,
            double secondaryDelaySeconds, AssOverrideMode secondaryAssOverrideMode, String alignX, String alignY,
            double marginX, double marginY, boolean bold, boolean italic,
            String overrideMode, AssOverrideMode assOverrideMode, Map otherRaw) {
        // Only the two mode enums and the raw map are checked for null; every String field is
        // stored as given.
        Objects.requireNonNull(secondaryAssOverrideMode);
        Objects.requireNonNull(assOverrideMode);
        Objects.requireNonNull(otherRaw);
        this.scale = scale;
        this.fontName = fontName;
        this.fontDisplayName = fontDisplayName;
        this.fontDir = fontDir;
        this.color = color;
        this.borderSize = borderSize;
        this.borderColor = borderColor;
        this.shadowColor = shadowColor;
        this.shadowOffset = shadowOffset;
        this.opacity = opacity;
        this.delaySeconds = delaySeconds;
        this.position = position;
        this.secondaryPosition = secondaryPosition;
        this.secondaryScale = secondaryScale;
        this.secondaryDelaySeconds = secondaryDelaySeconds;
        this.secondaryAssOverrideMode = secondaryAssOverrideMode;
        this.alignX = alignX;
        this.alignY = alignY;
        this.marginX = marginX;
        this.marginY = marginY;
        this.bold = bold;
        this.italic = italic;
        this.overrideMode = overrideMode;
        this.assOverrideMode = assOverrideMode;
        this.otherRaw = otherRaw;
    }

    // Each set bit in mask keeps the source's value for the matching field instead of the argument.
    public static SubtitleSettingsState copy(SubtitleSettingsState source, double scale, String fontName, String fontDisplayName, String fontDir, String color, double borderSize, double shadowOffset, double delaySeconds, int position, int secondaryPosition, double secondaryScale, double secondaryDelaySeconds, AssOverrideMode secondaryAssOverrideMode, boolean bold, AssOverrideMode assOverrideMode, Map otherRaw, int mask) {
        // Bits follow constructor parameter order, one per field, starting at 1 for scale; for
        // example, mask 3 keeps the source's scale and fontName and takes every other offered
        // field from the arguments.
        double newScale;
        if ((mask & 1) != 0) newScale = source.scale;
        else {
            newScale = scale;
        }
        String newFontName;
        if ((mask & 2) != 0) newFontName = source.fontName;
        else {
            newFontName = fontName;
        }
        String newFontDisplayName;
        if ((mask & 4) != 0) newFontDisplayName = source.fontDisplayName;
        else {
            newFontDisplayName = fontDisplayName;
        }
        String newFontDir;
        if ((mask & 8) != 0) newFontDir = source.fontDir;
        else {
            newFontDir = fontDir;
        }
        String newColor;
        if ((mask & 16) != 0) newColor = source.color;
        else {
            newColor = color;
        }
        double newBorderSize;
        if ((mask & 32) != 0) newBorderSize = source.borderSize;
        else {
            newBorderSize = borderSize;
        }
        // borderColor and shadowColor have no parameter, so their bits 64 and 128 are never read
        // and both always come from source; the same holds for opacity (512), alignX, alignY,
        // marginX and marginY (65536 to 524288), italic (2097152) and overrideMode (4194304).
        String borderColor = source.borderColor;
        String shadowColor = source.shadowColor;
        double newShadowOffset;
        if ((mask & 256) != 0) newShadowOffset = source.shadowOffset;
        else {
            newShadowOffset = shadowOffset;
        }
        double opacity = source.opacity;
        double newDelaySeconds;
        if ((mask & 1024) != 0) newDelaySeconds = source.delaySeconds;
        else {
            newDelaySeconds = delaySeconds;
        }
        int newPosition;
        if ((mask & 2048) != 0) newPosition = source.position;
        else {
            newPosition = position;
        }
        int newSecondaryPosition;
        if ((mask & 4096) != 0) newSecondaryPosition = source.secondaryPosition;
        else {
            newSecondaryPosition = secondaryPosition;
        }
        double newSecondaryScale;
        if ((mask & 8192) != 0) newSecondaryScale = source.secondaryScale;
        else {
            newSecondaryScale = secondaryScale;
        }
        double newSecondaryDelaySeconds;
        if ((mask & 16384) != 0) newSecondaryDelaySeconds = source.secondaryDelaySeconds;
        else {
            newSecondaryDelaySeconds = secondaryDelaySeconds;
        }
        AssOverrideMode newSecondaryAssOverrideMode;
        if ((mask & 32768) != 0) newSecondaryAssOverrideMode = source.secondaryAssOverrideMode;
        else {
            newSecondaryAssOverrideMode = secondaryAssOverrideMode;
        }
        String alignX = source.alignX;
        String alignY = source.alignY;
        double marginX = source.marginX;
        double marginY = source.marginY;
        boolean newBold;
        // bold sits at bit 1048576, which is 2 to the 20th, because the unused bits 16 to 19 still
        // belong to alignX, alignY, marginX and marginY.
        if ((mask & 1048576) != 0) newBold = source.bold;
        else {
            newBold = bold;
        }
        boolean italic = source.italic;
        String overrideMode = source.overrideMode;
        AssOverrideMode newAssOverrideMode;
        if ((mask & 8388608) != 0) newAssOverrideMode = source.assOverrideMode;
        else {
            newAssOverrideMode = assOverrideMode;
        }
        Map newOtherRaw;
        // otherRaw is the 25th field, at bit 16777216; either way the new state holds the chosen
        // map instance itself, not a copy.
        if ((mask & 16777216) != 0) newOtherRaw = source.otherRaw;
        else {
            newOtherRaw = otherRaw;
        }
        // A null mode or map argument passes only when its mask bit selects the source's value;
        // otherwise these checks throw NullPointerException before any construction.
        Objects.requireNonNull(source);
        Objects.requireNonNull(newSecondaryAssOverrideMode);
        Objects.requireNonNull(newAssOverrideMode);
        Objects.requireNonNull(newOtherRaw);
        return new SubtitleSettingsState(newScale, newFontName, newFontDisplayName, newFontDir, newColor, newBorderSize, borderColor, shadowColor, newShadowOffset, opacity, newDelaySeconds, newPosition, newSecondaryPosition, newSecondaryScale, newSecondaryDelaySeconds, newSecondaryAssOverrideMode, alignX, alignY, marginX, marginY, newBold, italic, overrideMode, newAssOverrideMode, newOtherRaw);
    }

    public final boolean isMpvStretchImageSubsToScreen() {
        Boolean bool;
        // Any value that is not a Boolean, including a missing key, a null or the string "true",
        // counts as false.
        Object obj = this.otherRaw.get("subtitleMpvStretchImageSubsToScreen");
        if (obj instanceof Boolean) {
            bool = (Boolean) obj;
        } else {
            bool = null;
        }
        return bool != null ? bool.booleanValue() : false;
    }

    public final PlayerSettings toMpvOptions() {
        // Copying first leaves otherRaw untouched and lets each named field below overwrite a raw
        // entry with the same key, so the modeled fields win over otherRaw.
        HashMap hm = new HashMap((Map) this.otherRaw);
        hm.put("subtitleScale", Double.valueOf(this.scale));
        hm.put("subtitleFont", this.fontName);
        hm.put("subtitleFontDisplayName", this.fontDisplayName);
        hm.put("subtitleFontDir", this.fontDir);
        hm.put("subtitleColor", this.color);
        hm.put("subtitleBorderSize", Double.valueOf(this.borderSize));
        hm.put("subtitleBorderColor", this.borderColor);
        hm.put("subtitleShadowColor", this.shadowColor);
        hm.put("subtitleShadowOffset", Double.valueOf(this.shadowOffset));
        hm.put("subtitleOpacity", Double.valueOf(this.opacity));
        hm.put("subtitleDelaySeconds", Double.valueOf(this.delaySeconds));
        // Both positions go in as Integer while every other number goes in as Double, so a reader
        // of these keys gets a different boxed type for them.
        hm.put("subtitlePosition", Integer.valueOf(this.position));
        hm.put("subtitleSecondaryPosition", Integer.valueOf(this.secondaryPosition));
        hm.put("subtitleSecondaryScale", Double.valueOf(this.secondaryScale));
        hm.put("subtitleSecondaryDelaySeconds", Double.valueOf(this.secondaryDelaySeconds));
        // The two mode enums are written as their value field rather than as the enum constant
        // itself.
        hm.put("subtitleSecondaryMpvAssOverrideMode", this.secondaryAssOverrideMode.value);
        hm.put("subtitleAlignX", this.alignX);
        hm.put("subtitleAlignY", this.alignY);
        hm.put("subtitleMarginX", Double.valueOf(this.marginX));
        hm.put("subtitleMarginY", Double.valueOf(this.marginY));
        hm.put("subtitleBold", Boolean.valueOf(this.bold));
        hm.put("subtitleItalic", Boolean.valueOf(this.italic));
        hm.put("subtitleOverrideMode", this.overrideMode);
        hm.put("subtitleMpvAssOverrideMode", this.assOverrideMode.value);
        // The map is built anew on each call, so nothing later done to it reaches otherRaw.
        return new PlayerSettings(hm);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Doubles go through Double.compare, so two NaN values count as equal while 0.0 and
            // -0.0 do not; the two mode enums are compared by identity.
            return (obj instanceof SubtitleSettingsState) && Double.compare(this.scale, ((SubtitleSettingsState) obj).scale) == 0 && this.fontName.equals(((SubtitleSettingsState) obj).fontName) && this.fontDisplayName.equals(((SubtitleSettingsState) obj).fontDisplayName) && this.fontDir.equals(((SubtitleSettingsState) obj).fontDir) && this.color.equals(((SubtitleSettingsState) obj).color) && Double.compare(this.borderSize, ((SubtitleSettingsState) obj).borderSize) == 0 && this.borderColor.equals(((SubtitleSettingsState) obj).borderColor) && this.shadowColor.equals(((SubtitleSettingsState) obj).shadowColor) && Double.compare(this.shadowOffset, ((SubtitleSettingsState) obj).shadowOffset) == 0 && Double.compare(this.opacity, ((SubtitleSettingsState) obj).opacity) == 0 && Double.compare(this.delaySeconds, ((SubtitleSettingsState) obj).delaySeconds) == 0 && this.position == ((SubtitleSettingsState) obj).position && this.secondaryPosition == ((SubtitleSettingsState) obj).secondaryPosition && Double.compare(this.secondaryScale, ((SubtitleSettingsState) obj).secondaryScale) == 0 && Double.compare(this.secondaryDelaySeconds, ((SubtitleSettingsState) obj).secondaryDelaySeconds) == 0 && this.secondaryAssOverrideMode == ((SubtitleSettingsState) obj).secondaryAssOverrideMode && this.alignX.equals(((SubtitleSettingsState) obj).alignX) && this.alignY.equals(((SubtitleSettingsState) obj).alignY) && Double.compare(this.marginX, ((SubtitleSettingsState) obj).marginX) == 0 && Double.compare(this.marginY, ((SubtitleSettingsState) obj).marginY) == 0 && this.bold == ((SubtitleSettingsState) obj).bold && this.italic == ((SubtitleSettingsState) obj).italic && this.overrideMode.equals(((SubtitleSettingsState) obj).overrideMode) && this.assOverrideMode == ((SubtitleSettingsState) obj).assOverrideMode && Equality.areEqual(this.otherRaw, ((SubtitleSettingsState) obj).otherRaw);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with scale innermost, passing 31 to each helper
        // step; the two mode enums' hashes are added directly, and otherRaw's hash is added last,
        // outside the final multiply by 31.
        return this.otherRaw.hashCode() + ((this.assOverrideMode.hashCode() + FloatHashing.mixHash(HashUtil.mixBoolean(HashUtil.mixBoolean(HashUtils.hashDouble(this.marginY, HashUtils.hashDouble(this.marginX, FloatHashing.mixHash(FloatHashing.mixHash((HashUtils.hashDouble(this.secondaryDelaySeconds, HashUtils.hashDouble(this.secondaryScale, FloatHashing.hashInt(this.secondaryPosition, FloatHashing.hashInt(this.position, HashUtils.hashDouble(this.delaySeconds, HashUtils.hashDouble(this.opacity, HashUtils.hashDouble(this.shadowOffset, FloatHashing.mixHash(FloatHashing.mixHash(HashUtils.hashDouble(this.borderSize, FloatHashing.mixHash(FloatHashing.mixHash(FloatHashing.mixHash(FloatHashing.mixHash(Double.hashCode(this.scale) * 31, 31, this.fontName), 31, this.fontDisplayName), 31, this.fontDir), 31, this.color), 31), 31, this.borderColor), 31, this.shadowColor), 31), 31), 31), 31), 31), 31), 31) + this.secondaryAssOverrideMode.hashCode()) * 31, 31, this.alignX), 31, this.alignY), 31), 31), 31, this.bold), 31, this.italic), 31, this.overrideMode)) * 31);
    }

    @Override
    public final String toString() {
        // Lists every field as name=value in declaration order inside SubtitleSettingsState(...),
        // with otherRaw printed through the map's own toString.
        StringBuilder sb = new StringBuilder("SubtitleSettingsState(scale=");
        sb.append(this.scale);
        sb.append(", fontName=");
        sb.append(this.fontName);
        sb.append(", fontDisplayName=");
        sb.append(this.fontDisplayName);
        sb.append(", fontDir=");
        sb.append(this.fontDir);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(", borderSize=");
        sb.append(this.borderSize);
        sb.append(", borderColor=");
        sb.append(this.borderColor);
        sb.append(", shadowColor=");
        sb.append(this.shadowColor);
        sb.append(", shadowOffset=");
        sb.append(this.shadowOffset);
        sb.append(", opacity=");
        sb.append(this.opacity);
        sb.append(", delaySeconds=");
        sb.append(this.delaySeconds);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(", secondaryPosition=");
        sb.append(this.secondaryPosition);
        sb.append(", secondaryScale=");
        sb.append(this.secondaryScale);
        sb.append(", secondaryDelaySeconds=");
        sb.append(this.secondaryDelaySeconds);
        sb.append(", secondaryAssOverrideMode=");
        sb.append(this.secondaryAssOverrideMode);
        sb.append(", alignX=");
        sb.append(this.alignX);
        sb.append(", alignY=");
        sb.append(this.alignY);
        sb.append(", marginX=");
        sb.append(this.marginX);
        sb.append(", marginY=");
        sb.append(this.marginY);
        sb.append(", bold=");
        sb.append(this.bold);
        sb.append(", italic=");
        sb.append(this.italic);
        sb.append(", overrideMode=");
        sb.append(this.overrideMode);
        sb.append(", assOverrideMode=");
        sb.append(this.assOverrideMode);
        sb.append(", otherRaw=");
        sb.append(this.otherRaw);
        sb.append(')');
        return sb.toString();
    }
}
