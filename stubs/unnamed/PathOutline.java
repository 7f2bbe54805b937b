// Replaces Compose's Outline.Generic: an outline given by a path.
package unnamed;

public final class PathOutline extends Outline {
    public final PathWrapper path;

    public PathOutline(PathWrapper path) {
        this.path = path;
    }
}
