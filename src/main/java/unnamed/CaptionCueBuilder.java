/*
 * Wraps caption text and its placement into one Cue and keeps an index beside it. The constructor
 * maps its inputs onto fixed Cue argument slots. Slots it has no input for get null, zero or fixed
 * constants. The window color is taken from the background flag.
 */
package unnamed;

import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;

public final class CaptionCueBuilder{
    public static final SharedLambda LAMBDA = new SharedLambda(4);
    public final Cue cue;
    public final int index;


    public CaptionCueBuilder(SpannableStringBuilder text, Layout.Alignment textAlign, float line,
                             int lineType, float position, int positionAnchor, boolean hasBackground,
                             int backgroundColor, int index) {
        // Without a background the window color is black, whatever backgroundColor holds.
        // hasBackground is still passed through, so the Cue also receives false.
        int windowColor = hasBackground ? backgroundColor : Color.BLACK;
        cue =
                new Cue(
                        text,
                        textAlign,
                        null,
                        null,
                        line,
                        0,
                        lineType,
                        position,
                        positionAnchor,
                        Integer.MIN_VALUE,
                        -3.4028235E38F,
                        -3.4028235E38F,
                        -3.4028235E38F,
                        hasBackground,
                        windowColor,
                        Integer.MIN_VALUE,
                        0.0F,
                        0);
        this.index = index;
    }

}
