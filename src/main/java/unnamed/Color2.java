/*
 * Packs a color into one long and reads it back. The low 6 bits select an entry of
 * ColorSpacesKt.colorSpaces, and the rest holds the channels in one of two layouts: 8-bit values
 * for space 0, or 16-bit half floats with a 10-bit alpha for any other space. The static getters
 * decode a raw long without allocating, while Color2 instances only box that long for equality,
 * hashing and printing. Conversion between spaces goes through ColorConnector objects, which are
 * cached per pair of non-negative space ids.
 */
package unnamed;

public final class Color2 {
   public static final int Zero;
   public static final long Black;
   public static final long White;
   public static final long Red;
   public static final long Blue;
   public static final long Transparent;
   public static final long Unspecified;
   /**
    * Layout for space id 0: alpha in bits 56-63, red in 48-55, green in 40-47, blue in 32-39. For
    * any other id: red, green and blue are half floats at bits 48, 32 and 16, alpha sits in bits
    * 6-15, and the id in bits 0-5.
    */
   public final long packedValue;

   static {
      Zero = 0;
      Black = Colors.colorFromArgb(4278190080L);
      Colors.colorFromArgb(4282664004L);
      Colors.colorFromArgb(4287137928L);
      Colors.colorFromArgb(4291611852L);
      White = Colors.colorFromArgb(4294967295L);
      Red = Colors.colorFromArgb(4294901760L);
      Colors.colorFromArgb(4278255360L);
      Blue = Colors.colorFromArgb(4278190335L);
      Colors.colorFromArgb(4294967040L);
      Colors.colorFromArgb(4278255615L);
      Colors.colorFromArgb(4294902015L);
      Transparent = Colors.colorFromInt(0);
      float[] reference = ColorSpacesKt.reference;
      // Unspecified packs zero for every channel under the unspecified color space.
      Unspecified = Colors.packColor(0.0F, 0.0F, 0.0F, 0.0F, ColorSpacesKt.unspecified);
   }

   public Color2(long packedValue) {
      this.packedValue = packedValue;
   }

   /**
    * Decodes all four channels and the space name, then assembles them between "Color(" and ")" in
    * the order red, green, blue, alpha, name, separated by the literal commas.
    */
   public static String colorToString(long value) {
      float red = getRed(value);
      float green = getGreen(value);
      float blue = getBlue(value);
      float alpha = getAlpha(value);
      String name = getColorSpace(value).name;
      StringBuilder builder = StringBuilders.start("Color(", red, ", ", green, ", ");
      HashUtil.appendFloats(builder, blue, ", ", alpha, ", ");
      return HashUtil.appendAndBuild(builder, name, ")");
   }

   /**
    * Boxes a packed long; two boxes are equal exactly when their longs are equal.
    */
   public static final Color2 of(long value) {
      return new Color2(value);
   }

   /**
    * Unpacks red, green and blue and repacks them with the new alpha in the same color space, so
    * packColor chooses the layout again instead of patching bits in place.
    */
   public static long withAlpha(long value, float alpha) {
      return Colors.packColor(getRed(value), getGreen(value), getBlue(value), alpha, getColorSpace(value));
   }

   /**
    * The id in the low 6 bits is used directly as an array index, so at most 64 spaces can be
    * addressed.
    */
   public static final ColorSpaceRef getColorSpace(long value) {
      float[] reference = ColorSpacesKt.reference;
      return ColorSpacesKt.colorSpaces[(int)(value & 63L)];
   }

   /**
    * Finds the source space from the packed id, gets a connector from it to the destination, and
    * lets that connector transform the whole packed value.
    */
   public static final long convert(long value, ColorSpaceRef destination) {
      ColorSpaceRef source = getColorSpace(value);
      int sourceId = source.id;
      int destinationId = destination.id;
      ColorConnector connector;
      // A negative id on either side makes the OR negative, so such pairs get a fresh connector on
      // every call and never enter the cache.
      if ((sourceId | destinationId) < 0) {
         connector = ColorConnectors.create(source, destination);
      } else {
         // connectors between two known color spaces are cached by their ids
         IntObjectCache cache = ColorConnectorCache.cache;
         // The source id fills the low 6 bits and the destination id the bits above them; for
         // example, source 2 and destination 5 give key 2 | 320 = 322.
         int key = sourceId | destinationId << 6;
         Object cached = cache.get(key);
         if (cached == null) {
            cached = ColorConnectors.create(source, destination);
            cache.put(key, cached);
         }
         connector = (ColorConnector)cached;
      }
      return connector.transform(value);
   }

