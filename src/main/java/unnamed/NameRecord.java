package unnamed;

/** One record of a font's "name" table; offset counts from the table's string storage. */
public final class NameRecord {
   public final int platformId;
   public final int languageId;
   public final int nameId;
   public final int length;
   public final int offset;

   public NameRecord(int platformId, int languageId, int nameId, int length, int offset) {
      this.platformId = platformId;
      this.languageId = languageId;
      this.nameId = nameId;
      this.length = length;
      this.offset = offset;
   }
}
