/*
 * Ogg Opus track reader: a packet starting with OPUS_HEAD supplies the channel count and
 * initialization data for the first format, the first OPUS_TAGS packet merges its comments into
 * that format's metadata, and any other packet needs a format already in place. Packet duration is
 * converted into samples at the reader's sample rate. A full reset lets the next tags packet be
 * parsed again.
 */
package unnamed;

import androidx.media3.common.ParserException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public final class OpusReader extends TrackReader {
   public static final byte[] OPUS_TAGS;
   public static final byte[] OPUS_HEAD;
   public boolean headerParsed;

   /**
    * Compares the next bytes against data without consuming them: the read position is restored
    * before returning, and too few remaining bytes give false.
    */
   public static boolean peekMatches(Format head, byte[] data) {
      if (head.bytesLeft() < data.length) {
         return false;
      } else {
         int savedPosition = head.position;
         byte[] bytes = new byte[data.length];
         head.readBytes(bytes, 0, data.length);
         head.setPosition(savedPosition);
         return Arrays.equals(bytes, data);
      }
   }

   @Override
   public long readTimeUs(Format head) {
      byte[] cmd = head.data;
      long durationUs = Objects2.packetDurationUs(cmd[0], cmd.length > 1 ? cmd[1] : (byte) 0);
      // Example: at a sampleRate of 48000, a 20000 microsecond packet gives 48000 * 20000 /
      // 1000000 = 960.
      return this.sampleRate * durationUs / 1000000L;
   }

   @Override
   public boolean readSample(Format head, long timeUs, MultiRoleWrapper outputWrapper) throws ParserException {
      if (peekMatches(head, OPUS_HEAD)) {
         // Copies only up to limit, so the array holds just this packet.
         byte[] headerData = Arrays.copyOf(head.data, head.limit);
         // channel count is stored at byte 9 of the header packet
         int channels = headerData[9] & 255;
         ArrayList initializationData = Objects2.buildInitializationData(headerData);
         // A header seen after the format exists changes nothing and falls through to return true.
         if (((ChunkInfo) outputWrapper.primary) == null) {
            ChunkInfoBuilder builder = new ChunkInfoBuilder();
            builder.containerMimeType = MimeTypes.normalize("audio/ogg");
            builder.sampleMimeType = MimeTypes.normalize("audio/opus");
            builder.channelCount = channels;
            // The sample rate is fixed at 48000 here regardless of the header contents.
            builder.sampleRate = 48000;
            builder.initializationData = initializationData;
            outputWrapper.primary = new ChunkInfo(builder);
            return true;
         }
      } else {
         boolean isTags = peekMatches(head, OPUS_TAGS);
         ChunkInfo format = (ChunkInfo) outputWrapper.primary;
         if (!isTags) {
            Objects.requireNonNull(format);
            return false;
         }

         Objects.requireNonNull(format);
         if (!this.headerParsed) {
            this.headerParsed = true;
            // Skips the 8-byte marker matched above before reading the comment header.
            head.skipBytes(8);
            Metadata comments = LanguageUtil.parseMetadata(CommentUtils.asList((String[]) VorbisUtil.readCommentHeader(head, false, false).comments));
            if (comments != null) {
               ChunkInfoBuilder builder = ((ChunkInfo) outputWrapper.primary).toBuilder();
               builder.metadata = comments.mergeWith(((ChunkInfo) outputWrapper.primary).metadata);
               outputWrapper.primary = new ChunkInfo(builder);
               return true;
            }
         }
      }

      return true;
   }

   @Override
   public void reset(boolean full) {
      super.reset(full);
      if (full) {
         this.headerParsed = false;
      }
   }

   static {
      OPUS_TAGS = new byte[]{79, 112, 117, 115, 84, 97, 103, 115};
      OPUS_HEAD = new byte[]{79, 112, 117, 115, 72, 101, 97, 100};
   }
}
