/*
 * Iterator over a held string that yields StringHolder values: mode 0 gives each index as text and
 * any other mode gives each character; both stop at the string's length and throw once exhausted.
 */
package unnamed;

import java.util.Iterator;

public final class StringIterator implements Iterator {
   public final int mode;
   public final StringHolder holder;
   public int index;

   public StringIterator(StringHolder holder, int mode) {
      this.mode = mode;
      this.holder = holder;
      this.index = 0;
   }

   @Override
   public Object next() {
      switch (this.mode) {
         case 0:
            final String s = this.holder.value;
            final int length = s.length();
            final int n = this.index;
            // For "ab", mode 0 yields "0" then "1", while mode 1 yields "a" then "b".
            if (n < length) {
               this.index = n + 1;
               // this mode yields the position, not the character
               return new StringHolder(String.valueOf(n));
            }
            NoSuchElementThrower.throwNoSuchElement();
            break;
         default:
            final String value = this.holder.value;
            final int n2 = this.index;
            if (n2 < value.length()) {
               this.index = n2 + 1;
               return new StringHolder(String.valueOf(value.charAt(n2)));
            }
            NoSuchElementThrower.throwNoSuchElement();
      }
      return null;
   }

   @Override
   public final boolean hasNext() {
      switch (this.mode) {
         case 0:
            final String value = this.holder.value;
            // Length is read on every call, so both modes share the same end test against the
            // current value.
            return this.index < value.length();
         default:
            final String value2 = this.holder.value;
            return this.index < value2.length();
      }
   }
}
