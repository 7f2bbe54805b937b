// Replaces Compose's rect-producing lambda of a bring-into-view request, inlined under another name: the bounds to show, or null.
package unnamed;

public interface BoundsSource {
    Object run();
}
