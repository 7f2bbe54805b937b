// Replaces a renamed kotlin.jvm.functions.Function1: a one-argument function object.
package unnamed;

public interface o92 {
    Object a(Object value);
}
