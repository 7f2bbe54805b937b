// Replaces a renamed kotlin.jvm.functions.Function3: a three-argument function object (a composable item or a measure block).
package unnamed;

import kotlin.jvm.functions.Function3;

public interface ContentRenderer extends Function3<Object, Object, Object, Object> {
}
