/*
 * Creates a Typeface by calling Typeface.createFromFamiliesWithDefault through reflection. q looks
 * up that method for a given family class. m calls the stored method h with a one-element family
 * array, the fallback name sans-serif and two -1 ints.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectionTypefaceFactory extends ol6 {

    @Override
    public final Typeface m(Object fontFamilyInstance) {
        // Slot 0 is filled inside the try with an array of component type b, which has to match
        // the class that was given to q.
        Object[] args = new Object[]{null, null, null, null};
        args[1] = "sans-serif";
        args[2] = -1;
        args[3] = -1;

        try {
            Object familyArray = args[0] = Array.newInstance(b, 1);

            Array.set(familyArray, 0, fontFamilyInstance);

            // The method is static, so the receiver is null. Reflective failures are passed to
            // bn2.p, and null is returned.
            return (Typeface) this.h.invoke(null, args);
        } catch (IllegalAccessException | InvocationTargetException e) {
            bn2.p(e);
            return null;
        }
    }

    @Override
    public final Method q(Class familyArrayClazz) throws NoSuchMethodException {
        // The first parameter type is the array class of familyArrayClazz, which is obtained by
        // creating a one-element array and discarding it.
        Method createMethod = Typeface.class.getDeclaredMethod(
                "createFromFamiliesWithDefault", new Class[]{Array.newInstance(familyArrayClazz, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE});
        createMethod.setAccessible(true);

        return createMethod;
    }
}
