/*
 * Turns a SubtitleStyle and caption text into a CaptionStyle: normalized 0–1 coordinates, anchors
 * and alignment from the alignment words, an ARGB color, clamped sizes and a font path. The
 * builder remembers the last font name and its file so repeated builds with one font skip the
 * lookup.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class CaptionStyleBuilder {
    public final Context context;
    public String fontName;
    public File fontFile;

    public CaptionStyleBuilder(Context context_) {
        context = context_;
    }

    public final CaptionStyle buildCaption(SubtitleStyle v, String str) {
        String vertical = v.verticalAlignment;
        // Margins come in thousandths capped at 0.35: 100 gives 0.1, 500 gives 0.35.
        float horizontalMargin = EpisodeMapper.clampFloat((float) (v.horizontalMargin / 1000.0), 0.0F, 0.35F);
        float verticalMargin = EpisodeMapper.clampFloat((float) (v.verticalMargin / 1000.0), 0.0F, 0.35F);
        // linePercent 90 gives 0.9; values outside 0–100 clamp to the ends.
        float position = EpisodeMapper.clampFloat((float) (v.linePercent / 100.0), 0.0F, 1.0F);
        float x_normalizedPosition;
        float y_normalizedPosition;
        String horizontal = v.horizontalAlignment;
        boolean left = Objects2.areEqual(horizontal, "left");

        PositionAnchor center = PositionAnchor.CENTER;
        PositionAnchor end = PositionAnchor.END;
        PositionAnchor start = PositionAnchor.START;

        // Any word but left or right centers horizontally; unknown vertical words anchor at END
        // like bottom.
        PositionAnchor horizontalAnchor = left ? start : (Objects2.areEqual(horizontal, "right") ? end : center);

        PositionAnchor verticalAnchor = Objects2.areEqual(vertical, "top") ? start :
                (Objects2.areEqual(vertical, "center") ? center : end);

        if (Objects2.areEqual(horizontal, "left")) {
            // Margin 0.1 puts left at 0.15, kept within 0.02–0.48, and right at 0.85, kept within
            // 0.52–0.98, so each stays in its half.
            x_normalizedPosition = EpisodeMapper.clampFloat(horizontalMargin + 0.05F, 0.02F, 0.48F);
        } else if (Objects2.areEqual(horizontal, "right")) {
            x_normalizedPosition = EpisodeMapper.clampFloat(0.95F - horizontalMargin, 0.52F, 0.98F);
        } else {
            x_normalizedPosition = 0.5F;
        }

        if (Objects2.areEqual(vertical, "top")) {
            y_normalizedPosition = EpisodeMapper.clampFloat(position + verticalMargin, 0.0F, 1.0F);
        } else {
            if (Objects2.areEqual(vertical, "center")) {
                // Centered captions move away from the nearer screen edge
                float offset;
                // A position of exactly 0.5 takes the added margin.
                if (position <= 0.5F) {
                    offset = verticalMargin;
                } else {
                    offset = -verticalMargin;
                }

                y_normalizedPosition = EpisodeMapper.clampFloat(position + offset, 0.0F, 1.0F);
            } else {
                // Bottom and unknown words subtract: position 0.9 with margin 0.05 gives 0.85.
                y_normalizedPosition = EpisodeMapper.clampFloat(position - verticalMargin, 0.0F, 1.0F);
            }
        }

        TextAlignment alignment = Objects2.areEqual(horizontal, "left") ? TextAlignment.LEFT : (Objects2.areEqual(horizontal, "right") ? TextAlignment.RIGHT : TextAlignment.CENTER);

        String fontName = v.fontName;
        // Otherwise fontFile keeps the previous build's result.
        if (!Objects2.areEqual(fontName, this.fontName)) {
            this.fontName = fontName;
            fontFile = SubtitleFontManager.INSTANCE.findFontFile(
                    SubtitleFontManager.INSTANCE.resolveFontPath(context, fontName)
            );
        }

        // fontScale 1.5 gives 33; results clamp to 6–120.
        float fontSizePx = EpisodeMapper.clampFloat((float) (22.0 * v.fontScale), 6.0F, 120.0F);

        // Opacity 0.5 gives (int)127.5 = 127 in the top byte; the mask below discards textColor's
        // own alpha.
        int alpha = (int) (EpisodeMapper.clampDouble(v.textOpacity, 0.0D, 1.0D) * 255.0) << 24;
        int rgb = v.textColor & 0xFFFFFF;

        // Negative edge widths and shadow offsets become 0, and the path is null when no font file
        // was found.
        CaptionStyle caption = new CaptionStyle(str, x_normalizedPosition, y_normalizedPosition, horizontalAnchor, verticalAnchor, alignment,
                (int) (alpha | rgb), v.edgeColor,
                (float) v.edgeWidth < 0.0F ? 0.0F : (float) v.edgeWidth,
                v.shadowColor,
                (float) v.shadowOffset < 0.0F ? 0.0F : (float) v.shadowOffset,
                fontSizePx, v.bold, v.italic, v.backgroundColor,
                (fontFile != null ? fontFile.getAbsolutePath() : null));

        return caption;
    }
}
