/*
 * Declares no members of its own beyond those EventSink requires.
 */
package unnamed;

public interface InputEventSink extends EventSink {
}
