/*
 * Value object describing a native signal by name, code and fault address, with equality, hashing
 * and a readable form built from all three fields.
 */
package unnamed;

public final class CrashSignal extends SignalEvent {
   public final String name;
   public final String code;
   public final long address;

   public CrashSignal(long address, String name, String code) {
      this.name = name;
      this.code = code;
      this.address = address;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Signal{name=");
      builder.append(this.name);
      builder.append(", code=");
      builder.append(this.code);
      builder.append(", address=");
      return StringFormatter.appendLong(this.address, "}", builder);
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof SignalEvent) {
         CrashSignal signal = (CrashSignal) (SignalEvent) other;
         if (this.name.equals(signal.name) && this.code.equals(signal.code) && this.address == signal.address) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Hashing uses the multiply-by-1000003 scheme, and the hex literal is that same constant;
      // name and code must be non-null because both are dereferenced here and in equals.
      int result = ((this.name.hashCode() ^ 0xf4243) * 1000003 ^ this.code.hashCode()) * 1000003;
      long address = this.address;
      // The address is folded by XORing its high and low 32 bits, as Long.hashCode does; for
      // example 0x100000002 folds to 3 before the final XOR.
      return (int) (address >>> 32 ^ address) ^ result;
   }
}
