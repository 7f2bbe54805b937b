/*
 * Contract for a frame with a timestamp, an id and a size, plus coroutine-style prepare and
 * process steps that take a Continuation.
 */
package unnamed;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;

public interface VideoFrame
{
    long getTimestamp();

    long getId();

    int getWidth();

    int getHeight();

    Object process(Bitmap sourceBitmap, Continuation continuation);

    Object prepare(Continuation continuation);

}
