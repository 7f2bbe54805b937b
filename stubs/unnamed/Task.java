// Replaces a renamed kotlin.jvm.functions.Function0: a function object without arguments.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface Task extends Function0<Object> {
    /** invoke, under the name some callers use. */
    default Object execute() {
        return invoke();
    }
}
