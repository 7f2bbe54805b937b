/*
 * Manages subtitle fonts on disk. It extracts a bundled font asset into the app's files directory
 * and reuses it while its size matches the last extraction. It also resolves and sanitizes font
 * paths, finds the first font file in a directory, and reads a font's family name from its
 * OpenType name table. Names are cached per path, size and modification time in a concurrent map.
 * Both extraction methods are synchronized on the one instance and share the static
 * cachedFontLength. Errors in loading or parsing are caught and turned into a null result.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.TransformingSequence;

public final class SubtitleFontManager {
   /**
    * Size in bytes of the bundled font at its last extraction. It stays null until loadBundledFont
    * reaches its write step, and both extraction methods compare the file's current size against
    * it.
    */
   public static Long cachedFontLength;
   public static final SubtitleFontManager INSTANCE = new SubtitleFontManager();
   /**
    * Maps a path:length:lastModified key to a family name. Only found names are stored, so a file
    * that yields no name is parsed again on every call.
    */
   public static final ConcurrentHashMap fontNameCache = new ConcurrentHashMap<>();

   /**
    * Parses the font file directly. It reads the table directory, locates the name table, collects
    * its records, then filters and sorts them with two lambdas. The records are decoded in that
    * order, and the first decoded name that passes a final filter is returned, otherwise null.
    */
   public static String readFontFamilyName(File fontFile) {
      // Size and modification time are part of the key, so a replaced file at the same path gets a
      // fresh entry. For example, /f/a.ttf with 1000 bytes and lastModified 5 gives
      // /f/a.ttf:1000:5.
      String cacheKey = fontFile.getAbsolutePath() + ":" + fontFile.length() + ":" + fontFile.lastModified();
      ConcurrentHashMap cache = fontNameCache;
      String cached = (String) cache.get(cacheKey);
      if (cached != null) {
         return cached;
      }

      Object result;
      try {
         RandomAccessFile file = new RandomAccessFile(fontFile, "r");
         long fontOffset = 0L;
         try {
            file.seek(0L);
            byte[] tag = new byte[4];
            file.readFully(tag);
            // A font collection stores the offset of its first font at byte 12
            if (new String(tag, Utf8Charset.DEFAULT).equals("ttcf")) {
               file.seek(12L);
               // Masking with 0xffffffffL reads the 32-bit field as unsigned, so a large offset
               // does not turn negative.
               fontOffset = file.readInt() & 0xffffffffL;
            }

            // The number of tables is the 16-bit value at byte 4 of the font's offset table. The
            // table records begin 12 bytes in.
            file.seek(4L + fontOffset);
            int tableCount = file.readUnsignedShort();
            file.seek(fontOffset + 12L);
            // Find the offset of the "name" table in the table directory
            Long nameTableOffset = null;
            // Each 16-byte record holds a tag, a skipped checksum, the table offset and a skipped
            // length. If several records carry the name tag, the last one wins.
            for (int index = 0; index < tableCount; index++) {
               byte[] tableTag = new byte[4];
               file.readFully(tableTag);
               String tableName = new String(tableTag, Utf8Charset.DEFAULT);
               file.skipBytes(4);
               long tableOffset = file.readInt() & 0xffffffffL;
               file.skipBytes(4);
               if (tableName.equals("name")) {
                  nameTableOffset = tableOffset;
               }
            }

            if (nameTableOffset != null) {
               long tableOffset = nameTableOffset;
               file.seek(tableOffset);
               // Skips the format field, then reads the record count and the string storage
               // offset. That storage offset is relative to the table start.
               file.readUnsignedShort();
               int recordCount = file.readUnsignedShort();
               int storageOffset = file.readUnsignedShort();
               ArrayList records = new ArrayList<>(recordCount);
               for (int index = 0; index < recordCount; index++) {
                  // Each name record holds the platform ID, a skipped encoding ID, and four more
                  // 16-bit fields passed to NameRecord in file order.
                  int platformId = file.readUnsignedShort();
                  file.readUnsignedShort();
                  records.add(new NameRecord(platformId, file.readUnsignedShort(), file.readUnsignedShort(),
                        file.readUnsignedShort(), file.readUnsignedShort()));
               }

               Sequence recordSequence = CollectionsKt.asSequence(records);
               SelectorLambda recordFilter = new SelectorLambda(17);
               FilteringSequence filteredRecords = new FilteringSequence(recordSequence, true, recordFilter);
               MapperLambda recordOrder = new MapperLambda(13);
               Sequence orderedRecords = SequencesKt.sortedWith(filteredRecords, ComparisonsKt.compareBy(new Function1[]{recordOrder}));
               // The decoder reads from the still-open file, so the sequence must be consumed
               // before the close below.
               NameRecordDecoder decoder = new NameRecordDecoder(file, tableOffset, storageOffset);
               TransformingSequence names = new TransformingSequence(orderedRecords, decoder);
               SelectorLambda nameFilter = new SelectorLambda(14);
               // With false, FilteringSequence keeps the names the predicate rejects, acting as a
               // filterNot. Decoding is lazy, so names after the first kept one are never read.
               FilteringSequence usableNames = new FilteringSequence(names, false, nameFilter);
               Iterator iterator = usableNames.iterator();
               result = (String) (!iterator.hasNext() ? null : iterator.next());
            } else {
               result = null;
            }
         } catch (Throwable e) {
            // The file is closed with the exception attached, then the exception is rethrown to
            // the outer catch.
            CloseableKt.closeFinally(file, e);
            throw e;
         }

         file.close();
      } catch (Throwable e) {
         // Any error, such as an I/O failure or a short or malformed table, becomes a
         // Result.Failure, which is then turned into a null name.
         result = new Result.Failure(e);
      }

      String name = (String) (!(result instanceof Result.Failure) ? result : null);
      if (name != null) {
         cache.put(cacheKey, name);
      }

      return name;
   }

   /**
    * Returns the first regular file whose extension is ttf, otf or ttc, compared
    * case-insensitively. Files are checked in listFiles order, which is unsorted. Returns null for
    * an empty path, a path that is not a directory, or no match.
    */
   public static File findFontFile(String path) {
      if (path.length() != 0) {
         File directory = new File(path);
         if (directory.isDirectory()) {
            File[] files = directory.listFiles();
            if (files != null) {
               for (File candidate : files) {
                  if (candidate.isFile()) {
                     Set extensions = StateFlowSymbols.setOf(new String[]{"ttf", "otf", "ttc"});
                     String extension = FilesKt.getExtension(candidate).toLowerCase(Locale.ROOT);
                     extension.getClass();
                     if (extensions.contains(extension)) {
                        return candidate;
                     }
                  }
               }
            }
         }
      }

      return null;
   }

   /**
    * An empty path gives an empty string, and a path starting with / is returned as is. Anything
    * else is resolved under the app's files directory, e.g. fonts/a.ttf becomes
    * filesDir/fonts/a.ttf.
    */
   public static String resolveFontPath(Context context, String path) {
      context.getClass();
      path.getClass();
      if (path.length() == 0) {
         return "";
      } else {
         if (StringParser.startsWith(path, "/", false)) {
            return path;
         }

         String absolutePath = (new File(context.getFilesDir(), path)).getAbsolutePath();
         absolutePath.getClass();
         return absolutePath;
      }
   }

   /**
    * Trims, replaces each run of characters outside letters, digits, dot, underscore and hyphen
    * with one underscore, then collapses repeated underscores and strips them from both ends. E.g.
    * " My Font (Bold).ttf " becomes My_Font_Bold_.ttf. Input with no allowed characters gives
    * "font".
    */
   public static String sanitizeFileName(String name) {
      String trimmed = StringSearchUtil.trim(name).toString();
      Pattern invalidChars = Pattern.compile("[^A-Za-z0-9._-]+");
      invalidChars.getClass();
      trimmed.getClass();
      String replaced = invalidChars.matcher(trimmed).replaceAll("_");
      replaced.getClass();
      Pattern repeatedUnderscores = Pattern.compile("_+");
      repeatedUnderscores.getClass();
      String collapsed = repeatedUnderscores.matcher(replaced).replaceAll("_");
      collapsed.getClass();
      Pattern edgeUnderscores = Pattern.compile("^_+|_+$");
      edgeUnderscores.getClass();
      String stripped = edgeUnderscores.matcher(collapsed).replaceAll("");
      stripped.getClass();
      return stripped.length() == 0 ? "font" : stripped;
   }

   /**
    * Returns the existing file without reading it when its size equals cachedFontLength; otherwise
    * it extracts through loadBundledFont. While cachedFontLength is null, every call extracts.
    */
   public final synchronized File getSubtitleFontFile(Context context) {
      context.getClass();
      Object result;
      try {
         upToDate: {
            File fontFile = new File(new File(context.getFilesDir(), "bundled_subtitle_fonts"), "subfont.ttf");
            result = fontFile;
            // Reuse the extracted font while its size matches the last extraction
            if (fontFile.isFile()) {
               long length = fontFile.length();
               Long cachedLength = cachedFontLength;
               if (cachedLength != null && length == cachedLength.longValue()) {
                  break upToDate;
               }
            }

            // loadBundledFont is synchronized on the same instance. Java monitors are reentrant,
            // so this nested call does not block.
            LoadedFont font = this.loadBundledFont(context);
            if (font != null) {
               result = font.file;
            } else {
               result = null;
            }
         }
      } catch (Throwable e) {
         result = new Result.Failure(e);
      }

      return (File) (!(result instanceof Result.Failure) ? result : null);
   }

   /**
    * Reads the asset and writes it into the files directory when the file is missing or differs in
    * size. It then records the size in cachedFontLength and returns the file with its bytes. Any
    * failure gives null.
    */
   public final synchronized LoadedFont loadBundledFont(Context context) {
      context.getClass();
      Object result;
      try {
         done: {
            File directory = new File(context.getFilesDir(), "bundled_subtitle_fonts");
            File fontFile = new File(directory, "subfont.ttf");
            if (fontFile.isFile()) {
               long length = fontFile.length();
               Long cachedLength = cachedFontLength;
               if (cachedLength != null && length == cachedLength.longValue()) {
                  // On a cache hit the whole file is still read, so its bytes can be returned.
                  result = new LoadedFont(fontFile, FilesKt.readBytes(fontFile));
                  break done;
               }
            }

            InputStream input = context.getAssets().open("flutter_assets/assets/fonts/subfont.ttf");
            byte[] bytes;
            try {
               input.getClass();
               bytes = ByteStreamsKt.readBytes(input);
            } catch (Throwable e) {
               CloseableKt.closeFinally(input, e);
               throw e;
            }

            // Closes the asset stream after a successful read; the catch above closes it on
            // failure.
            CloseableKt.closeFinally(input, null);
            // An empty asset counts as an error, so the method returns null instead of writing a
            // zero-byte font.
            if (bytes.length == 0) {
               throw new IllegalStateException("Bundled subtitle font is empty");
            }

            // isDirectory is checked first, so an already existing directory is not treated as a
            // mkdirs failure.
            if (!directory.isDirectory() && !directory.mkdirs()) {
               throw new IllegalStateException("Cannot create bundled font directory");
            }

            // Only rewrite the file when its size differs from the asset
            if (!fontFile.isFile() || fontFile.length() != bytes.length) {
               FileOutputStream output = new FileOutputStream(fontFile);
               try {
                  output.write(bytes);
               } catch (Throwable e) {
                  CloseableKt.closeFinally(output, e);
                  throw e;
               }

               output.close();
            }

            // Set only after the file is in place, so a failed write leaves the previous value.
            cachedFontLength = (long) bytes.length;
            result = new LoadedFont(fontFile, bytes);
         }
      } catch (Throwable e) {
         result = new Result.Failure(e);
      }

      return (LoadedFont) (!(result instanceof Result.Failure) ? result : null);
   }
}
