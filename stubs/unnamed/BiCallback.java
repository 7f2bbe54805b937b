// Replaces a renamed kotlin.jvm.functions.Function2: a two-argument function object (a composable lambda's form).
package unnamed;

public interface BiCallback extends SuspendFunction2 {
}
