// Replaces kotlin.jvm.internal.Reflection, renamed: hands on to Kotlin's own class references.
package unnamed;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Reflection;

public final class TypeReference {
    public static ClassReference of(Class<?> javaClass) {
        return (ClassReference) Reflection.getOrCreateKotlinClass(javaClass);
    }
}
