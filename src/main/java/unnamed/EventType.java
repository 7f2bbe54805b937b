/*
 * Event kinds with fixed numeric values exposed through NumberedEnum, where zero marks an unknown
 * kind.
 */
package unnamed;

public enum EventType implements NumberedEnum {
   EVENT_TYPE_UNKNOWN(0),
   SESSION_START(1);

   public final int value;

   EventType(int value) {
      this.value = value;
   }

   @Override
   public final int getValue() {
      return this.value;
   }
}
