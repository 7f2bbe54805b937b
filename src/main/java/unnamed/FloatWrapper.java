/*
 * Returns how much of a step carries value past limit, or zero if the step stays within it.
 */
package unnamed;

public interface FloatWrapper {

   FloatWrapperDefaults UTILS = FloatWrapperDefaults.INSTANCE;

   default float wrap(float valueDelta, float value, float limit) {
      float sumResult = value + valueDelta;
      if (valueDelta >= 0.0F && sumResult <= limit || valueDelta < 0.0F && sumResult > limit) {
         return 0.0F;
      }

      // Example: value 8, delta 5 and limit 10 give an overshoot of 3, which is smaller than 5, so
      // 3 is returned.
      float overshoot = sumResult - limit;
      if (Math.abs(valueDelta) < Math.abs(overshoot)) {
         return valueDelta;
      }

      return overshoot;
   }

}
