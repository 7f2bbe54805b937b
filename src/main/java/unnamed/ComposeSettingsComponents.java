/*
 * Draws a family of settings-panel widgets by emitting UI nodes through a Composer: pressable
 * rows, section headers, dividers, a pill-shaped option selector, navigation rows, and a labelled
 * switch. Each composable method follows the same order. It opens a restart group, folds the
 * caller's $changed bits together with its own comparisons into a dirty mask, and skips its body
 * when no parameter has changed. Otherwise it resolves defaults from the $default bits, creates or
 * reuses its layout nodes, and finally attaches a listener that can replay the call.
 * OptionSelector emits one SelectableItem per option, SwitchItem embeds ToggleSwitch, and three
 * short wrapper methods forward to SectionHeader, SettingsDivider and OptionSelector under other
 * names.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.Iterator;
import java.util.List;

/**
 * Holds only static members, so it serves as a namespace and is never instantiated by the code
 * shown here.
 */
public abstract class ComposeSettingsComponents {

    /**
     * Used as the tint for a selected NavigationItem's icon, title and trailing check mark.
     */
    public static final long AccentColor = Colors.color(-16087809); // 0xFF0A84FF

    /**
     * Title colour for PressableSettingsItem, SwitchItem and any NavigationItem that is not
     * selected.
     */
    public static final long ContentColor = Color2.White;
    /**
     * Used for subtitles, section-header titles and chevron icons.
     */
    public static final long SecondaryTextColor = Colors.color(-1275068417); // 0xB3FFFFFF // 70% white

    // The names other panels call these components by.
    public static void SelectableList(List options, int selectedIndex, Callback isOptionEnabled, float itemHeight, Callback onSelect,
            Composer $composer, int $changed, int $default) {
        // Passes every argument through unchanged, including $changed and $default, so the
        // caller's bit layout must match OptionSelector's parameter order exactly.
        OptionSelector(options, selectedIndex, isOptionEnabled, itemHeight, onSelect, $composer, $changed, $default);
    }

    public static void EmptyIndicator(int $changed, Composer $composer) {
        // Takes its two arguments in the opposite order from SettingsDivider and swaps them back
        // when it forwards the call.
        SettingsDivider($changed, $composer);
    }

    public static void NavigationItem(String title, boolean showBadge, Boolean expanded, Task onClick, Composer $composer,
            int $changed, int $default) {
        // Forwards to SectionHeader, not to the 13-argument NavigationItem overload of the same
        // name; the argument lists tell the two apart.
        SectionHeader(title, showBadge, expanded, onClick, $composer, $changed, $default);
    }

