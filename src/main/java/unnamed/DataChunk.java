/*
 * Loads one chunk. On the first g() call it gives every sample queue the offset sampleOffsetUs and
 * initialises chunkExtractor with start and end times shifted by that same offset. It then reads
 * input until the extractor returns a nonzero result or k() cancels. loadPosition records the
 * progress, so a later g() starts from that position and skips the setup. A tiled image format
 * also gets evenly spaced empty samples written after extraction.
 */
package unnamed;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.DataSourceException;

import com.renvorio.capyplayer.player.cache.VideoChangedException;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

public final class DataChunk extends t40 {
   public final int chunkCount;
   public final long sampleOffsetUs;
   public final ac0 chunkExtractor;
   /**
    * Volatile so that a k() call from another thread is seen by the read loop, which checks the
    * flag before each read.
    */
   public volatile boolean canceled;
   /**
    * Progress from the last g() call. While it is 0, the setup block in g() runs.
    */
   public long loadPosition;
   public boolean loadCompleted;

   public DataChunk(q21 dataSource, androidx.media3.datasource.DataSpec dataSpec, o42 chunkInfo, int trackType, Object trackSelectionData, long skipStartUs, long skipEndUs, long chunkGlobalIndex, long totalChunks, long chunkIndex, int chunkCount, long sampleOffsetUs, ac0 chunkExtractor) {
      super(dataSource, dataSpec, chunkInfo, trackType, trackSelectionData, skipStartUs, skipEndUs, chunkGlobalIndex, totalChunks, chunkIndex);
      this.chunkCount = chunkCount;
      this.sampleOffsetUs = sampleOffsetUs;
      this.chunkExtractor = chunkExtractor;
   }

   @Override
   public final void k() {
      canceled = true;
   }

   @Override
   public final long a() {
      return V + (chunkCount);
   }

   @Override
   public final boolean b() {
      return loadCompleted;
   }

   @Override
   public final void g() throws ParserException, DataSourceException, VideoChangedException, EOFException, InterruptedIOException, UnsupportedEncodingException, nl6 {
      jw4 chunkOutput = Y;

      if (loadPosition == 0) {
         long customSampleOffset = sampleOffsetUs;
         g85[] sampleQueues = (g85[]) chunkOutput.O;

         int index = 0;
         for (int count = sampleQueues.length; index < count; index++) {
            g85 sampleQueue = sampleQueues[index];
            // Queues that already have this offset are left untouched.
            if (sampleQueue.I != customSampleOffset) {
               sampleQueue.I = customSampleOffset;
               sampleQueue.C = true;
            }
         }

         long clippedStart = W;
         long startTime;
         // The unset sentinel is kept as is, because subtracting the offset from it would yield an
         // ordinary-looking time. Example: a start of 10_000_000 with an offset of 2_000_000 gives
         // 8_000_000.
         if (clippedStart == -9223372036854775807L) {
            startTime = -9223372036854775807L;
         } else {
            startTime = clippedStart - sampleOffsetUs;
         }

         long endTime;
         long clippedEnd = X;
         if (clippedEnd == -9223372036854775807L) {
            endTime = -9223372036854775807L;
         } else {
            endTime = clippedEnd - sampleOffsetUs;
         }

         chunkExtractor.d(chunkOutput, startTime, endTime);
      }

      try {
         androidx.media3.datasource.DataSpec dataSpec = N.c(loadPosition);

         i61 input = new i61(U, dataSpec.f, U.b(dataSpec));
         try {
            while (true) {
               if (canceled) {
                  break;
               }

               int result = chunkExtractor.s.a(input, ac0.V);
               fx6.F(result != 1);
               // Only a result of 0 keeps reading.
               if (result != 0) {
                  break;
               }
            }

            o42 format = P;
            String sampleMimeType = format.o;
            int shardRows = format.R;
            int shardColumns = format.S;
            // Tiled images get one empty sample per tile, spread evenly over the chunk
            if (xo3.k(sampleMimeType)
               && (shardRows > 1 || shardColumns > 1)
               && shardRows != -1
               && shardColumns != -1) {
               sc6 trackOutput = chunkOutput.S(4);
               int tileCount = shardRows * shardColumns;
               // Example: 2 rows by 3 columns over a span of 6_000_000 gives 6 tiles of 1_000_000
               // each. The loop starts at 1, so it writes samples at 1_000_000 through 5_000_000.
               // The division truncates.
               long shardDuration = (T - S) / tileCount;

               for (int i = 1; i < tileCount; i++) {
                  trackOutput.e(0, new m74());
                  trackOutput.a(shardDuration * i, 0, 0, 0, null);
               }
            }
         } finally {
            // This runs in a finally block, so progress is kept even when reading throws. A retry
            // builds its data spec from this position and, once it is nonzero, skips the setup.
            loadPosition = input.P - N.f;
         }
      } finally {
         xf6.k(U);
      }

      boolean completed;
      // A canceled load stays incomplete, so b() returns false for it.
      if (!canceled) {
         completed = true;
      } else {
         completed = false;
      }

      loadCompleted = completed;
   }
}
