// Replaces activity-compose's BackHandler under another name: no back dispatcher is in the composition here, so onBack is not registered.
package unnamed;

public final class BackHandlers {
    public static void backHandler(boolean enabled, Task onBack, Composer composer, int changed) {
    }
}
