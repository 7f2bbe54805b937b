// Stands in for the settings screen's switch section (its composable is not in the tree): a title row that toggles with a switch, and the section's content while it is on; the UI engine that lays it out is not here.
package unnamed;

public final class Rows {
    public static void switchRow(boolean checked, String title, Task onToggle, float indent, ComposableLambda content, Composer composer, int changed, int defaults) {
        TextViews.text(title, ComposeHelpers.clickable(Arrangement.INSTANCE, true, null, onToggle, 0), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                PlayerStyles.textStyleLarge, composer, 0, 0, 0);
        SwitchItemBuilder.switchIndicator(checked, composer, 0);
        if (checked) {
            content.invoke(null, composer, 0);
        }
    }
}
