package unnamed;

import kotlin.jvm.functions.Function1;

/** Filters of SubtitleFontManager's name-table reading: kind 17 keeps family-name records, kind 14 marks the missing or empty names it drops. */
public final class SelectorLambda implements Function1 {
   public final int kind;

   public SelectorLambda(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object p1) {
      switch (this.kind) {
         case 17:
            return ((NameRecord) p1).nameId == 1;
         default:
            return p1 == null || ((String) p1).isEmpty();
      }
   }
}
