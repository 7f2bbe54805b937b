// Replaces Firebase's Blocking qualifier: marks the blocking Executor binding.
package unnamed;

public @interface ExecutorQualifier {
}
