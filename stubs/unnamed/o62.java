// Replaces a renamed kotlin.jvm.functions.Function1: a one-argument function, called as a.
package unnamed;

public interface o62 {
    Object a(Object value);
}
