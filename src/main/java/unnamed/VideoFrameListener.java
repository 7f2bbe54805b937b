/*
 * Single-method callback that receives two long times, a media3 Format and a MediaFormat.
 */
package unnamed;

import android.media.MediaFormat;

public interface VideoFrameListener {
    void onVideoFrame(long firstTime, long secondTime, androidx.media3.common.Format thumbnailBitmap, MediaFormat mediaFormat);
}