   /**
    * In space 0, red is the byte at bits 48-55 scaled by 1/255, so a byte of 255 gives 1.0;
    * otherwise the 16 bits at 48-63 are widened from half to single precision.
    */
   public static final float getRed(long value) {
      if ((0x3fL & value) == 0L) {
         return (float)DelayHelper.unsigned(value >>> 48 & 0xffL) / 255.0F;
      }
      // the channel is stored as a half-precision float
      short half = (short)(int)(value >>> 48 & 0xffffL);
      // The sign stays at bit 15 here and moves to bit 31 through the shift by 16 in the final
      // assembly.
      int sign = 0x8000 & half;
      int exponent = (0xffff & half) >>> 10 & 0x1f;
      int mantissa = half & 0x3ff;
      int bits;
      // Exponent 0 with a nonzero mantissa is a subnormal half, rebuilt from a float carrying
      // those mantissa bits minus HalfFloat.BIAS; with a zero mantissa the result is a signed
      // zero.
      if (exponent == 0) {
         if (mantissa != 0) {
            float result = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloat.BIAS;
            if (sign == 0) {
               return result;
            }
            return -result;
         }
         exponent = 0;
         bits = 0;
      } else {
         bits = mantissa << 13;
         // Exponent 31 means infinity or NaN, so the float exponent becomes 255, and a nonzero
         // mantissa gets bit 22 set so a NaN stays a quiet NaN.
         if (exponent == 31) {
            exponent = 255;
            if (bits != 0) {
               bits |= 0x400000;
            }
         } else {
            // Half floats use an exponent bias of 15 and floats use 127, hence the 112 added; half
            // 0x3C00 has exponent 15, which becomes 127 and decodes to 1.0.
            exponent += 112;
         }
      }
      return Float.intBitsToFloat(exponent << 23 | sign << 16 | bits);
   }

   /**
    * Same decoding as getRed, reading the byte at bits 40-47 in space 0 and the half float at bits
    * 32-47 otherwise.
    */
   public static final float getGreen(long value) {
      if ((0x3fL & value) == 0L) {
         return (float)DelayHelper.unsigned(value >>> 40 & 0xffL) / 255.0F;
      }
      short half = (short)(int)(value >>> 32 & 0xffffL);
      int sign = 0x8000 & half;
      int exponent = (0xffff & half) >>> 10 & 0x1f;
      int mantissa = half & 0x3ff;
      int bits;
      if (exponent == 0) {
         if (mantissa != 0) {
            float result = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloat.BIAS;
            if (sign == 0) {
               return result;
            }
            return -result;
         }
         exponent = 0;
         bits = 0;
      } else {
         bits = mantissa << 13;
         if (exponent == 31) {
            exponent = 255;
            if (bits != 0) {
               bits |= 0x400000;
            }
         } else {
            exponent += 112;
         }
      }
      return Float.intBitsToFloat(exponent << 23 | sign << 16 | bits);
   }

   /**
    * Same decoding as getRed, reading the byte at bits 32-39 in space 0 and the half float at bits
    * 16-31 otherwise.
    */
   public static final float getBlue(long value) {
      if ((0x3fL & value) == 0L) {
         return (float)DelayHelper.unsigned(value >>> 32 & 0xffL) / 255.0F;
      }
      short half = (short)(int)(value >>> 16 & 0xffffL);
      int sign = 0x8000 & half;
      int exponent = (0xffff & half) >>> 10 & 0x1f;
      int mantissa = half & 0x3ff;
      int bits;
      if (exponent == 0) {
         if (mantissa != 0) {
            float result = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloat.BIAS;
            if (sign == 0) {
               return result;
            }
            return -result;
         }
         exponent = 0;
         bits = 0;
      } else {
         bits = mantissa << 13;
         if (exponent == 31) {
            exponent = 255;
            if (bits != 0) {
               bits |= 0x400000;
            }
         } else {
            exponent += 112;
         }
      }
      return Float.intBitsToFloat(exponent << 23 | sign << 16 | bits);
   }

   /**
    * Alpha is the top byte over 255 in space 0, otherwise the 10 bits at 6-15 over 1023, so a
    * stored 1023 decodes to 1.0.
    */
   public static final float getAlpha(long value) {
      return (value & 63L) == 0L
         ? (float)DelayHelper.unsigned(value >>> 56 & 255L) / 255.0F
         : (float)DelayHelper.unsigned(value >>> 6 & 1023L) / 1023.0F;
   }

   /**
    * Compares only the packed longs, so the same color packed in two different spaces is not
    * equal.
    */
   @Override
   public final boolean equals(Object other) {
      if (other instanceof Color2) {
         long otherValue = ((Color2)other).packedValue;
         if (this.packedValue == otherValue) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.packedValue);
   }

   @Override
   public final String toString() {
      return colorToString(this.packedValue);
   }
}