    public static final void PressableSettingsItem(String title, String subtitle, boolean enabled, boolean showBadge,
            Task onClick, Task onLongClick, Composer $composer, int $changed, int $default) {
        // Every path through this method must end at endRestartGroup below, whether the body runs
        // or is skipped. In the dirty masks, each parameter owns a 3-bit slot starting at bit 1,
        // in declaration order: a value of 1 means unchanged, 2 means changed, and 3 marks a
        // defaulted parameter. Bit 0 is the force flag that shouldExecute receives.
        $composer.startRestartGroup(-722352733);
        // Two change bits per parameter; $default marks parameters that take their default value.
        int dirtyBase = ($composer.changed(title) ? 4 : 2) | $changed | ($composer.changed(subtitle) ? 32 : 16);
        // Bit value 4 in $default is the third parameter, enabled. A defaulted slot is filled with
        // 0x180 (both bits set), so it reads as unchanged and is never compared.
        int enabledDefault = $default & 4;
        int dirtyEnabled;
        if (enabledDefault != 0) {
            dirtyEnabled = dirtyBase | 0x180;
        } else {
            dirtyEnabled = dirtyBase | ($composer.changed(enabled) ? 256 : 128);
        }
        // When the caller has already set showBadge's slot in $changed, that result is trusted and
        // changed() is not called.
        int badgeDefault = $default & 8;
        if (badgeDefault != 0) {
            dirtyEnabled |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            dirtyEnabled |= $composer.changed(showBadge) ? 2048 : 1024;
        }
        // Lambdas are compared by identity with changedInstance, so a new lambda on each
        // recomposition counts as a change even when its behaviour is the same.
        if (($changed & 0x6000) == 0) {
            dirtyEnabled |= $composer.changedInstance(onClick) ? 16384 : 8192;
        }
        // onLongClick is optional; when it is defaulted, its slot is marked as unchanged and the
        // body later treats the long press as absent.
        int longClickDefault = $default & 0x20;
        int dirty;
        if (longClickDefault != 0) {
            dirty = dirtyEnabled | 0x30000;
        } else {
            dirty = dirtyEnabled | ($composer.changedInstance(onLongClick) ? 131072 : 65536);
        }
        Task longClick;
        // The mask 0x12493 keeps bit 0 plus the low bit of each of the six slots. The result
        // equals 0x12492 only when all six are unchanged or defaulted and nothing forces a run.
        // For example, if only subtitle changed, its slot holds 2 (bit 5), bit 4 is clear, the
        // comparison fails, and the body runs.
        if ($composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            // Defaults are applied only inside the body, after the change bits are computed, so
            // default values never take part in change detection.
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (badgeDefault != 0) {
                showBadge = false;
            }
            if (longClickDefault != 0) {
                longClick = null;
            } else {
                longClick = onLongClick;
            }
            Arrangement root = Arrangement.INSTANCE;
            // A disabled item is drawn at 35% opacity but stays in the layout; the enabled flag
            // also reaches the semantics block and the press handler.
            Modifier2 faded = DrawModifiers.alpha(Sizes.fillMaxWidth(root, 1.0F), enabled ? 1.0F : 0.35F);
            // A slot value of 256 means the caller's enabled value changed since the last
            // composition. The same test is used for both remembered objects below.
            int enabledBits = dirty & 0x380;
            int enabledChanged = enabledBits == 256 ? 1 : 0;
            // Remembered values are read back in call order, semantics block first and press
            // handler second. Adding, removing or reordering a rememberedValue call here would
            // hand each object to the wrong reader.
            Object semanticsBlock = $composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.Empty;
            // The semantics block is rebuilt only when enabled changed or on first composition,
            // when the slot still holds the Empty marker.
            if (enabledChanged != 0 || semanticsBlock == empty) {
                semanticsBlock = new EnabledSemantics(enabled, 0);
                $composer.updateRememberedValue(semanticsBlock);
            }
            Modifier2 withSemantics = Semantics.semantics(faded, false, (Callback) semanticsBlock);
            // The same three values that decide below whether the handler is rebuilt are also
            // passed as the input node's keys.
            Object[] keys = {enabled, onClick, longClick};
            // Any one of three slots reporting "changed" forces a new handler: enabled (256),
            // onLongClick (131072) or onClick (16384). For example, a new onClick lambda alone
            // sets bit 14, so a fresh PressGestureHandler is built with the current enabled value.
            int keysChanged = (enabledBits == 256 ? 1 : 0) | ((0x70000 & dirty) == 131072 ? 1 : 0)
                    | ((0xe000 & dirty) == 16384 ? 1 : 0);
            Object handlerValue = $composer.rememberedValue();
            if (keysChanged != 0 || handlerValue == empty) {
                handlerValue = new PressGestureHandler(longClick, onClick, enabled);
                $composer.updateRememberedValue(handlerValue);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) handlerValue;
            // The column's modifier chain, in order: full width, opacity, semantics, the
            // pointer-input node, then padding.
            Modifier2 columnModifier = Paddings.padding(
                    withSemantics.then(new InputNode(null, null, keys, handler, 3)), 16.0F, 10.0F);
            LayoutPolicy columnPolicy = ColumnLayout.columnMeasurePolicy(LayoutDefaults.TOP, Alignments.START,
                    $composer, 0);
            // The key hash, the locals and the materialised modifier are all read before the node
            // is started, and are written into it just below.
            int columnKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalMap columnLocals = $composer.currentLocals();
            Modifier2 columnMaterialized = ComposeHelpers.materialize($composer, columnModifier);
            // On first composition the composer is inserting, so a new node is created; on later
            // runs the existing node at this position is reused.
            $composer.startReusableNode();
            boolean inserting = $composer.inserting;
            NodeConstructor constructor = NodeConstructors.CONSTRUCTOR;
            if (inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            IndexedFunction setMeasurePolicy = UiNodeDefaults.SET_MEASURE_POLICY;
            // Every node receives its measure policy, locals, key hash and modifier in this order;
            // the three other layout nodes in this method repeat the same sequence.
            Updaters.set(setMeasurePolicy, $composer, columnPolicy);
            IndexedFunction setLocals = UiNodeDefaults.SET_LOCALS;
            Updaters.set(setLocals, $composer, columnLocals);
            Integer columnKeyHashValue = columnKeyHash;
            IndexedFunction setKeyHash = UiNodeDefaults.SET_KEY_HASH;
            Updaters.set(setKeyHash, $composer, columnKeyHashValue);
            Updaters.applyKeyHash($composer);
            IndexedFunction setModifier = UiNodeDefaults.SET_MODIFIER;
            Updaters.set(setModifier, $composer, columnMaterialized);
            VerticalBias centerVertically = Alignments.CENTER_VERTICALLY;
            // The title row centres its children vertically and gets no modifier of its own beyond
            // the shared root.
            LayoutPolicy rowPolicy = RowLayout.rowMeasurePolicy(LayoutDefaults.START, centerVertically, $composer, 48);
            int rowKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalMap rowLocals = $composer.currentLocals();
            Modifier2 rowMaterialized = ComposeHelpers.materialize($composer, root);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updaters.set(setMeasurePolicy, $composer, rowPolicy);
            Updaters.set(setLocals, $composer, rowLocals);
            ComposeUtils.setKeyHash(rowKeyHash, $composer, setKeyHash, $composer);
            Updaters.set(setModifier, $composer, rowMaterialized);
            long titleSize = LayoutUtils.sp(14);
            FontWeight titleWeight = FontWeight.SEMI_BOLD;
            // dirty & 0xe hands the title's own change slot to the text call, so the text can skip
            // when only other parameters changed; the remaining constant bits describe its fixed
            // arguments.
            TextComponents.text(title, new WeightModifier(1.0F, false), ContentColor, titleSize, titleWeight, 0L,
                    null, 0L, 0, false, 0, 0, null, $composer, dirty & 0xe | 0x186180, 0, 262056);
            boolean badgeVisible;
            // Showing a badge needs both the showBadge argument and the LocalShowBadges value. The
            // local is consumed only when showBadge is true, so rows that never show a badge do
            // not read it.
            if (showBadge) {
                // Each branch opens a replaceable group with its own key. This lets the composer
                // tell the two shapes apart when showBadge flips between runs.
                $composer.startReplaceableGroup(1022191428);
                badgeVisible = (Boolean) $composer.consume(Badges.LocalShowBadges);
                $composer.endGroup(false);
            } else {
                $composer.startReplaceableGroup(1623164433);
                $composer.endGroup(false);
                badgeVisible = false;
            }
            // The badge is preceded by a 6-wide spacer, so it sits after the title; the title's
            // weight modifier takes the remaining width.
            if (badgeVisible) {
                $composer.startReplaceableGroup(1623175815);
                LayoutUtils.spacer($composer, Sizes.size(root, 6.0F, 0.0F));
                Badges.badge(null, $composer, 0);
                $composer.endGroup(false);
            } else {
                $composer.startReplaceableGroup(1623296901);
                $composer.endGroup(false);
            }
            // Closes the title row node opened above; the column stays open until the later
            // endGroup(true).
            $composer.endGroup(true);
            // A 4-high spacer separates the title row from the subtitle.
            LayoutUtils.spacer($composer, Sizes.height(root, 4.0F));
            long subtitleSize = LayoutUtils.sp(12);
            FontWeight subtitleWeight = FontWeight.NORMAL;
            // dirty >> 3 & 0xe shifts subtitle's slot (bits 4–6) down into the first slot of the
            // text call.
            TextComponents.text(subtitle, null, SecondaryTextColor, subtitleSize, subtitleWeight, 0L, null, 0L, 0,
                    false, 0, 0, null, $composer, dirty >> 3 & 0xe | 0x186180, 0, 262058);
            // Closes the column node, balancing the first startReusableNode in this method.
            $composer.endGroup(true);
        } else {
            // When the body is skipped, longClick is taken straight from the argument, so the
            // restart listener still receives a value.
            $composer.skipToGroupEnd();
            longClick = onLongClick;
        }
        // The scope returned here, when not null, is given a listener that replays this call with
        // the captured arguments and the original $changed and $default.
        ComponentBinding scope = $composer.endRestartGroup();
        if (scope != null) {
            // enabled and showBadge may hold resolved defaults at this point. Because $default is
            // replayed as well, those defaults are simply applied again.
            scope.listener = new PressableSettingsItemScope(title, subtitle, enabled, showBadge, onClick, longClick,
                    $changed, $default);
        }
    }

    public static final void SettingsDivider(int $changed, Composer $composer) {
        // SettingsDivider has no value parameters, so its only dirty input is the caller's
        // $changed.
        $composer.startRestartGroup(821936654);
        // The body runs whenever $changed is non-zero. With $changed equal to 0, whether it runs
        // is left to shouldExecute.
        if ($composer.shouldExecute($changed & 1, $changed != 0)) {
            Arrangement root = Arrangement.INSTANCE;
            // The outer box spans the full width with 16 and 6 of padding, so the divider line is
            // inset from the row edges.
            Modifier2 boxModifier = Paddings.padding(Sizes.fillMaxWidth(root, 1.0F), 16.0F, 6.0F);
            LayoutPolicy boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.TOP_START, false);
            int keyHash = Long.hashCode($composer.compoundKeyHash);
            LocalMap locals = $composer.currentLocals();
            Modifier2 materialized = ComposeHelpers.materialize($composer, boxModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(NodeConstructors.CONSTRUCTOR);
            } else {
                $composer.useNode();
            }
            Updaters.set(UiNodeDefaults.SET_MEASURE_POLICY, $composer, boxPolicy);
            Updaters.set(UiNodeDefaults.SET_LOCALS, $composer, locals);
            Integer keyHashValue = keyHash;
            Updaters.set(UiNodeDefaults.SET_KEY_HASH, $composer, keyHashValue);
            Updaters.applyKeyHash($composer);
            Updaters.set(UiNodeDefaults.SET_MODIFIER, $composer, materialized);
            // 1 dp line in 0x1AFFFFFF
            BoxLayout.box(Backgrounds.background(Sizes.height(Sizes.fillMaxWidth(root, 1.0F), 1.0F),
                    Colors.color(452984831), ShapeDefaults.RECTANGLE), $composer, 0);
            // Closes the box node; the 1-high full-width line inside it is the box's only child.
            $composer.endGroup(true);
        } else {
            $composer.skipToGroupEnd();
        }
        ComponentBinding scope = $composer.endRestartGroup();
        if (scope != null) {
            // The replay listener keeps only $changed, since there are no other arguments to
            // capture.
            scope.listener = new IndexedFunction($changed, 29);
        }
    }

