package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;

/**
 * Reads a name record's string from the table's storage. Unicode (0) and Windows (3) platform
 * strings are UTF-16BE; others are read as single-byte text.
 */
public final class NameRecordDecoder implements Function1 {
   public final RandomAccessFile file;
   public final long tableOffset;
   public final int storageOffset;

   public NameRecordDecoder(RandomAccessFile file, long tableOffset, int storageOffset) {
      this.file = file;
      this.tableOffset = tableOffset;
      this.storageOffset = storageOffset;
   }

   @Override
   public final Object invoke(Object p1) {
      NameRecord record = (NameRecord) p1;
      byte[] bytes = new byte[record.length];
      try {
         this.file.seek(this.tableOffset + this.storageOffset + record.offset);
         this.file.readFully(bytes);
      } catch (IOException e) {
         return null;
      }
      boolean wide = record.platformId == 0 || record.platformId == 3;
      return new String(bytes, wide ? StandardCharsets.UTF_16BE : StandardCharsets.ISO_8859_1).trim();
   }
}
