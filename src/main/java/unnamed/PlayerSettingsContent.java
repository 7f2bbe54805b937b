/*
 * Holds the values a subtitle settings screen captured. When invoked with a lazy list scope, it
 * appends rows in a fixed order: an optional header, the subtitle position row, an optional
 * preview slider, a second slider, optional advanced extras, an optional shared settings section,
 * then a fixed run of action, slider-action, content and menu rows. Flags from the section config
 * and the constructor decide which optional rows appear. Each row wraps a small content object in
 * a ComposableLambda with its own constant.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.Map;
import kotlin.Unit;

public final class PlayerSettingsContent implements ActionFunction2 {
  public final SettingsConfig onSelect;
  public final boolean showSharedSettings;
  public final boolean showAdvanced;
  public final StringResources scope;
  public final boolean subtitleEnabled;
  public final SubtitleSettingsState settings;
  public final Task leading;
  public final ActionFunction2 startFraction;
  public final double endFraction;
  public final double trailingFraction;
  public final MutableState layout;
  public final Map extras;
  public final SettingsLayout actions;
  public final MutableState config;
  public final MutableState content;
  public final ActionFunction2 trailingState;
  public final Task contentTask;
  public final Task menuItemTask;
  public final Task secondMenuItemTask;

  public PlayerSettingsContent(SettingsConfig onSelect, boolean showSharedSettings, boolean showAdvanced,
      StringResources scope, MutableState ignoredState, boolean subtitleEnabled, SubtitleSettingsState settings,
      Task leading, ActionFunction2 startFraction, double endFraction, double trailingFraction,
      MutableState layout, Map extras, SettingsLayout actions, MutableState config, MutableState content,
      ActionFunction2 trailingState, Task contentTask, Task menuItemTask, Task secondMenuItemTask) {
    this.onSelect = onSelect;
    this.showSharedSettings = showSharedSettings;
    this.showAdvanced = showAdvanced;
    this.scope = scope;
    this.subtitleEnabled = subtitleEnabled;
    this.settings = settings;
    this.leading = leading;
    this.startFraction = startFraction;
    this.endFraction = endFraction;
    this.trailingFraction = trailingFraction;
    this.layout = layout;
    this.extras = extras;
    this.actions = actions;
    this.config = config;
    this.content = content;
    this.trailingState = trailingState;
    this.contentTask = contentTask;
    this.menuItemTask = menuItemTask;
    this.secondMenuItemTask = secondMenuItemTask;
  }

  // Adds the settings items to the lazy list scope.
  @Override
  public final Object invoke(Object input) {
    // The input must be the lazy list scope. Rows are appended in the order of the calls below,
    // which sets their order in the list.
    ComposeScope lazyListScope = (ComposeScope) input;
    SettingsConfig sectionConfig = this.onSelect;
    // showHeader and showPreview come from the section config, while showAdvanced and
    // showSharedSettings are constructor fields.
    boolean showHeader = sectionConfig.showHeader;
    StringResources strings = this.scope;
    if (showHeader) {
      SettingsSection header = new SettingsSection(strings, 0);
      ComposeScope.item(lazyListScope, null, new ComposableLambda(-1965245807, true, header), 3);
    }

    boolean subtitleEnabled = this.subtitleEnabled;
    SubtitleSettingsState settings = this.settings;
    Task leading = this.leading;
    ActionFunction2 startFraction = this.startFraction;
    ComposeSubtitleContent subtitleContent = new ComposeSubtitleContent(subtitleEnabled, settings, strings, leading, startFraction);
    // Only this row and the shared settings row pass a string key together with 2. Every other row
    // passes a null key and 3.
    ComposeScope.item(lazyListScope, "subtitlePosition", new ComposableLambda(658074504, true, subtitleContent), 2);
    if (sectionConfig.showPreview) {
      double fraction = this.endFraction;
      // Both sliders share the subtitle state, callbacks and enabled flag, and differ only in
      // their fraction and the trailing 0 or 1.
      SubtitleSliderSetting slider = new SubtitleSliderSetting(strings, fraction, leading, startFraction, subtitleEnabled, settings, 0);
      ComposeScope.item(lazyListScope, null, new ComposableLambda(922095369, true, slider), 3);
    }

    double fraction = this.trailingFraction;
    SubtitleSliderSetting secondSlider = new SubtitleSliderSetting(strings, fraction, leading, startFraction, subtitleEnabled, settings, 1);
    ComposeScope.item(lazyListScope, null, new ComposableLambda(1186116234, true, secondSlider), 3);
    if (this.showAdvanced) {
      // The advanced extras row uses the layout, extras map, actions and config state, not the
      // subtitle settings.
      SettingsExtras settingsExtras = new SettingsExtras(this.layout, strings, this.extras, this.actions, this.config);
      ComposeScope.item(lazyListScope, null, new ComposableLambda(1450137099, true, settingsExtras), 3);
    }

    if (this.showSharedSettings) {
      SettingsSection sharedSection = new SettingsSection(strings, 1);
      ComposeScope.item(lazyListScope, "sharedSettings", new ComposableLambda(1714157964, true, sharedSection), 2);
    }

    MutableState content = this.content;
    ActionFunction2 trailingState = this.trailingState;
    // Every row from here on is added unconditionally.
    SettingsActions settingsActions = new SettingsActions(strings, settings, content, trailingState);
    ComposeScope.item(lazyListScope, null, new ComposableLambda(1978178829, true, settingsActions), 3);
    SubtitleSliderAction firstAction = new SubtitleSliderAction(strings, settings, leading, startFraction, 0);
    ComposeScope.item(lazyListScope, null, new ComposableLambda(-2052767602, true, firstAction), 3);
    SubtitleSliderAction secondAction = new SubtitleSliderAction(strings, settings, leading, startFraction, 1);
    ComposeScope.item(lazyListScope, null, new ComposableLambda(-1788746737, true, secondAction), 3);
    // The two content rows differ in their third argument, the trailing state function or the
    // content task, and in the trailing 2 or 1.
    SettingsContentLambda trailingContent = new SettingsContentLambda(strings, settings, trailingState, 2);
    ComposeScope.item(lazyListScope, null, new ComposableLambda(-1524725872, true, trailingContent), 3);
    SettingsContentLambda taskContent = new SettingsContentLambda(strings, settings, this.contentTask, 1);
    ComposeScope.item(lazyListScope, null, new ComposableLambda(-435701516, true, taskContent), 3);
    // The two menu items differ in their task and in the trailing 0 or 1.
    SubtitleMenuItemBuilder firstMenuItem = new SubtitleMenuItemBuilder(strings, this.menuItemTask, 0);
    ComposeScope.item(lazyListScope, null, new ComposableLambda(-171680651, true, firstMenuItem), 3);
    SubtitleMenuItemBuilder secondMenuItem = new SubtitleMenuItemBuilder(strings, this.secondMenuItemTask, 1);
    ComposeScope.item(lazyListScope, null, new ComposableLambda(-1784457546, true, secondMenuItem), 3);
    // Returns Unit because the caller only needs the rows added to the scope.
    return Unit.INSTANCE;
  }
}