    public static final void SectionHeader(String title, boolean showBadge, Boolean expanded, Task onClick,
            Composer $composer, int $changed, int $default) {
        // SectionHeader has four parameters; their slots start at bits 1, 4, 7 and 10.
        $composer.startRestartGroup(160106637);
        int dirtyTitle;
        // The title is compared only when the caller left its slot empty (mask 6); otherwise the
        // caller's result is kept.
        if (($changed & 6) == 0) {
            dirtyTitle = ($composer.changed(title) ? 4 : 2) | $changed;
        } else {
            dirtyTitle = $changed;
        }
        int badgeDefault = $default & 2;
        if (badgeDefault != 0) {
            dirtyTitle |= 0x30;
        } else if (($changed & 0x30) == 0) {
            dirtyTitle |= $composer.changed(showBadge) ? 32 : 16;
        }
        int expandedDefault = $default & 4;
        int dirty;
        Boolean expandedValue;
        // expandedValue starts as the argument on both branches; it is replaced with null inside
        // the body if the parameter was defaulted.
        if (expandedDefault != 0) {
            dirty = dirtyTitle | 0x180;
            expandedValue = expanded;
        } else {
            expandedValue = expanded;
            dirty = dirtyTitle | ($composer.changed(expanded) ? 256 : 128);
        }
        int clickDefault = $default & 8;
        // clickValue is copied from onClick on every branch, so the skip path can still hand it to
        // the restart listener.
        Task clickValue;
        if (clickDefault != 0) {
            dirty |= 0xc00;
            clickValue = onClick;
        } else if (($changed & 0xc00) == 0) {
            clickValue = onClick;
            dirty |= $composer.changedInstance(onClick) ? 2048 : 1024;
        } else {
            clickValue = onClick;
        }
        // The mask 0x493 keeps bit 0 plus the low bit of the four slots. The body is skipped only
        // when the result equals 0x492; for example, a changed title leaves bit 1 clear and forces
        // a run.
        if ($composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            if (badgeDefault != 0) {
                showBadge = false;
            }
            if (expandedDefault != 0) {
                expandedValue = null;
            }
            if (clickDefault != 0) {
                clickValue = null;
            }
            Arrangement root = Arrangement.INSTANCE;
            // Without a click handler the row just fills the width. With a click handler it is
            // made clickable and gets a minimum height of 42, so a tappable header never shrinks
            // below that.
            Modifier2 rowModifier = Paddings.padding(clickValue == null ? Sizes.fillMaxWidth(root, 1.0F)
                    : ModifierExt.clickable(Sizes.heightIn(Sizes.fillMaxWidth(root, 1.0F), 42.0F, 0.0F, 2), false,
                            null, clickValue, 15),
                    16.0F, 6.0F);
            VerticalBias centerVertically = Alignments.CENTER_VERTICALLY;
            LayoutPolicy rowPolicy = RowLayout.rowMeasurePolicy(LayoutDefaults.START, centerVertically, $composer, 48);
            int keyHash = Long.hashCode($composer.compoundKeyHash);
            LocalMap locals = $composer.currentLocals();
            Modifier2 materialized = ComposeHelpers.materialize($composer, rowModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(NodeConstructors.CONSTRUCTOR);
            } else {
                $composer.useNode();
            }
            Updaters.set(UiNodeDefaults.SET_MEASURE_POLICY, $composer, rowPolicy);
            Updaters.set(UiNodeDefaults.SET_LOCALS, $composer, locals);
            Integer keyHashValue = keyHash;
            Updaters.set(UiNodeDefaults.SET_KEY_HASH, $composer, keyHashValue);
            Updaters.applyKeyHash($composer);
            Updaters.set(UiNodeDefaults.SET_MODIFIER, $composer, materialized);
            long titleSize = LayoutUtils.sp(12);
            FontWeight titleWeight = FontWeight.MEDIUM;
            WeightModifier weight = new WeightModifier(1.0F, false);
            long secondary = SecondaryTextColor;
            // The title is drawn at 12 sp, medium weight, in the secondary colour; its weight
            // modifier takes the remaining width so that a badge or chevron can follow it.
            TextComponents.text(title, weight, secondary, titleSize, titleWeight, 0L, null, 0L, 2, false, 1, 0, null,
                    $composer, dirty & 0xe | 0x186180, 24960, 241576);
            boolean badgeVisible;
            // The badge needs both flags, exactly as in PressableSettingsItem; the local is read
            // only when showBadge is true.
            if (showBadge) {
                $composer.startReplaceableGroup(94595248);
                badgeVisible = (Boolean) $composer.consume(Badges.LocalShowBadges);
                $composer.endGroup(false);
            } else {
                $composer.startReplaceableGroup(-1362513371);
                $composer.endGroup(false);
                badgeVisible = false;
            }
            if (badgeVisible) {
                $composer.startReplaceableGroup(-1362502361);
                LayoutUtils.spacer($composer, Sizes.size(root, 6.0F, 0.0F));
                Badges.badge(null, $composer, 0);
                $composer.endGroup(false);
            } else {
                $composer.startReplaceableGroup(-1362392807);
                $composer.endGroup(false);
            }
            // A null expanded value means the header has no chevron at all, which is a different
            // result from false: false draws the chevron unrotated.
            if (expandedValue != null) {
                $composer.startReplaceableGroup(-1362353871);
                // A spacer that fills the remaining space is placed before the chevron.
                LayoutUtils.spacer($composer, RowScopes.fillRemaining(root));
                // The chevron turns by 90 degrees when the section is expanded.
                UiNodeDefaults.CHEVRON_ICON.render(
                        ModifierExt.rotate(root, expandedValue.booleanValue() ? 90.0F : 0.0F), 14.0F, secondary,
                        $composer, 3504, 0);
                $composer.endGroup(false);
            } else {
                $composer.startReplaceableGroup(-1362100167);
                $composer.endGroup(false);
            }
            // Closes the row node opened for the header.
            $composer.endGroup(true);
        } else {
            // On the skip path, expandedValue and clickValue still hold the raw arguments assigned
            // above.
            $composer.skipToGroupEnd();
        }
        ComponentBinding scope = $composer.endRestartGroup();
        if (scope != null) {
            // expandedValue and clickValue may be null here if they were defaulted; the replayed
            // $default restores those defaults on the next run.
            scope.listener = new SectionHeaderScope(title, showBadge, expandedValue, clickValue, $changed, $default);
        }
    }

