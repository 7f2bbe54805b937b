/*
 * Classifies tracks by subtitle format. parseCodecs turns a mime type and a codecs string into a
 * set of lower-case tokens, and each check returns true as soon as any token passes. hasTextMime
 * tests tokens with isTextMime, while isTextTrack reads a media3 Format and tests against
 * pgsMimeTypes.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public abstract class SubtitleMimeTypes {
   public static final Set<String> blankSubtitleTypes = StateFlowSymbols.setOf(new String[]{"", "", "", "", ""});
   public static final Set<String> pgsMimeTypes;
   public static final Set<String> srtMimeTypes;
   public static final Set<String> unlabeledMimeTypes;
   public static final Set<String> ttmlMimeTypes;
   public static final Set<String> dvbMimeTypes;
   public static final Set<String> tx3gMimeTypes;
   public static final Set<String> vobSubMimeTypes;

   static {
      // Set entries are lower-cased with Locale.ROOT, the same locale parseCodecs uses, so lookups
      // compare like with like whatever the device language.
      Locale locale = Locale.ROOT;
      pgsMimeTypes = StateFlowSymbols.setOf(new String[]{"", "pgssub", "", "application/pgs".toLowerCase(locale), ""});
      srtMimeTypes = StateFlowSymbols.setOf(new String[]{"", "subrip", "application/x-subrip".toLowerCase(locale), "application/x-subrip"});
      unlabeledMimeTypes = StateFlowSymbols.setOf(new String[]{"", "", "".toLowerCase(locale), ""});
      ttmlMimeTypes = StateFlowSymbols.setOf(new String[]{"", "", "", "xml", "application/ttml+xml".toLowerCase(locale), "application/ttml+xml"});
      dvbMimeTypes = StateFlowSymbols.setOf(new String[]{"", "", "application/dvbsubs".toLowerCase(locale)});
      tx3gMimeTypes = StateFlowSymbols.setOf(new String[]{"", "application/x-quicktime-tx3g".toLowerCase(locale)});
      vobSubMimeTypes = StateFlowSymbols.setOf(new String[]{"vobsub", "sub", "idx", "application/vobsub".toLowerCase(locale)});
   }

   /**
    * Returns false when both inputs are null or blank, since then no token is produced.
    */
   public static boolean hasTextMime(String mime, String codecs) {
      LinkedHashSet<String> values = parseCodecs(mime, codecs);
      if (!values.isEmpty()) {
         Iterator<String> iterator = values.iterator();
         while (iterator.hasNext()) {
            if (isTextMime(iterator.next())) {
               return true;
            }
         }
      }
      return false;
   }

   public static boolean isTextMime(String value) {
      return blankSubtitleTypes.contains(value) || StringParser.startsWith(value, "", false) || StringParser.startsWith(value, "", false);
   }

   /**
    * Only the track's sample mime type and codecs string are examined.
    */
   public static boolean isTextTrack(androidx.media3.common.Format format) {
      LinkedHashSet<String> values = parseCodecs(format.sampleMimeType, format.codecs);
      if (!values.isEmpty()) {
         for (String value : values) {
            // A token passes if it is in pgsMimeTypes or passes the StringSearchUtil.contains
            // test.
            if (pgsMimeTypes.contains(value) ? true : StringSearchUtil.contains(value, "", false)) {
               return true;
            }
         }
      }
      return false;
   }

   // Collects each non-blank value in lower case, plus its parts split on ',', ';' and ' '
   public static LinkedHashSet<String> parseCodecs(String... values) {
      // The LinkedHashSet keeps first-seen order and drops duplicates; for example
      // ("Application/X-Subrip", "srt, ass") yields application/x-subrip, then "srt, ass", then
      // srt and ass as separate tokens.
      LinkedHashSet<String> result = new LinkedHashSet<>();
      for (String value : values) {
         // Null arguments are skipped, so either input may be missing.
         if (value != null) {
            String trimmed = StringSearchUtil.trim(value).toString();
            if (trimmed != null) {
               String lower = trimmed.toLowerCase(Locale.ROOT);
               if (lower.length() <= 0) {
                  lower = null;
               }
               if (lower != null) {
                  result.add(lower);
                  Iterator iterator = StringSearchUtil.split(lower, new char[]{',', ';', ' '}).iterator();
                  while (iterator.hasNext()) {
                     result.add(StringSearchUtil.trim((String) iterator.next()).toString());
                  }
                  // Parts left empty by adjacent separators are removed after each value.
                  result.remove("");
               }
            }
         }
      }
      return result;
   }
}
