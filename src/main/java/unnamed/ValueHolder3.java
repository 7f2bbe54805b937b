/*
 * Holds one FirebaseAppInitializer reference, set at construction and never changed.
 */
package unnamed;

public final class ValueHolder3 {
   public final FirebaseAppInitializer delegate;

   public ValueHolder3(FirebaseAppInitializer delegate) {
      this.delegate = delegate;
   }
}
