/*
 * Validated output formatting settings: newline may hold only carriage returns and line feeds,
 * indent only spaces and tabs; NONE is compact and PRETTY uses a line feed with a two-space
 * indent.
 */
package unnamed;

public final class NewlineIndent {
   public final String newline;
   public final String indent;
   public final boolean prettyPrint;
   public static final NewlineIndent NONE = new NewlineIndent("", "", false);
   public static final NewlineIndent PRETTY = new NewlineIndent("\n", "  ", true);

   public NewlineIndent(String newline, String indent, boolean prettyPrint) {
      // Empty strings pass both checks, which is what lets NONE be built; a newline containing a
      // space is rejected.
      if (!newline.matches("[\r\n]*")) {
         throw new IllegalArgumentException("Only combinations of \\n and \\r are allowed in newline.");
      }
      if (!indent.matches("[ \t]*")) {
         throw new IllegalArgumentException("Only combinations of spaces and tabs are allowed in indent.");
      }
      this.newline = newline;
      this.indent = indent;
      this.prettyPrint = prettyPrint;
   }
}
