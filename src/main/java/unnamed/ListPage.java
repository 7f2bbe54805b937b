/*
 * Holds a list of items together with a mutable offset, limit and enabled flag. Both constructors
 * accept two bound values that are not kept.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

final class ListPage {
   public final List items;
   public int offset;
   public int limit;
   public boolean enabled;

   public ListPage(List items, long lowerBound, long upperBound, int offset, int limit, boolean enabled, int defaultsMask, DefaultConstructorMarker marker) {
      // Bit 0x20 marks an omitted "enabled", which then defaults to false
      this(items, lowerBound, upperBound, offset, limit, (defaultsMask & 0x20) != 0 ? false : enabled);
   }

   public ListPage(List items, long lowerBound, long upperBound, int offset, int limit, boolean enabled) {
      // The getClass call raises a NullPointerException for a null list before any field is
      // assigned.
      items.getClass();
      this.items = items;
      this.offset = offset;
      this.limit = limit;
      this.enabled = enabled;
   }
}
