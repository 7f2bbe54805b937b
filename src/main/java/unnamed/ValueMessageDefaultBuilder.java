/*
 * Builder bound to a given message; all of its behavior is inherited from MessageBuilderBase.
 */
package unnamed;

public final class ValueMessageDefaultBuilder extends MessageBuilderBase {
   public ValueMessageDefaultBuilder(GeneratedMessageBase base) {
      super(base);
   }
}
