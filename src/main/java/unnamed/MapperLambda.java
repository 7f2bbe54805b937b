package unnamed;

import kotlin.jvm.functions.Function1;

/** Kind 13: the order of name records, Windows English first, then other Windows, Unicode, the rest. */
public final class MapperLambda implements Function1 {
   public final int kind;

   public MapperLambda(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object p1) {
      NameRecord record = (NameRecord) p1;
      if (record.platformId == 3) {
         return record.languageId == 0x409 ? 0 : 1;
      }
      return record.platformId == 0 ? 2 : 3;
   }
}
