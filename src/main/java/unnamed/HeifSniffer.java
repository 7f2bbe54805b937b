/*
 * Decoder factory that inspects the leading bytes of a source. It returns an AnimatedImageDecoder
 * for the recognised formats and null for anything else.
 */
package unnamed;

import android.os.Build;

public final class HeifSniffer implements ImageDecoderFactory {
   // Picks the animated decoder for GIF, animated WebP and (API 30+) animated HEIF sources.
   @Override
   public final ImageDecoder create(SourceResult result, ImageRequestOptions options) {
      ByteSource source = result.source.readSource();
      // WebP counts only when RIFF is at offset 0, WEBP at 8, VP8X at 12, and flag bit 0x02 of
      // byte 16 is set. The request(17) call makes sure byte 16 is buffered before getByte reads
      // it.
      if (!source.rangeEquals(0L, ImageHeaders.GIF_HEADER_VARIANT) && !source.rangeEquals(0L, ImageHeaders.GIF_HEADER) && (!source.rangeEquals(0L, ImageHeaders.RIFF_HEADER) || !source.rangeEquals(8L, ImageHeaders.WEBP_HEADER) || !source.rangeEquals(12L, ImageHeaders.VP8X_CHUNK) || !source.request(17L) || (byte) (source.buffer().getByte(16L) & 2) <= 0) && (Build.VERSION.SDK_INT < 30 || !source.rangeEquals(4L, ImageHeaders.FTYP_BOX) || !source.rangeEquals(8L, ImageHeaders.HEIF_BRAND) && !source.rangeEquals(8L, ImageHeaders.HEIF_BRAND_VARIANT) && !source.rangeEquals(8L, ImageHeaders.HEIF_BRAND_EXTENDED))) {
         return null;
      } else {
         return new AnimatedImageDecoder(result.source, options);
      }
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof HeifSniffer;
   }

   @Override
   public final int hashCode() {
      return HeifSniffer.class.hashCode();
   }
}
