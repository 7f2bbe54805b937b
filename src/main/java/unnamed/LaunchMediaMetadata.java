/*
 * Immutable record of a media item's container and video stream properties: codec, bitrate, frame
 * rate, dimensions, an optional bit depth and several descriptive strings. equals compares every
 * field in declaration order and stops at the first difference. hashCode folds the fields with the
 * multiply-by-31 scheme. toString prints each field as name=value inside LaunchMediaMetadata(...).
 */
package unnamed;

public final class LaunchMediaMetadata {
   public final String container;
   public final String videoCodec;
   public final long videoBitrate;
   public final double videoFrameRate;
   public final int videoWidth;
   public final int videoHeight;
   /**
    * Boxed, so an unknown bit depth can be null. equals and hashCode both account for that null.
    */
   public final Integer videoBitDepth;
   public final String hdrType;
   public final String videoRange;
   public final String colorSpace;
   public final String videoProfile;
   public final String pixelFormat;

   public LaunchMediaMetadata(String container, String videoCodec, long videoBitrate, double videoFrameRate, int videoWidth, int videoHeight, Integer videoBitDepth, String hdrType, String videoRange, String colorSpace, String videoProfile, String pixelFormat) {
      this.container = container;
      this.videoCodec = videoCodec;
      this.videoBitrate = videoBitrate;
      this.videoFrameRate = videoFrameRate;
      this.videoWidth = videoWidth;
      this.videoHeight = videoHeight;
      this.videoBitDepth = videoBitDepth;
      this.hdrType = hdrType;
      this.videoRange = videoRange;
      this.colorSpace = colorSpace;
      this.videoProfile = videoProfile;
      this.pixelFormat = pixelFormat;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LaunchMediaMetadata)) {
         return false;
      } else {
         LaunchMediaMetadata that = (LaunchMediaMetadata) other;
         // Reference fields go through CertUtil.areEqual, while primitive fields are compared
         // directly.
         if (!CertUtil.areEqual(this.container, that.container)) {
            return false;
         } else if (!CertUtil.areEqual(this.videoCodec, that.videoCodec)) {
            return false;
         } else if (this.videoBitrate != that.videoBitrate) {
            return false;
         } else if (Double.compare(this.videoFrameRate, that.videoFrameRate) != 0) {
            return false;
         } else if (this.videoWidth != that.videoWidth) {
            return false;
         } else if (this.videoHeight != that.videoHeight) {
            return false;
         } else if (!CertUtil.areEqual(this.videoBitDepth, that.videoBitDepth)) {
            return false;
         } else if (!CertUtil.areEqual(this.hdrType, that.hdrType)) {
            return false;
         } else if (!CertUtil.areEqual(this.videoRange, that.videoRange)) {
            return false;
         } else if (!CertUtil.areEqual(this.colorSpace, that.colorSpace)) {
            return false;
         } else if (!CertUtil.areEqual(this.videoProfile, that.videoProfile)) {
            return false;
         } else {
            return CertUtil.areEqual(this.pixelFormat, that.pixelFormat);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Starts from the container's hash, or 0 when it is null. For each following field, the
      // running value is multiplied by 31 and that field's hash is added.
      String text = this.container;
      byte nullHash = 0;
      int fieldHash;
      if (text == null) {
         fieldHash = 0;
      } else {
         fieldHash = text.hashCode();
      }

      // Example: a container of "a" (hash 97) gives 97 * 31 = 3007. With a null codec, hashLong
      // then receives (3007 + 0) * 31 = 93217.
      fieldHash *= 31;
      text = this.videoCodec;
      int hash;
      if (text == null) {
         hash = 0;
      } else {
         hash = text.hashCode();
      }

      // The numeric fields go through helpers that take the value, the running hash and the
      // multiplier 31. Each helper's result becomes the next running hash.
      hash = HashUtil.hashLong(this.videoBitrate, (fieldHash + hash) * 31, 31);
      hash = BuilderHelper.hashDouble(this.videoFrameRate, hash, 31);
      hash = FloatHashing.hashInt(this.videoWidth, hash, 31);
      hash = FloatHashing.hashInt(this.videoHeight, hash, 31);
      Integer bitDepth = this.videoBitDepth;
      if (bitDepth == null) {
         fieldHash = 0;
      } else {
         fieldHash = bitDepth.hashCode();
      }

      hash = (hash + fieldHash) * 31;
      text = this.hdrType;
      if (text == null) {
         fieldHash = 0;
      } else {
         fieldHash = text.hashCode();
      }

      hash = (hash + fieldHash) * 31;
      text = this.videoRange;
      if (text == null) {
         fieldHash = 0;
      } else {
         fieldHash = text.hashCode();
      }

      hash = (hash + fieldHash) * 31;
      text = this.colorSpace;
      if (text == null) {
         fieldHash = 0;
      } else {
         fieldHash = text.hashCode();
      }

      hash = (hash + fieldHash) * 31;
      text = this.videoProfile;
      if (text == null) {
         fieldHash = 0;
      } else {
         fieldHash = text.hashCode();
      }

      hash = (hash + fieldHash) * 31;
      text = this.pixelFormat;
      // nullHash is 0, so a null pixel format adds nothing. The last field is added without a
      // further multiply.
      fieldHash = nullHash;
      if (text != null) {
         fieldHash = text.hashCode();
      }

      return hash + fieldHash;
   }

   @Override
   public final String toString() {
      // startBuilder opens the text with the first two labelled fields. The later helper calls
      // receive labels and values in field order and finish with the closing parenthesis.
      StringBuilder builder = HashUtil.startBuilder("LaunchMediaMetadata(container=", this.container, ", videoCodec=", this.videoCodec, ", videoBitrate=");
      builder.append(this.videoBitrate);
      builder.append(", videoFrameRate=");
      builder.append(this.videoFrameRate);
      builder.append(", videoWidth=");
      // The width label is already appended at this point. appendInts gets both dimensions and the
      // two labels that follow it.
      StringFormatter.appendInts(this.videoWidth, this.videoHeight, ", videoHeight=", ", videoBitDepth=", builder);
      builder.append(this.videoBitDepth);
      builder.append(", hdrType=");
      builder.append(this.hdrType);
      builder.append(", videoRange=");
      BuilderHelper.appendFields(builder, this.videoRange, ", colorSpace=", this.colorSpace, ", videoProfile=");
      return FloatHashing.finishFields(builder, this.videoProfile, ", pixelFormat=", this.pixelFormat, ")");
   }
}
