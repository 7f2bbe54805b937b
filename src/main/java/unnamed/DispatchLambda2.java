/*
 * Lets one two-argument function class stand for seven composable calls chosen by kind. Each call
 * gets the two stored objects, the first argument as the Composer, and flags derived from the
 * stored changed value. The second argument is ignored, and Unit is always returned.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;

public final class DispatchLambda2 implements SuspendFunction2 {
   public final int kind;
   public final Object first;
   public final Object second;
   public final int changed;

   public DispatchLambda2(int changed, int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      int kind = this.kind;
      Unit result = Unit.INSTANCE;
      int changed = this.changed;
      Object second = this.second;
      Object first = this.first;
      // Most cases pass updateChangedFlags(changed | 1); case 2 instead ORs 1 after updating. Any
      // kind outside 0 to 5 renders through the first object.
      switch(kind) {
         case 0:
            ListContent.Content((ListState)first, (List)second, (Composer)p1, CertUtil.updateChangedFlags(changed | 1));
            break;
         case 1:
            ActionContent.Content((Modifier2)first, (ActionFunction2)second, (Composer)p1, CertUtil.updateChangedFlags(changed | 1));
            break;
         case 2:
            ((ContentSlot)first)
               .apply(second, (Composer)p1, CertUtil.updateChangedFlags(changed) | 1);
            break;
         case 3:
            CertUtil.arrayContent((Slot[])first, (SuspendFunction2)second, (Composer)p1, CertUtil.updateChangedFlags(changed | 1));
            break;
         case 4:
            CertUtil.singleContent((Slot)first, (SuspendFunction2)second, (Composer)p1, CertUtil.updateChangedFlags(changed | 1));
            break;
         case 5:
            CollectionUtil.layoutContent((Modifier2)first, (SuspendFunction2)second, (Composer)p1, CertUtil.updateChangedFlags(changed | 1));
            break;
         default:
            ((Renderer)first).render(second, (Composer)p1, CertUtil.updateChangedFlags(changed | 1));
      }

      return result;
   }
}
