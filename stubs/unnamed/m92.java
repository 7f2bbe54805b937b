// Replaces a renamed kotlin.jvm.functions.Function0: an action without arguments.
package unnamed;

public interface m92 {
    Object b();
}