    public static final void OptionSelector(List options, int selectedIndex, Callback isOptionEnabled,
            float itemHeight, Callback onSelect, Composer $composer, int $changed, int $default) {
        // OptionSelector has five parameters, with slots at bits 1, 4, 7, 10 and 13.
        $composer.startRestartGroup(-918275313);
        // options and selectedIndex are always compared, and the caller's $changed bits are ORed
        // in on top.
        int dirtyBase = ($composer.changed(options) ? 4 : 2) | $changed
                | ($composer.changed(selectedIndex) ? 32 : 16);
        // When isOptionEnabled is defaulted, the body replaces it below with a remembered default
        // predicate.
        int enabledDefault = $default & 4;
        int dirtyEnabled;
        Callback enabledCheck;
        if (enabledDefault != 0) {
            dirtyEnabled = dirtyBase | 0x180;
            enabledCheck = isOptionEnabled;
        } else {
            enabledCheck = isOptionEnabled;
            dirtyEnabled = dirtyBase | ($composer.changedInstance(isOptionEnabled) ? 256 : 128);
        }
        // A defaulted itemHeight becomes 30 inside the body.
        int heightDefault = $default & 8;
        if (heightDefault != 0) {
            dirtyEnabled |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            dirtyEnabled |= $composer.changed(itemHeight) ? 2048 : 1024;
        }
        // onSelect is always compared by identity; the caller's bits for it are not checked first.
        int dirty = dirtyEnabled | ($composer.changedInstance(onSelect) ? 16384 : 8192);
        // Five slots are tested. For example, if only selectedIndex changed, bit 4 is clear, the
        // masked value differs from 0x2492, and every item is redrawn with the new selection.
        if ($composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            EmptyMarker empty = ComposerConstants.Empty;
            if (enabledDefault != 0) {
                // The default predicate is created once and never rebuilt, because the only
                // condition checked is the Empty marker.
                Object defaultCheck = $composer.rememberedValue();
                if (defaultCheck == empty) {
                    defaultCheck = new DefaultLambdas(18);
                    $composer.updateRememberedValue(defaultCheck);
                }
                enabledCheck = (Callback) defaultCheck;
            }
            if (heightDefault != 0) {
                itemHeight = 30.0F;
            }
            Arrangement root = Arrangement.INSTANCE;
            // The outer box is inset with 16 and 6 of padding, filled across the width, clipped to
            // a pill shape with the selector background, and padded by 3 on every side, so the
            // items sit inside the pill.
            Modifier2 boxModifier = Paddings.paddingAll(Backgrounds.background(
                    ClipModifiers.clip(Sizes.fillMaxWidth(Paddings.padding(root, 16.0F, 6.0F), 1.0F), Shapes.PILL),
                    AppTheme.SELECTOR_BACKGROUND, ShapeDefaults.RECTANGLE), 3.0F);
            LayoutPolicy boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.TOP_START, false);
            int boxKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalMap boxLocals = $composer.currentLocals();
            Modifier2 boxMaterialized = ComposeHelpers.materialize($composer, boxModifier);
            $composer.startReusableNode();
            boolean inserting = $composer.inserting;
            NodeConstructor constructor = NodeConstructors.CONSTRUCTOR;
            if (inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            IndexedFunction setMeasurePolicy = UiNodeDefaults.SET_MEASURE_POLICY;
            Updaters.set(setMeasurePolicy, $composer, boxPolicy);
            IndexedFunction setLocals = UiNodeDefaults.SET_LOCALS;
            Updaters.set(setLocals, $composer, boxLocals);
            Integer boxKeyHashValue = boxKeyHash;
            IndexedFunction setKeyHash = UiNodeDefaults.SET_KEY_HASH;
            Updaters.set(setKeyHash, $composer, boxKeyHashValue);
            Updaters.applyKeyHash($composer);
            IndexedFunction setModifier = UiNodeDefaults.SET_MODIFIER;
            Updaters.set(setModifier, $composer, boxMaterialized);
            // Each option occupies the full row height given by itemHeight.
            Modifier2 rowModifier = Semantics.semantics(Sizes.height(Sizes.fillMaxWidth(root, 1.0F), itemHeight),
                    false, new SemanticsLambdas(11));
            LayoutPolicy rowPolicy = RowLayout.rowMeasurePolicy(LayoutDefaults.START, Alignments.TOP, $composer, 0);
            int rowKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalMap rowLocals = $composer.currentLocals();
            Modifier2 rowMaterialized = ComposeHelpers.materialize($composer, rowModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updaters.set(setMeasurePolicy, $composer, rowPolicy);
            Updaters.set(setLocals, $composer, rowLocals);
            ComposeUtils.setKeyHash(rowKeyHash, $composer, setKeyHash, $composer);
            Updaters.set(setModifier, $composer, rowMaterialized);
            // Wrapping the loop in its own replaceable group keeps a change in the number of
            // options contained within that group.
            $composer.startReplaceableGroup(-1780266357);
            Iterator iterator = options.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                // nextIndex is taken before the check below, so a counter that wraps past
                // Integer.MAX_VALUE to a negative value is caught on the next element.
                int nextIndex = index + 1;
                // The explicit throw null ends this branch even if the preceding call returns.
                if (index < 0) {
                    ListMerge.throwIndexOverflow();
                    throw null;
                }
                // Each element is cast to String, so a list holding any other type fails here with
                // a ClassCastException.
                String option = (String) item;
                boolean isSelected = selectedIndex == index;
                // The predicate must return a non-null Boolean; a null result fails when it is
                // unboxed.
                boolean isEnabled = (Boolean) enabledCheck.invoke(index);
                // The click callback is rebuilt when onSelect changed (slot value 16384) or when
                // this item's index differs from the one remembered at this position.
                boolean clickChanged = (dirty & 0xe000) == 16384 | $composer.changed(index);
                // Each pass of the loop reads the next remembered slot, so a list of three options
                // uses three slots in order, one callback per index.
                Object clickValue = $composer.rememberedValue();
                if (clickChanged || clickValue == empty) {
                    clickValue = new IndexCallback(index, 2, onSelect);
                    $composer.updateRememberedValue(clickValue);
                }
                // dirty << 3 & 0xe000 moves itemHeight's slot (bits 10–12) to SelectableItem's
                // height slot (bits 13–15). The constant 6 fills SelectableItem's first slot with
                // both bits, so its row-scope comparison is skipped.
                SelectableItem(option, isSelected, isEnabled, itemHeight, (Task) clickValue, $composer,
                        dirty << 3 & 0xe000 | 6);
                index = nextIndex;
            }
            // Closes the loop group, then the row node, then the box node, in the reverse order of
            // opening.
            $composer.endGroup(false);
            $composer.endGroup(true);
            $composer.endGroup(true);
        } else {
            $composer.skipToGroupEnd();
        }
        ComponentBinding scope = $composer.endRestartGroup();
        if (scope != null) {
            // enabledCheck may be the remembered default predicate here; since $default is
            // replayed, it is replaced again on the next run.
            scope.listener = new OptionSelectorScope(options, selectedIndex, enabledCheck, itemHeight, onSelect,
                    $changed, $default);
        }
    }

