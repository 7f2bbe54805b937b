/*
 * Fans each video-frame metadata callback out to two listeners with identical arguments. The
 * format listener is called before the render listener, and if it throws, the render listener is
 * not reached for that frame.
 */
package unnamed;

import android.media.MediaFormat;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.video.VideoFrameMetadataListener;

public final class MediaFormatTee implements VideoFrameMetadataListener {
   public final VideoFrameMetadataListener renderListener;
   public final VideoFrameMetadataListener formatListener;

   public MediaFormatTee(VideoFrameMetadataListener renderListener, VideoFrameMetadataListener formatListener) {
      this.renderListener = renderListener;
      this.formatListener = formatListener;
   }

   @Override
   public final void onVideoFrameAboutToBeRendered(long presentationTimeUs, long releaseTimeNs, Format format, MediaFormat mediaFormat) {
      this.formatListener.onVideoFrameAboutToBeRendered(presentationTimeUs, releaseTimeNs, format, mediaFormat);
      this.renderListener.onVideoFrameAboutToBeRendered(presentationTimeUs, releaseTimeNs, format, mediaFormat);
   }
}
