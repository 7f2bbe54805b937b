// Replaces a renamed kotlin.jvm.functions.Function2: a two-argument function object (also a suspend lambda's form).
package unnamed;

import kotlin.jvm.functions.Function2;

public interface SuspendFunction2 extends Function2<Object, Object, Object> {
}
