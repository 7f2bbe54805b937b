/*
 * Final subclass that passes its ContentSource straight to the ContentBase constructor and adds
 * nothing else.
 */
package unnamed;

public final class ContentWrapper extends ContentBase {
   public ContentWrapper(ContentSource sb) {
      super(sb);
   }
}
