// Replaces Compose UI's PointerInputEventHandler: the block a pointerInput modifier runs on the element's touch events.
package androidx.compose.ui.input.pointer;

public interface PointerInputEventHandler {
}
