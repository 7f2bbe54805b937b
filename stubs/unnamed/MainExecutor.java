// Replaces Firebase's UiThread qualifier: marks the main-thread Executor binding.
package unnamed;

public @interface MainExecutor {
}
