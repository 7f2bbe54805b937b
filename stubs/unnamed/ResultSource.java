// Replaces an outside result value, inlined under another name: the coroutine that captures it returns it as it is.
package unnamed;

public final class ResultSource {
}
