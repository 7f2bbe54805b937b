/*
 * Configures an Android ImageDecoder as soon as the image header is known, using the Coil options
 * held by the request. It stores the decoder in the shared state holder, works out a target width
 * and height, sets a target size when scaling applies, and writes into the result flag whether the
 * image is being downscaled. It then applies allocator, memory policy, color space and alpha
 * settings and clears any post-processor when no animated transformation parameter is present.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.util.Size;

import coil.decode.DecodeUtils;
import coil.request.Options;
import coil.size.Scale;

public final class ImageDecodeHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
   public final ImageHolder state;
   public final RequestHolder request;
   public final BooleanValue result;

   public ImageDecodeHeaderListener(ImageHolder state, RequestHolder request, BooleanValue result) {
      this.state = state;
      this.request = request;
      this.result = result;
   }

   @Override
   public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
      this.state.value = decoder;
      Size size = info.getSize();
      int width = size.getWidth();
      int height = size.getHeight();
      RequestHolder holder = this.request;
      Options options = holder.options;
      coil.size.Size targetSize = options.getSize();
      Scale scale = options.getScale();
      coil.size.Size original = coil.size.Size.ORIGINAL;
      int targetWidth;
      // An ORIGINAL target size keeps the source width; otherwise the requested width is resolved
      // against the scale, and the height below follows the same rule.
      if (CertUtil.areEqual(targetSize, original)) {
         targetWidth = width;
      } else {
         targetWidth = CertUtil.resolveDimension(targetSize.getWidth(), scale);
      }

      options = holder.options;
      targetSize = options.getSize();
      scale = options.getScale();
      int targetHeight;
      if (CertUtil.areEqual(targetSize, original)) {
         targetHeight = height;
      } else {
         targetHeight = CertUtil.resolveDimension(targetSize.getHeight(), scale);
      }

      double multiplier;
      // Resizing is skipped when the image reports no positive size or already matches the target
      // in both dimensions, and then result is left as it was.
      if (width > 0 && height > 0 && (width != targetWidth || height != targetHeight)) {
         multiplier = DecodeUtils.computeSizeMultiplier(width, height, targetWidth, targetHeight, holder.options.getScale());
         boolean downscaled;
         // A multiplier below 1 means downscaling; for example a 2000x1000 image with multiplier
         // 0.5 gets a target size of 1000x500.
         if (multiplier < 1.0D) {
            downscaled = true;
         } else {
            downscaled = false;
         }

         this.result.value = downscaled;
         // A target size is also set when the multiplier is 1 or more but inexact sizes are not
         // allowed, so only then is the image decoded at or above its own size.
         if (downscaled || !holder.options.getAllowInexactSize()) {
            decoder.setTargetSize(MathUtils2.roundToInt((double)width * multiplier), MathUtils2.roundToInt(multiplier * (double)height));
         }
      }

      holder = this.request;
      options = holder.options;
      byte allocator;
      // 3 and 1 are ImageDecoder.ALLOCATOR_HARDWARE and ALLOCATOR_SOFTWARE, so a HARDWARE bitmap
      // config gets hardware memory and every other config gets software memory.
      if (options.getConfig() == Bitmap.Config.HARDWARE) {
         allocator = 3;
      } else {
         allocator = 1;
      }

      decoder.setAllocator(allocator);
      // 1 is MEMORY_POLICY_DEFAULT and 0 is MEMORY_POLICY_LOW_RAM, so allowing RGB 565 lets the
      // decoder trade quality for memory.
      decoder.setMemorySizePolicy(!options.getAllowRgb565() ? 1 : 0);
      ColorSpace colorSpace = options.getColorSpace();
      // With no color space in the options the decoder keeps its own choice.
      if (colorSpace != null) {
         decoder.setTargetColorSpace(colorSpace);
      }

      boolean unpremultiplied;
      if (!options.getPremultipliedAlpha()) {
         unpremultiplied = true;
      } else {
         unpremultiplied = false;
      }

      // Unpremultiplied output is required exactly when premultiplied alpha is turned off.
      decoder.setUnpremultipliedRequired(unpremultiplied);
      Object transformation = options.getParameters().value("coil#animated_transformation");
      if (transformation == null) {
         decoder.setPostProcessor(null);
      } else {
         SqlDataAdapter.throwClassCast();
      }

   }
}
