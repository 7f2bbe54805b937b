// Stands in for the app's badge marks on settings rows (their composable is not in the tree): no screen provides LocalShowBadges here, so its default (no badges) holds.
package unnamed;

public final class Badges {
    public static final Task LocalShowBadges = () -> Boolean.FALSE;

    public static void badge(Modifier2 modifier, Composer composer, int changed) {
    }
}
