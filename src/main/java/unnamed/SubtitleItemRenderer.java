/*
 * Renders one of three subtitle settings rows, chosen by type: 0 for the subtitleEmbedded row, 1
 * for subtitleExternal, and any other value for subtitleSecondary. Each row reads a label through
 * StringResources with a built-in default, shows the current boolean from enabledState, and
 * attaches a ToggleAction. The composer creates that ToggleAction once and remembers it. When the
 * composer declines to render, the row's group is skipped.
 */
package unnamed;

import kotlin.Unit;

public final class SubtitleItemRenderer implements ContentRenderer {
   public final int type;
   public final StringResources strings;
   public final StateValue enabledState;

   public SubtitleItemRenderer(StringResources strings, StateValue enabledState, int type) {
      this.type = type;
      this.strings = strings;
      this.enabledState = enabledState;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      Unit unit = Unit.INSTANCE;
      EmptyMarker empty = ComposerConstants.EMPTY;
      switch (this.type) {
      case 0: {
         ItemScope scope = (ItemScope) scopeArg;
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         scope.getClass();
         // The second argument is true unless the masked bits 0x11 equal exactly 16. For example,
         // changed 16 gives false, while 17 or 0 gives true. shouldRender decides from both values
         // whether to emit the row.
         if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
            String label = this.strings.getString("subtitleEmbedded", "\u5185\u5d4c\u5b57\u5e55");
            boolean enabled = (Boolean) this.enabledState.getValue();
            // readRemembered yields EMPTY on first composition. The new handler is stored at that
            // point, so later recompositions reuse the same instance.
            Object onChange = composer.readRemembered();
            if (onChange == empty) {
               onChange = new ToggleAction(this.enabledState, 20);
               composer.storeRemembered(onChange);
            }

            ComposeSettingsComponents.NavigationItem(label, false, enabled, (ChangeHandler) onChange, composer, 3072, 2);
         } else {
            composer.skipGroup();
         }

         return unit;
      }
      case 1: {
         ItemScope scope = (ItemScope) scopeArg;
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         scope.getClass();
         // Same render check as the first row.
         if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
            String label = this.strings.getString("subtitleExternal", "\u5916\u6302\u5b57\u5e55");
            boolean enabled = (Boolean) this.enabledState.getValue();
            Object onChange = composer.readRemembered();
            if (onChange == empty) {
               onChange = new ToggleAction(this.enabledState, 21);
               composer.storeRemembered(onChange);
            }

            ComposeSettingsComponents.NavigationItem(label, false, enabled, (ChangeHandler) onChange, composer, 3072, 2);
         } else {
            composer.skipGroup();
         }

         return unit;
      }
      default: {
         ItemScope scope = (ItemScope) scopeArg;
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         scope.getClass();
         // Same render check as the other rows.
         if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
            String label = this.strings.getString("subtitleSecondary", "\u6b21\u5b57\u5e55");
            boolean enabled = (Boolean) this.enabledState.getValue();
            Object onChange = composer.readRemembered();
            if (onChange == empty) {
               onChange = new ToggleAction(this.enabledState, 23);
               composer.storeRemembered(onChange);
            }

            // This row passes true as the second argument and 3120, 0 as the trailing values,
            // where the other two pass false and 3072, 2.
            ComposeSettingsComponents.NavigationItem(label, true, enabled, (ChangeHandler) onChange, composer, 3120, 0);
         } else {
            composer.skipGroup();
         }

         return unit;
      }
      }
   }
}
