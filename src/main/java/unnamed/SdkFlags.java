/*
 * Holds static flags: whether the device runs API level 27 or later, an initialization flag and a
 * cached reflective Method.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class SdkFlags
{
    public static boolean initialized;
    public static Method cachedMethod;
    public static final boolean atLeastApi27 = Build.VERSION.SDK_INT >= 27;
}
