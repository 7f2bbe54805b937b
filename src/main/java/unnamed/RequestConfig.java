/*
 * Holds one shared ConditionalRequest built once at class load from the value 1 and a CaseProvider
 * created with 24.
 */
package unnamed;

public abstract class RequestConfig {
   public static final ConditionalRequest DEFAULT;

   static {
      CaseProvider provider = new CaseProvider(24);
      DEFAULT = new ConditionalRequest(1, provider);
   }
}