    public static final void NavigationItem(String title, String subtitle, IconImage icon, boolean selected,
            long titleSize, long subtitleSize, boolean showBadge, boolean enabled, Boolean expanded, Task onClick,
            Composer $composer, int $changed, int $default) {
        // This NavigationItem takes ten parameters, with slots at bits 1, 4, 7 … 28; the last
        // slot, for onClick, uses bits 28–30.
        $composer.startRestartGroup(2101141025);
        // The title is always compared and ORed with the caller's bits, without checking whether
        // the caller already filled its slot.
        int dirtyTitle = ($composer.changed(title) ? 4 : 2) | $changed;
        int subtitleDefault = $default & 2;
        int dirtySubtitle;
        if (subtitleDefault != 0) {
            dirtySubtitle = dirtyTitle | 0x30;
        } else {
            dirtySubtitle = dirtyTitle | ($composer.changed(subtitle) ? 32 : 16);
        }
        int iconDefault = $default & 4;
        int dirtyIcon;
        IconImage iconValue;
        if (iconDefault != 0) {
            dirtyIcon = dirtySubtitle | 0x180;
            iconValue = icon;
        } else {
            iconValue = icon;
            dirtyIcon = dirtySubtitle | ($composer.changed(icon) ? 256 : 128);
        }
        // selected drives the icon tint, the title colour and weight, and the trailing check mark.
        int selectedDefault = $default & 8;
        int dirtyRest;
        if (selectedDefault != 0) {
            dirtyRest = dirtyIcon | 0xc00;
        } else {
            dirtyRest = dirtyIcon | ($composer.changed(selected) ? 2048 : 1024);
        }
        int titleSizeDefault = $default & 0x10;
        if (titleSizeDefault != 0) {
            dirtyRest |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            dirtyRest |= $composer.changed(titleSize) ? 16384 : 8192;
        }
        int subtitleSizeDefault = $default & 0x20;
        if (subtitleSizeDefault != 0) {
            dirtyRest |= 0x30000;
        } else if (($changed & 0x30000) == 0) {
            dirtyRest |= $composer.changed(subtitleSize) ? 131072 : 65536;
        }
        int badgeDefault = $default & 0x40;
        if (badgeDefault != 0) {
            dirtyRest |= 0x180000;
        } else if (($changed & 0x180000) == 0) {
            dirtyRest |= $composer.changed(showBadge) ? 1048576 : 524288;
        }
        int enabledDefault = $default & 0x80;
        if (enabledDefault != 0) {
            dirtyRest |= 0xc00000;
        } else if (($changed & 0xc00000) == 0) {
            dirtyRest |= $composer.changed(enabled) ? 8388608 : 4194304;
        }
        int expandedDefault = $default & 0x100;
        int dirty;
        if (expandedDefault != 0) {
            dirty = dirtyRest | 0x6000000;
        } else {
            dirty = dirtyRest | ($composer.changed(expanded) ? 67108864 : 33554432);
        }
        // onClick is compared by identity, and only when the caller has not already set its slot
        // (mask 0x30000000).
        if (($changed & 0x30000000) == 0) {
            dirty |= $composer.changedInstance(onClick) ? 536870912 : 268435456;
        }
        Boolean expandedValue;
        String subtitleValue;
        // The mask keeps bit 0 plus the low bit of all ten slots and must equal 0x12492492 for the
        // body to be skipped. A change in any one parameter, such as a new onClick lambda leaving
        // bit 28 clear, forces a run.
        if ($composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378)) {
            // A defaulted subtitle resolves to null, which later hides the subtitle line.
            subtitleValue = subtitleDefault != 0 ? null : subtitle;
            if (iconDefault != 0) {
                iconValue = null;
            }
            if (selectedDefault != 0) {
                selected = false;
            }
            // The default sizes are 14 sp for the title and 11 sp for the subtitle.
            titleSize = titleSizeDefault != 0 ? LayoutUtils.sp(14) : titleSize;
            if (subtitleSizeDefault != 0) {
                subtitleSize = LayoutUtils.sp(11);
            }
            if (badgeDefault != 0) {
                showBadge = false;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (expandedDefault != 0) {
                expandedValue = null;
            } else {
                expandedValue = expanded;
            }
            Arrangement root = Arrangement.INSTANCE;
            // The row is drawn at 35% opacity when disabled, has a minimum height of 42, and is
            // clickable only when enabled; padding is added last.
            Modifier2 rowModifier = Paddings.padding(ModifierExt.clickable(Sizes.heightIn(
                    DrawModifiers.alpha(Sizes.fillMaxWidth(root, 1.0F), !enabled ? 0.35F : 1.0F), 42.0F, 0.0F, 2),
                    enabled, null, onClick, 14), 14.0F, 4.0F);
            VerticalBias centerVertically = Alignments.CENTER_VERTICALLY;
            HorizontalArrangement start = LayoutDefaults.START;
            LayoutPolicy rowPolicy = RowLayout.rowMeasurePolicy(start, centerVertically, $composer, 48);
            int rowKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalMap rowLocals = $composer.currentLocals();
            Modifier2 rowMaterialized = ComposeHelpers.materialize($composer, rowModifier);
            $composer.startReusableNode();
            boolean inserting = $composer.inserting;
            NodeConstructor constructor = NodeConstructors.CONSTRUCTOR;
            if (inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            IndexedFunction setMeasurePolicy = UiNodeDefaults.SET_MEASURE_POLICY;
            Updaters.set(setMeasurePolicy, $composer, rowPolicy);
            IndexedFunction setLocals = UiNodeDefaults.SET_LOCALS;
            Updaters.set(setLocals, $composer, rowLocals);
            Integer rowKeyHashValue = rowKeyHash;
            IndexedFunction setKeyHash = UiNodeDefaults.SET_KEY_HASH;
            Updaters.set(setKeyHash, $composer, rowKeyHashValue);
            Updaters.applyKeyHash($composer);
            IndexedFunction setModifier = UiNodeDefaults.SET_MODIFIER;
            Updaters.set(setModifier, $composer, rowMaterialized);
            long contentColor = ContentColor;
            long accentColor = AccentColor;
            // The icon and the 8-wide gap after it are emitted only when an icon is supplied, so
            // rows without icons start directly with the text.
            if (iconValue != null) {
                $composer.startReplaceableGroup(-982309969);
                long iconTint = selected ? accentColor : contentColor;
                // dirty >> 6 & 0xe moves the icon's slot (bits 7–9) into the first slot of the
                // icon call.
                Icons.icon(iconValue, null, Sizes.squareSize(root, 18.0F), iconTint, $composer,
                        dirty >> 6 & 0xe | 0x1b0, 0);
                LayoutUtils.spacer($composer, Sizes.size(root, 8.0F, 0.0F));
                $composer.endGroup(false);
            } else {
                $composer.startReplaceableGroup(-981981307);
                $composer.endGroup(false);
            }
            // The text column fills the space left between the icon and any trailing check mark or
            // chevron.
            Modifier2 textColumnModifier = RowScopes.fillRemaining(root);
            LayoutPolicy columnPolicy = ColumnLayout.columnMeasurePolicy(LayoutDefaults.TOP, Alignments.START,
                    $composer, 0);
            int columnKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalMap columnLocals = $composer.currentLocals();
            Modifier2 columnMaterialized = ComposeHelpers.materialize($composer, textColumnModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updaters.set(setMeasurePolicy, $composer, columnPolicy);
            Updaters.set(setLocals, $composer, columnLocals);
            ComposeUtils.setKeyHash(columnKeyHash, $composer, setKeyHash, $composer);
            Updaters.set(setModifier, $composer, columnMaterialized);
            // The title and the optional badge share an inner row placed inside the column.
            LayoutPolicy titleRowPolicy = RowLayout.rowMeasurePolicy(start, centerVertically, $composer, 48);
            int titleRowKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalMap titleRowLocals = $composer.currentLocals();
            Modifier2 titleRowMaterialized = ComposeHelpers.materialize($composer, root);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updaters.set(setMeasurePolicy, $composer, titleRowPolicy);
            Updaters.set(setLocals, $composer, titleRowLocals);
            ComposeUtils.setKeyHash(titleRowKeyHash, $composer, setKeyHash, $composer);
            Updaters.set(setModifier, $composer, titleRowMaterialized);
            long titleColor = selected ? accentColor : contentColor;
            FontWeight titleWeight = selected ? FontWeight.SEMI_BOLD : FontWeight.NORMAL;
            // dirty & 0xe00e passes through only the title slot and the titleSize slot; all other
            // bits are cleared.
            TextComponents.text(title, new WeightModifier(1.0F, false), titleColor, titleSize, titleWeight, 0L, null,
                    0L, 2, false, 1, 0, null, $composer, dirty & 0xe00e, 24960, 241576);
            boolean badgeVisible;
            if (showBadge) {
                $composer.startReplaceableGroup(458074922);
                badgeVisible = (Boolean) $composer.consume(Badges.LocalShowBadges);
                $composer.endGroup(false);
            } else {
                $composer.startReplaceableGroup(1315421931);
                $composer.endGroup(false);
                badgeVisible = false;
            }
            if (badgeVisible) {
                $composer.startReplaceableGroup(1315433685);
                LayoutUtils.spacer($composer, Sizes.size(root, 6.0F, 0.0F));
                Badges.badge(null, $composer, 0);
                $composer.endGroup(false);
            } else {
                $composer.startReplaceableGroup(1315566303);
                $composer.endGroup(false);
            }
            $composer.endGroup(true);
            // The subtitle line is drawn only when a subtitle was given and
            // StringSearchUtil.isBlank does not report it as blank.
            if (subtitleValue != null && !StringSearchUtil.isBlank(subtitleValue)) {
                $composer.startReplaceableGroup(675092902);
                FontWeight subtitleWeight = FontWeight.NORMAL;
                // Shifting right by 3 moves the subtitle slot (bits 4–6) to bits 1–3 and the
                // subtitleSize slot (bits 16–18) to bits 13–15; both are then masked out for the
                // text call.
                int shifted = dirty >> 3;
                TextComponents.text(subtitleValue, null, SecondaryTextColor, subtitleSize, subtitleWeight, 0L, null,
                        0L, 0, false, 0, 0, null, $composer, shifted & 0xe | 0x180180 | shifted & 0xe000, 0, 262058);
                $composer.endGroup(false);
            } else {
                $composer.startReplaceableGroup(675328347);
                $composer.endGroup(false);
            }
            // Closes the text column; the check mark and chevron that follow are children of the
            // outer row.
            $composer.endGroup(true);
            // A selected row also shows an accent-coloured check icon at size 18 after the text.
            if (selected) {
                $composer.startReplaceableGroup(-980862796);
                Icons.icon(ComposeHelpers.checkIcon(), null, Sizes.squareSize(root, 18.0F), AccentColor, $composer,
                        3504, 0);
                $composer.endGroup(false);
            } else {
                $composer.startReplaceableGroup(-980652027);
                $composer.endGroup(false);
            }
            // As in SectionHeader, a null expanded value draws no chevron, while false draws it
            // unrotated.
            if (expandedValue != null) {
                $composer.startReplaceableGroup(-980614672);
                UiNodeDefaults.CHEVRON_ICON.render(
                        ModifierExt.rotate(root, expandedValue.booleanValue() ? 90.0F : 0.0F), 14.0F,
                        SecondaryTextColor, $composer, 3504, 0);
                $composer.endGroup(false);
            } else {
                $composer.startReplaceableGroup(-980409979);
                $composer.endGroup(false);
            }
            $composer.endGroup(true);
        } else {
            // On the skip path, subtitleValue and expandedValue take the raw arguments, because
            // the defaulting code in the body did not run.
            $composer.skipToGroupEnd();
            subtitleValue = subtitle;
            expandedValue = expanded;
        }
        ComponentBinding scope = $composer.endRestartGroup();
        if (scope != null) {
            // Values that were defaulted inside the body are captured already resolved, and the
            // replayed $default resolves them again.
            scope.listener = new NavigationItemScope(title, subtitleValue, iconValue, selected, titleSize,
                    subtitleSize, showBadge, enabled, expandedValue, onClick, $changed, $default);
        }
    }

    public static final void ToggleSwitch(boolean checked, Composer $composer, int $changed) {
        // ToggleSwitch has a single parameter, so only the slot at bits 1–3 matters.
        $composer.startRestartGroup(-893186064);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = ($composer.changed(checked) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        // The body is skipped only when the masked value is 2, meaning checked is unchanged and
        // nothing forces a run. A changed value sets the slot to 4, so dirty & 3 is 0 and the body
        // runs.
        if ($composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // The knob offset animates between 2 and 22 with a tween of 150, labelled
            // "switch-knob".
            AnimatedState knobOffset = Animations.animateDp(checked ? 22.0F : 2.0F,
                    AnimationSpecs.tween(150, 6, null), "switch-knob", $composer, 432, 8);
            Arrangement root = Arrangement.INSTANCE;
            // The track is 44 by 24, clipped with corners of radius 12.
            Modifier2 track = ClipModifiers.clip(Sizes.size(root, 44.0F, 24.0F), Shapes.rounded(12.0F));
            // The track colour switches immediately when checked changes; only the knob position
            // is animated.
            long trackColor = checked ? AppTheme.SWITCH_ON : AppTheme.SWITCH_OFF;
            ShapeSpec rectangle = ShapeDefaults.RECTANGLE;
            Modifier2 trackBackground = Backgrounds.background(track, trackColor, rectangle);
            VerticalBias centerVertically = Alignments.CENTER_VERTICALLY;
            LayoutPolicy rowPolicy = RowLayout.rowMeasurePolicy(LayoutDefaults.START, centerVertically, $composer, 48);
            int keyHash = Long.hashCode($composer.compoundKeyHash);
            LocalMap locals = $composer.currentLocals();
            Modifier2 materialized = ComposeHelpers.materialize($composer, trackBackground);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(NodeConstructors.CONSTRUCTOR);
            } else {
                $composer.useNode();
            }
            Updaters.set(UiNodeDefaults.SET_MEASURE_POLICY, $composer, rowPolicy);
            Updaters.set(UiNodeDefaults.SET_LOCALS, $composer, locals);
            Integer keyHashValue = keyHash;
            Updaters.set(UiNodeDefaults.SET_KEY_HASH, $composer, keyHashValue);
            Updaters.applyKeyHash($composer);
            Updaters.set(UiNodeDefaults.SET_MODIFIER, $composer, materialized);
            // The spacer's animated width moves the knob along the track.
            LayoutUtils.spacer($composer, Sizes.size(root, ((DpValue) knobOffset.getValue()).value, 24.0F));
            // The knob is a 20-square pill placed after the spacer. With an offset of 22 it spans
            // 22 to 42, leaving 2 at the right edge of the 44-wide track; with an offset of 2 it
            // spans 2 to 22.
            BoxLayout.box(Backgrounds.background(ClipModifiers.clip(Sizes.squareSize(root, 20.0F), Shapes.PILL),
                    AppTheme.FOREGROUND, rectangle), $composer, 0);
            $composer.endGroup(true);
        } else {
            $composer.skipToGroupEnd();
        }
        ComponentBinding scope = $composer.endRestartGroup();
        if (scope != null) {
            // The listener replays the call with the captured checked value and $changed.
            scope.listener = new ToggleSwitchScope(checked, $changed);
        }
    }

    public static final void SwitchItem(String title, boolean checked, boolean showBadge, boolean enabled,
            Callback onCheckedChange, Composer $composer, int $changed, int $default) {
        // SwitchItem has five parameters; slot 2 holds checked and slot 5 holds onCheckedChange.
        $composer.startRestartGroup(77378128);
        // title and checked are always compared and ORed with the caller's bits.
        int dirtyBase = ($composer.changed(title) ? 4 : 2) | $changed | ($composer.changed(checked) ? 32 : 16);
        int badgeDefault = $default & 4;
        if (badgeDefault != 0) {
            dirtyBase |= 0x180;
        } else if (($changed & 0x180) == 0) {
            dirtyBase |= $composer.changed(showBadge) ? 256 : 128;
        }
        int enabledDefault = $default & 8;
        int dirtyEnabled;
        if (enabledDefault != 0) {
            dirtyEnabled = dirtyBase | 0xc00;
        } else {
            dirtyEnabled = dirtyBase | ($composer.changed(enabled) ? 2048 : 1024);
        }
        // onCheckedChange is always compared by identity.
        int dirty = dirtyEnabled | ($composer.changedInstance(onCheckedChange) ? 16384 : 8192);
        // The same five-slot skip test as in OptionSelector: a changed checked value (32) leaves
        // bit 4 clear and forces a run.
        if ($composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            showBadge = badgeDefault != 0 ? false : showBadge;
            if (enabledDefault != 0) {
                enabled = true;
            }
            Arrangement root = Arrangement.INSTANCE;
            // A disabled switch row is drawn at 35% opacity.
            Modifier2 faded = DrawModifiers.alpha(Sizes.fillMaxWidth(root, 1.0F), enabled ? 1.0F : 0.35F);
            // The toggle callback holds the current checked value, so it must be rebuilt whenever
            // checked (32) or onCheckedChange (16384) changes; otherwise it would keep a stale
            // state.
            int toggleChanged = ((dirty & 0x70) == 32 ? 1 : 0) | ((0xe000 & dirty) == 16384 ? 1 : 0);
            Object toggleValue = $composer.rememberedValue();
            if (toggleChanged != 0 || toggleValue == ComposerConstants.Empty) {
                toggleValue = new SwitchToggleCallback(onCheckedChange, checked, 0);
                $composer.updateRememberedValue(toggleValue);
            }
            // The whole row is the click target, with clicks accepted only when enabled. The
            // switch itself has no click handler of its own.
            Modifier2 rowModifier = Paddings.padding(ModifierExt.clickable(faded, enabled, null, (Task) toggleValue, 14),
                    16.0F, 10.0F);
            VerticalBias centerVertically = Alignments.CENTER_VERTICALLY;
            HorizontalArrangement start = LayoutDefaults.START;
            LayoutPolicy rowPolicy = RowLayout.rowMeasurePolicy(start, centerVertically, $composer, 48);
            int rowKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalMap rowLocals = $composer.currentLocals();
            Modifier2 rowMaterialized = ComposeHelpers.materialize($composer, rowModifier);
            $composer.startReusableNode();
            boolean inserting = $composer.inserting;
            NodeConstructor constructor = NodeConstructors.CONSTRUCTOR;
            if (inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            IndexedFunction setMeasurePolicy = UiNodeDefaults.SET_MEASURE_POLICY;
            Updaters.set(setMeasurePolicy, $composer, rowPolicy);
            IndexedFunction setLocals = UiNodeDefaults.SET_LOCALS;
            Updaters.set(setLocals, $composer, rowLocals);
            Integer rowKeyHashValue = rowKeyHash;
            IndexedFunction setKeyHash = UiNodeDefaults.SET_KEY_HASH;
            Updaters.set(setKeyHash, $composer, rowKeyHashValue);
            Updaters.applyKeyHash($composer);
            IndexedFunction setModifier = UiNodeDefaults.SET_MODIFIER;
            Updaters.set(setModifier, $composer, rowMaterialized);
            // The label row fills the remaining width, which keeps the switch at the end of the
            // outer row.
            Modifier2 labelModifier = RowScopes.fillRemaining(root);
            LayoutPolicy labelPolicy = RowLayout.rowMeasurePolicy(start, centerVertically, $composer, 48);
            int labelKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalMap labelLocals = $composer.currentLocals();
            Modifier2 labelMaterialized = ComposeHelpers.materialize($composer, labelModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updaters.set(setMeasurePolicy, $composer, labelPolicy);
            Updaters.set(setLocals, $composer, labelLocals);
            ComposeUtils.setKeyHash(labelKeyHash, $composer, setKeyHash, $composer);
            Updaters.set(setModifier, $composer, labelMaterialized);
            long titleSize = LayoutUtils.sp(14);
            FontWeight titleWeight = FontWeight.SEMI_BOLD;
            // The title is drawn at 14 sp, semi-bold, in the content colour, and carries its own
            // change slot via dirty & 0xe.
            TextComponents.text(title, new WeightModifier(1.0F, false), ContentColor, titleSize, titleWeight, 0L,
                    null, 0L, 2, false, 1, 0, null, $composer, dirty & 0xe | 0x186180, 24960, 241576);
            boolean badgeVisible;
            // The badge needs both showBadge and the LocalShowBadges value, following the same
            // pattern as the other rows.
            if (showBadge) {
                $composer.startReplaceableGroup(1015987087);
                badgeVisible = (Boolean) $composer.consume(Badges.LocalShowBadges);
                $composer.endGroup(false);
            } else {
                $composer.startReplaceableGroup(1430829862);
                $composer.endGroup(false);
                badgeVisible = false;
            }
            if (badgeVisible) {
                $composer.startReplaceableGroup(1430841244);
                LayoutUtils.spacer($composer, Sizes.size(root, 6.0F, 0.0F));
                Badges.badge(null, $composer, 0);
                $composer.endGroup(false);
            } else {
                $composer.startReplaceableGroup(1430962330);
                $composer.endGroup(false);
            }
            // Closes the label row before the switch is added as a sibling inside the outer row.
            $composer.endGroup(true);
            // dirty >> 3 & 0xe moves the checked slot (bits 4–6) into ToggleSwitch's only slot, so
            // the switch can skip when checked is unchanged.
            ToggleSwitch(checked, $composer, dirty >> 3 & 0xe);
            // Closes the outer row node.
            $composer.endGroup(true);
        } else {
            $composer.skipToGroupEnd();
        }
        ComponentBinding scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.listener = new SwitchItemScope(title, checked, showBadge, enabled, onCheckedChange, $changed,
                    $default);
        }
    }

    public static final void SelectableItem(String text, boolean isSelected, boolean isEnabled, float height,
            Task onClick, Composer $composer, int $changed) {
        // The row scope is treated as the first parameter, so it occupies slot 1 and shifts every
        // real parameter up by one slot.
        Alignments rowScope = Alignments.ROW_SCOPE;
        $composer.startRestartGroup(-158045280);
        int dirtyBase;
        // A caller that fills the first slot, as OptionSelector does with the value 6, skips this
        // comparison.
        if (($changed & 6) == 0) {
            dirtyBase = ($composer.changed(rowScope) ? 4 : 2) | $changed;
        } else {
            dirtyBase = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirtyBase |= $composer.changed(text) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirtyBase |= $composer.changed(isSelected) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            dirtyBase |= $composer.changed(isEnabled) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            dirtyBase |= $composer.changed(height) ? 16384 : 8192;
        }
        // The onClick slot sits at bits 16–18; its identity is compared only when the caller left
        // that slot empty.
        int dirty = (0x30000 & $changed) == 0 ? dirtyBase | ($composer.changedInstance(onClick) ? 131072 : 65536)
                : dirtyBase;
        // Six slots, including the row scope, are tested. For example, a changed isSelected leaves
        // bit 7 clear and forces a redraw.
        if ($composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            Modifier2 root = Arrangement.INSTANCE;
            // The item fills its share of the row at the given height, is faded to 35% when
            // disabled, clipped to a pill, and coloured by selection. It is made selectable with
            // the click handler, and extra padding is appended only when it is taller than 30.
            Modifier2 itemModifier = LayoutDefaults.selectable(Backgrounds.background(ClipModifiers.clip(
                    DrawModifiers.alpha(Sizes.height(RowScopes.fillRemaining(root), height), isEnabled ? 1.0F : 0.35F),
                    Shapes.PILL), isSelected ? AppTheme.CHIP_SELECTED : AppTheme.CHIP_UNSELECTED,
                    ShapeDefaults.RECTANGLE), isSelected, isEnabled, new SemanticRole(4), onClick, 8)
                    .then(DpValue.compare(height, 30.0F) > 0 ? Paddings.paddingWithDefaults(root, 2.0F, 0.0F, 2)
                            : root);
            // The text is centred inside the item box.
            LayoutPolicy boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.CENTER, false);
            int keyHash = Long.hashCode($composer.compoundKeyHash);
            LocalMap locals = $composer.currentLocals();
            Modifier2 materialized = ComposeHelpers.materialize($composer, itemModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(NodeConstructors.CONSTRUCTOR);
            } else {
                $composer.useNode();
            }
            Updaters.set(UiNodeDefaults.SET_MEASURE_POLICY, $composer, boxPolicy);
            Updaters.set(UiNodeDefaults.SET_LOCALS, $composer, locals);
            Integer keyHashValue = keyHash;
            Updaters.set(UiNodeDefaults.SET_KEY_HASH, $composer, keyHashValue);
            Updaters.applyKeyHash($composer);
            Updaters.set(UiNodeDefaults.SET_MODIFIER, $composer, materialized);
            // Items taller than 30 dp keep their text on one line.
            int maxLines = DpValue.compare(height, 30.0F) > 0 ? 1 : Integer.MAX_VALUE;
            // The text-overflow value is chosen by the same height-over-30 test as maxLines.
            int overflow = DpValue.compare(height, 30.0F) > 0 ? 2 : 1;
            // A selected item uses the full foreground colour and semi-bold weight, and an
            // unselected one uses the muted colour and normal weight, both at 12 sp. dirty >> 3 &
            // 0xe passes the text slot (bits 4–6) as the first slot.
            BasicTexts.basicText(text, null,
                    TextStyles.copy(AppTheme.BODY_STYLE, isSelected ? AppTheme.FOREGROUND : AppTheme.FOREGROUND_MUTED,
                            LayoutUtils.sp(12), isSelected ? FontWeight.SEMI_BOLD : FontWeight.NORMAL, null, 0L, 0L,
                            null, 16777208),
                    null, overflow, false, maxLines, 0, $composer, dirty >> 3 & 0xe, 938);
            $composer.endGroup(true);
        } else {
            $composer.skipToGroupEnd();
        }
        ComponentBinding scope = $composer.endRestartGroup();
        if (scope != null) {
            // The listener replays the call with the captured arguments and $changed; the row
            // scope is read again from Alignments.ROW_SCOPE.
            scope.listener = new SelectableItemScope(text, isSelected, isEnabled, height, onClick, $changed);
        }
    }
}
