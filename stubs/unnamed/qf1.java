// Replaces a renamed kotlin.jvm.functions.Function0 that returns nothing: a task run as a.
package unnamed;

public interface qf1 {
    void a();
}
