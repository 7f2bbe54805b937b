/*
 * Builder that appends a batch of items to the list message it is building; it calls ensureMutable
 * first so the write lands on a writable instance.
 */
package unnamed;

import java.util.ArrayList;

public final class ListSubmitterView extends MessageBuilderBase {
   public ListSubmitterView(GeneratedMessageBase defaultInstance) {
      super(defaultInstance);
   }

   public final void submitList(ArrayList items) {
      this.ensureMutable();
      ((ListMessage)this.instance).addAllItems(items);
   }
}
