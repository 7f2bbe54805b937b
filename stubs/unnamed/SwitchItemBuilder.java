// Stands in for the settings rows' switch indicator (its composable is not in the tree): the UI engine is not here, so it draws nothing.
package unnamed;

public final class SwitchItemBuilder {
    public static void switchIndicator(boolean checked, Composer composer, int changed) {
    }
}
