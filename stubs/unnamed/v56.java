// Stand-in for a library owner under an obfuscated name (not served): the suspend hooks run before and after its action.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class v56 {
    public Function1<Object, Object> d0;
    public Function1<Object, Object> e0;
}
