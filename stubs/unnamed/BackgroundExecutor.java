// Replaces Firebase's Background qualifier: marks the background Executor binding.
package unnamed;

public @interface BackgroundExecutor {
}
