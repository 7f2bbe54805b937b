/*
 * Paints an action bar container's background by calling draw on members of the container. When
 * the container's R flag is set, only Q is drawn, and Q also supplies the outline. Otherwise O is
 * drawn, then P is drawn on top when S is also set, and O alone supplies the outline. Alpha and
 * color-filter calls are ignored, and opacity is reported as unknown.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ActionBarContainer;

public final class ActionBarBackgroundDrawable extends Drawable
{

    @NonNull public final ActionBarContainer container;


    public ActionBarBackgroundDrawable(@NonNull ActionBarContainer container)
    {
        this.container = container;
    }


    @Override
    public void draw(@NonNull Canvas canvas)
    {
        // A null member is skipped rather than drawn, so with R set and Q null nothing is painted.
        if (container.R) {
            if (container.Q != null) {
                container.Q.draw(canvas);
            }
        } else {
            if (container.O != null) {
                container.O.draw(canvas);
            }
            // P is drawn after O, so it paints over it, and only while S is true.
            if (container.P != null && container.S) {
                container.P.draw(canvas);
            }
        }
    }

    @Override
    public void setAlpha(int alpha)
    {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter)
    {

    }

    @Override
    public int getOpacity()
    {
        // UNKNOWN is reported because the painted content comes from the container's members, not
        // from this object.
        return PixelFormat.UNKNOWN;
    }


    @Override
    public void getOutline(@NonNull Outline outline)
    {
        // P never contributes to the outline, even when it is drawn.
        if (container.R) {
            if (container.Q != null) {
                container.Q.getOutline(outline);
            }
        } else {
            if (container.O != null) {
                container.O.getOutline(outline);
            }
        }
    }

}
