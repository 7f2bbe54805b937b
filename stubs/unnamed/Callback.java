// Replaces a renamed kotlin.jvm.functions.Function1: a one-argument function object.
package unnamed;

public interface Callback extends ActionFunction2 {
}
