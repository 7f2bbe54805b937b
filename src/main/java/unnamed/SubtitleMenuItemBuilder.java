/*
 * A composable lambda whose index picks the settings row it emits. Index 0 shows a header for the
 * "addLocalSubtitle" string, and any other index shows a section title for
 * "restoreDefaultsAction". Both rows are wired to the stored callback.
 */
package unnamed;

public final class SubtitleMenuItemBuilder implements ContentRenderer {
    public final int index;
    public final StringResources resources;
    public final Task callback;

    public SubtitleMenuItemBuilder(StringResources stringResources, Task task, int index) {
        this.index = index;
        this.resources = stringResources;
        this.callback = task;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        // Only 0 selects the header; every other index, negative ones included, takes the default
        // branch.
        int which = this.index;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        StringResources resources = this.resources;
        Task callback = this.callback;
        Composer composer = (Composer) composerArg;
        // The third invoke argument carries the composer change flags, used for the skip test
        // below.
        int intValue = (Integer) changedArg;
        switch (which) {
            case 0:
                // This body runs unless (changed & 17) equals 16; otherwise composer.skipToGroupEnd() is
                // called.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    SettingsComposablesKt.showHeader(resources.getString("addLocalSubtitle", "添加本地字幕"), null, callback, composer, 48);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                // The skip test matches the index-0 branch: changed 16 gives 16 & 17 == 16, so it
                // skips, while changed 17 gives 17 and the row is emitted.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    SettingsComposablesKt.showSectionTitle(resources.getString("restoreDefaultsAction", "恢复默认"), callback, composer, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
        }
        // Both branches return Unit.INSTANCE.
        return unit;
    }
}
