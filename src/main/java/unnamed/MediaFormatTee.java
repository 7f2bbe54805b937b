package unnamed;

import android.media.MediaFormat;

public final class MediaFormatTee implements MediaFormatListener {
   public final RenderFormatListener renderListener;
   public final MediaFormatListener formatListener;

   public MediaFormatTee(RenderFormatListener renderListener, MediaFormatListener formatListener) {
      this.renderListener = renderListener;
      this.formatListener = formatListener;
   }

   @Override
   public final void onFormatChanged(long presentationTimeUs, long releaseTimeNs, ChunkInfo format, MediaFormat mediaFormat) {
      // formatListener always runs before renderListener. If the first one throws, the second is
      // not called.
      this.formatListener.onFormatChanged(presentationTimeUs, releaseTimeNs, format, mediaFormat);
      this.renderListener.onFormatChanged(presentationTimeUs, releaseTimeNs, format, mediaFormat);
   }
}
