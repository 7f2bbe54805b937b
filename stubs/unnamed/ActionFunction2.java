// Replaces a renamed kotlin.jvm.functions.Function1: a one-argument function object.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ActionFunction2 extends Function1<Object, Object> {
}
