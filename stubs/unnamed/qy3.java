// Replaces Compose's MutableInteractionSource under another name: no presses or hovers are emitted here.
package unnamed;

public final class qy3 {
}
