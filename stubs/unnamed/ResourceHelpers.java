// Replaces Compose's painterResource: the painter of a drawable resource.
package unnamed;

public final class ResourceHelpers {
    public static Painter painterResource(int id, Composer composer) {
        return new Painter(id);
    }
}
