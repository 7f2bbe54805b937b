/*
 * Builds a set of settings-style UI pieces: checkbox rows with a label and subtitle, a compact
 * text row, a segmented control, a switch row, a sliding switch knob and a button that pairs a
 * label with that knob. Each function follows the same path. It packs per-parameter change flags
 * from `changed`, `defaults` and composer queries. It asks composer.T whether to run its body,
 * fills in default values and emits nested nodes. Otherwise it calls composer.W, and it always
 * finishes by storing a lambda that captures every argument on the object composer.u() returns.
 * segmentedControl calls segmentItem once per list entry, segmentButton calls switchKnob, and all
 * of them share the static colours and springs declared below.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public abstract class SwitchBar {
    /**
     * Primary and secondary text colours come from co4 and are reused for titles, icons and the
     * trailing chevron-like element in switchRow, so changing them restyles every row here.
     */
    public static final long textColorPrimary = co4.j;
    public static final long textColorSecondary = co4.k;
    /**
     * The track size and the inner padding are used only by switchKnob; the knob diameter there is
     * knobHeight minus twice knobPadding, 28 - 2 * 2 = 24.
     */
    public static final float knobWidth = 46f;
    public static final float knobHeight = 28f;
    public static final float knobPadding = 2f;
    public static final long activeColor = pv2.d(704643071);
    /**
     * Passed to kk.b in switchKnob together with the "switch-knob" label to drive the knob offset.
     */
    public static final s06 knobSpring = wn0.S(0.72f, 400f, null, 4);
    /**
     * Used as the background colour passed to u27.m for the whole segmented control container.
     */
    public static final long inactiveColor = pv2.d(536870911);
    public static final long disabledColor = pv2.d(1308622847);
    /**
     * Passed to kk.b in segmentedControl with the "segment-thumb" label; the animated value it
     * drives is handed to SegmentThumbLambda.
     */
    public static final s06 segmentSpring = wn0.S(0.82f, 1500f, null, 4);

    /**
     * Emits a full-width row with an optional 18-unit icon, a title with an optional checkmark,
     * and a subtitle. The whole row is wrapped by GlassMenuKt.withOutsideDismiss, which receives
     * `checked`, `content` and `onCheckedChange`. Bits 4, 8, 0x10 and 0x40 of `defaults` select
     * defaults for checked (true), enabled (false), icon (null) and content (null). The checkmark
     * appears only when `enabled` is true and the value read from CheckmarkKt.LocalChecked is
     * true.
     */
    public static final void checkboxWithLabel(
            String labelText, String subtitleText,
            boolean checked, boolean enabled,
            xr2 icon,
            m92 onCheckedChange,
            m92 content,
            ab2 composer, int changed, int defaults
    ) {
        // Calling getClass() on a null reference throws NullPointerException, so a null label,
        // subtitle or callback fails here before composer.e0 runs.
        labelText.getClass();
        subtitleText.getClass();
        onCheckedChange.getClass();
        composer.e0(-1569858475);
        // Compose change flags: two bits per parameter, bit 0 forces execution
        int dirty = (composer.g(labelText) ? 4 : 2) | changed | (composer.g(subtitleText) ? 32 : 16);
        // Each parameter owns a 3-bit slot: label at 2/4, subtitle at 16/32, checked at 128/256,
        // and so on, each step shifted left by 3. A defaulted parameter gets both low bits of its
        // slot set, for example 0x180 for checked.
        int checkedDefault = defaults & 4;
        int dirty1;
        if (checkedDefault != 0) {
            dirty1 = dirty | 0x180;
        } else {
            dirty1 = dirty | (composer.h(checked) ? 256 : 128);
        }
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            dirty1 |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty1 |= composer.h(enabled) ? 2048 : 1024;
        }
        int iconDefault = defaults & 0x10;
        int dirty2;
        xr2 iconValue;
        if (iconDefault != 0) {
            dirty2 = dirty1 | 0x6000;
            iconValue = icon;
        } else {
            iconValue = icon;
            dirty2 = dirty1 | (composer.g(icon) ? 16384 : 8192);
        }
        // Same rule as for enabled: the callback slot is filled only when `changed` carries
        // nothing for it at 0x30000.
        if ((0x30000 & changed) == 0) {
            dirty2 |= composer.i(onCheckedChange) ? 131072 : 65536;
        }
        int contentDefault = defaults & 0x40;
        int dirty3;
        m92 contentValue;
        if (contentDefault != 0) {
            dirty3 = dirty2 | 0x180000;
            contentValue = content;
        } else {
            contentValue = content;
            dirty3 = dirty2 | (composer.i(content) ? 1048576 : 524288);
        }
        // 0x92493 keeps bit 0 plus the low bit of each of the seven slots, and 599186 is that same
        // mask without bit 0. So the second argument is false only when bit 0 is clear and every
        // slot has its low bit set.
        if (composer.T(dirty3 & 1, (0x92493 & dirty3) != 599186)) {
            // Defaults are applied only inside the executing branch. The skipped branch leaves
            // `checked` and `enabled` as passed, while iconValue and contentValue already hold the
            // raw arguments.
            if (checkedDefault != 0) {
                checked = true;
            }
            if (enabledDefault != 0) {
                enabled = false;
            }
            if (iconDefault != 0) {
                iconValue = null;
            }
            if (contentDefault != 0) {
                contentValue = null;
            }
            qt3 companion = qt3.s;
            tt3 modifierSize = ov5.c(companion, 1.0f);
            // Shifting the flags moves slots into the positions the callee expects. Example: a
            // checked slot of 256 becomes 32, which after & 0x70 sits in withOutsideDismiss's
            // second slot. A content slot of 1048576 shifted by 6 becomes 16384 inside 0xe000, and
            // the onCheckedChange slot at 0x70000 is forwarded unshifted.
            int shifted = dirty3 >> 3;
            // The value passed to ja0.d is 1.0 when checked and 0.35 otherwise. The result then
            // goes through ov5.g with the menu minimum height and through jk3.c0 with the
            // horizontal padding and 8.0.
            tt3 modifierPaddingHorizontal = jk3.c0(ov5.g(ja0.d(GlassMenuKt.withOutsideDismiss(modifierSize, checked, 0, null, contentValue, onCheckedChange, composer,
                    shifted & 0x70 | 6 | dirty3 >> 6 & 0xe000 | 0x70000 & dirty3, 6), checked ? 1.0f : 0.35f), GlassMenuKt.getMenuItemMinHeight(), 0.0f, 2), GlassMenuKt.getMenuItemHorizontalPadding(),
                    8.0f);
            f70 verticalCenter = qm1.W;
            gq policyC = ro6.c;
            ic5 rowPolicy = hc5.a(policyC, verticalCenter, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            sd4 localMap = composer.m();
            tt3 materialized = ak5.S(composer, modifierPaddingHorizontal);
            // Node setup order: composer.g0, then either composer.l with the factory when
            // composer.S is true or composer.q0 otherwise, followed by the four hu5.f calls. This
            // same sequence is repeated for every nested container in this class.
            composer.g0();
            boolean inserting = composer.S;
            lr2 nodeFactory = y43.D0;
            if (inserting) {
                composer.l(nodeFactory);
            } else {
                composer.q0();
            }
            sp0 setMeasurePolicy = ug2.U;
            // The setters receive, in order, the layout policy, the map from composer.m(), the
            // boxed key hash from composer.T and the materialized modifier. hu5.d sits between the
            // key hash and the modifier.
            hu5.f(setMeasurePolicy, composer, rowPolicy);
            sp0 setLocalMap = ug2.T;
            hu5.f(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            sp0 setKeyHash = ug2.V;
            hu5.f(setKeyHash, composer, keyHashValue);
            hu5.d(composer);
            sp0 setModifier = ug2.S;
            hu5.f(setModifier, composer, materialized);
            // Both branches open a group with composer.c0 and close it with composer.q(false), so
            // the group structure stays balanced whether or not an icon is shown.
            if (iconValue != null) {
                composer.c0(1308627101);
                // dirty3 >> 12 & 0xe moves the icon slot into slot 0 of nq2.a; an icon slot of
                // 16384 becomes 4.
                nq2.a(iconValue, ov5.i(companion, 18.0f), textColorPrimary, composer, dirty3 >> 12 & 0xe | 0xdb0, 0);
                oz5.a(composer, ov5.j(companion, 12.0f, 0.0f));
                composer.q(false);
            } else {
                composer.c0(1308915401);
                composer.q(false);
            }
            tt3 columnModifier = jc5.t();
            jn0 columnPolicy = hn0.a(ro6.d, qm1.Y, composer, 0);
            int columnKeyHash = Long.hashCode(composer.T);
            sd4 columnLocalMap = composer.m();
            tt3 columnMaterialized = ak5.S(composer, columnModifier);
            composer.g0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.q0();
            }
            hu5.f(setMeasurePolicy, composer, columnPolicy);
            hu5.f(setLocalMap, composer, columnLocalMap);
            aw0.r(columnKeyHash, composer, setKeyHash, composer);
            hu5.f(setModifier, composer, columnMaterialized);
            ic5 titleRowPolicy = hc5.a(policyC, verticalCenter, composer, 48);
            int titleRowKeyHash = Long.hashCode(composer.T);
            sd4 titleRowLocalMap = composer.m();
            tt3 titleRowMaterialized = ak5.S(composer, companion);
            composer.g0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.q0();
            }
            hu5.f(setMeasurePolicy, composer, titleRowPolicy);
            hu5.f(setLocalMap, composer, titleRowLocalMap);
            aw0.r(titleRowKeyHash, composer, setKeyHash, composer);
            hu5.f(setModifier, composer, titleRowMaterialized);
            long titleSize = rz5.d(15);
            g72 fontWeight = g72.M;
            pd6.b(labelText, new o53(1.0f, false), textColorPrimary, titleSize, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, dirty3 & 0xe | 0x186180, 0,
                    262056);
            // LocalChecked is read only when `enabled` is true. When `enabled` is false the
            // checkmark is suppressed and the local is not read at all.
            boolean showCheckmark;
            if (enabled) {
                composer.c0(-1377802150);
                showCheckmark = (Boolean) composer.k(CheckmarkKt.LocalChecked);
                composer.q(false);
            } else {
                composer.c0(237807547);
                composer.q(false);
                showCheckmark = false;
            }
            if (showCheckmark) {
                composer.c0(237819301);
                oz5.a(composer, ov5.j(companion, 6.0f, 0.0f));
                CheckmarkKt.Checkmark(null, composer, 0);
                composer.q(false);
            } else {
                composer.c0(237951919);
                composer.q(false);
            }
            // The three q(true) calls close, innermost first, the title row, the column and the
            // outer row opened by the three g0 calls above.
            composer.q(true);
            oz5.a(composer, ov5.e(companion, 2.0f));
            long subtitleSize = rz5.d(11);
            // shifted & 0xe carries the subtitle slot into slot 0 of pd6.b; a subtitle slot of 32
            // becomes 4.
            pd6.b(subtitleText, null, textColorSecondary, subtitleSize, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, shifted & 0xe | 0x186180, 0, 262058);
            composer.q(true);
            composer.q(true);
        } else {
            composer.W();
        }
        // When composer.u() returns non-null, its d field gets a lambda capturing every argument,
        // including the original `changed` and `defaults`. iconValue and contentValue hold the raw
        // arguments in the skipped path and the defaulted values in the executed path.
        n55 endRestartGroup = composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new CheckboxWithLabelLambda(labelText, subtitleText, checked, enabled, iconValue, onCheckedChange, contentValue, changed, defaults);
        }
    }

    /**
     * Emits a fixed 8-unit vertical gap. Its only flag input is `changed`, and the body runs
     * whenever `changed` is non-zero or composer.T otherwise allows it.
     */
    public static final void verticalSpacer(int changed, ab2 composer) {
        composer.e0(821936654);
        if (composer.T(changed & 1, changed != 0)) {
            oz5.a(composer, ov5.e(qt3.s, 8.0f));
        } else {
            composer.W();
        }
        n55 endRestartGroup = composer.u();
        if (endRestartGroup != null) {
            // The captured 4 is a constant tag passed alongside `changed`.
            endRestartGroup.d = new VerticalSpacerLambda(changed, 4);
        }
    }

    /**
     * Emits a row 30 units in minimum size with a single 12-size label in the secondary colour. A
     * checkmark follows when `enabled` is true and LocalChecked is true. Bit 2 of `defaults` makes
     * `enabled` default to false.
     */
    public static final void checkboxText(String labelText, boolean enabled, ab2 composer, int changed, int defaults) {
        labelText.getClass();
        composer.e0(788815461);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.g(labelText) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int enabledDefault = defaults & 2;
        if (enabledDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.h(enabled) ? 32 : 16;
        }
        // 0x13 covers bit 0 plus the low bits of the label and enabled slots; 18 is that mask
        // without bit 0.
        if (composer.T(dirty & 1, (dirty & 0x13) != 18)) {
            if (enabledDefault != 0) {
                enabled = false;
            }
            qt3 companion = qt3.s;
            tt3 modifierPaddingHorizontal = jk3.c0(ov5.g(ov5.c(companion, 1.0f), 30.0f, 0.0f, 2), GlassMenuKt.getMenuItemHorizontalPadding(), 6.0f);
            f70 verticalCenter = qm1.W;
            ic5 rowPolicy = hc5.a(ro6.c, verticalCenter, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            sd4 localMap = composer.m();
            tt3 materialized = ak5.S(composer, modifierPaddingHorizontal);
            composer.g0();
            if (composer.S) {
                composer.l(y43.D0);
            } else {
                composer.q0();
            }
            hu5.f(ug2.U, composer, rowPolicy);
            hu5.f(ug2.T, composer, localMap);
            Integer keyHashValue = keyHash;
            hu5.f(ug2.V, composer, keyHashValue);
            hu5.d(composer);
            hu5.f(ug2.S, composer, materialized);
            long textSize = rz5.d(12);
            g72 fontWeight = g72.O;
            pd6.b(labelText, new o53(1.0f, false), textColorSecondary, textSize, fontWeight, 0L, null, 0L, 2, false, 1, 0, null, composer, dirty & 0xe | 0x186180, 24960,
                    241576);
            // Same gating as in checkboxWithLabel: a disabled row never reads LocalChecked and
            // never shows the checkmark.
            boolean showCheckmark;
            if (enabled) {
                composer.c0(-251480184);
                showCheckmark = (Boolean) composer.k(CheckmarkKt.LocalChecked);
                composer.q(false);
            } else {
                composer.c0(794050125);
                composer.q(false);
                showCheckmark = false;
            }
            if (showCheckmark) {
                composer.c0(794061135);
                oz5.a(composer, ov5.j(companion, 6.0f, 0.0f));
                CheckmarkKt.Checkmark(null, composer, 0);
                composer.q(false);
            } else {
                composer.c0(794170689);
                composer.q(false);
            }
            composer.q(true);
        } else {
            composer.W();
        }
        n55 endRestartGroup = composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new CheckboxTextLambda(changed, defaults, labelText, enabled);
        }
    }

    /**
     * Lays out one segmentItem per entry of `list` inside a padded, shaped container coloured with
     * inactiveColor. The row's draw block receives the animated thumb offset for `selectedIndex`.
     * onNavigate is queried per index and must return a Boolean that decides whether the item is
     * selectable. onBack is wrapped into each item's click lambda, and maxHeight defaults to 30
     * through bit 8 of `defaults`.
     */
    public static final void segmentedControl(List list, int selectedIndex, o92 onNavigate, float maxHeight, o92 onBack, ab2 composer, int changed, int defaults) {
        onBack.getClass();
        composer.e0(-918275313);
        // Slot layout: list at 2/4, selectedIndex at 16/32, onNavigate at 128/256, maxHeight at
        // 1024/2048 and onBack at 8192/16384.
        int dirty = (composer.g(list) ? 4 : 2) | changed | (composer.e(selectedIndex) ? 32 : 16);
        int onNavigateDefault = defaults & 4;
        int dirty1;
        o92 onNavigateValue;
        if (onNavigateDefault != 0) {
            dirty1 = dirty | 0x180;
            onNavigateValue = onNavigate;
        } else {
            onNavigateValue = onNavigate;
            dirty1 = dirty | (composer.i(onNavigate) ? 256 : 128);
        }
        int maxHeightDefault = defaults & 8;
        if (maxHeightDefault != 0) {
            dirty1 |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty1 |= composer.d(maxHeight) ? 2048 : 1024;
        }
        int dirty2 = dirty1 | (composer.i(onBack) ? 16384 : 8192);
        // 0x2493 covers bit 0 plus the five slot low bits, and 9362 is that mask without bit 0.
        if (composer.T(dirty2 & 1, (dirty2 & 0x2493) != 9362)) {
            gi empty = kq0.a;
            // The default predicate is created once and stored through composer.n0. Later runs
            // reuse whatever composer.Q returns, unless it returns the kq0.a sentinel.
            if (onNavigateDefault != 0) {
                Object remembered = composer.Q();
                if (remembered == empty) {
                    remembered = new CallbackHolder(23);
                    composer.n0(remembered);
                }
                onNavigateValue = (o92) remembered;
            }
            if (maxHeightDefault != 0) {
                maxHeight = 30.0f;
            }
            // The target is selectedIndex converted to the animation's value; switching from index
            // 0 to 2 moves the target from 0 to 2, animated with segmentSpring.
            v16 thumbOffset = kk.b(selectedIndex, segmentSpring, "segment-thumb", composer);
            float spacing = GlassMenuKt.getMenuItemHorizontalPadding();
            qt3 companion = qt3.s;
            tt3 modifierBackground = jk3.b0(u27.m(bn5.q(ov5.c(jk3.c0(companion, spacing, 6.0f), 1.0f), xb5.a), inactiveColor, dx2.e), 3.0f);
            jl3 boxAlign = sa0.c(qm1.M, false);
            int keyHash = Long.hashCode(composer.T);
            sd4 localMap = composer.m();
            tt3 materialized = ak5.S(composer, modifierBackground);
            composer.g0();
            boolean inserting = composer.S;
            lr2 nodeFactory = y43.D0;
            if (inserting) {
                composer.l(nodeFactory);
            } else {
                composer.q0();
            }
            sp0 setMeasurePolicy = ug2.U;
            hu5.f(setMeasurePolicy, composer, boxAlign);
            sp0 setLocalMap = ug2.T;
            hu5.f(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            sp0 setKeyHash = ug2.V;
            hu5.f(setKeyHash, composer, keyHashValue);
            hu5.d(composer);
            sp0 setModifier = ug2.S;
            hu5.f(setModifier, composer, materialized);
            tt3 rowSize = ov5.e(ov5.c(companion, 1.0f), maxHeight);
            // The thumb lambda is rebuilt when the selectedIndex slot reads 32, when the list slot
            // reads 4, or when composer.g reports the animated value as changed. Otherwise the
            // stored instance is reused so the draw block keeps its identity.
            boolean thumbChanged = (dirty2 & 0x70) == 32 | (dirty2 & 0xe) == 4 | composer.g(thumbOffset);
            Object drawThumb = composer.Q();
            if (thumbChanged || drawThumb == empty) {
                drawThumb = new SegmentThumbLambda(selectedIndex, 0, list, thumbOffset);
                composer.n0(drawThumb);
            }
            tt3 rowModifier = ui5.b(wz0.j(rowSize, (o92) drawThumb), false, new DelegateLambda(15));
            ic5 rowPolicy = hc5.a(ro6.c, qm1.V, composer, 0);
            int rowKeyHash = Long.hashCode(composer.T);
            sd4 rowLocalMap = composer.m();
            tt3 rowMaterialized = ak5.S(composer, rowModifier);
            composer.g0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.q0();
            }
            hu5.f(setMeasurePolicy, composer, rowPolicy);
            hu5.f(setLocalMap, composer, rowLocalMap);
            aw0.r(rowKeyHash, composer, setKeyHash, composer);
            hu5.f(setModifier, composer, rowMaterialized);
            composer.c0(-1780266357);
            // Items are emitted inside their own c0 group, closed by the q(false) after the loop;
            // index counts positions from 0 in iteration order.
            Iterator iterator = list.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // index starts at 0 and only increments, so this branch is reached only if the
                // count wraps past Integer.MAX_VALUE.
                if (index < 0) {
                    p51.m0();
                    throw null;
                }
                // The cast means every list element must be a String, or a ClassCastException is
                // thrown.
                String label = (String) item;
                boolean selected = selectedIndex == index;
                // The predicate's result is unboxed here, so it must return a non-null Boolean for
                // every index or unboxing throws NullPointerException.
                boolean selectable = (Boolean) onNavigateValue.a(index);
                // A click lambda is rebuilt for an item when the onBack slot reads 16384 or
                // composer.e reports the index changed. The lambda captures the index so onBack
                // receives the item's position.
                boolean clickChanged = (dirty2 & 0xe000) == 16384 | composer.e(index);
                Object onClick = composer.Q();
                if (clickChanged || onClick == empty) {
                    onClick = new SegmentSelectLambda(index, 2, onBack);
                    composer.n0(onClick);
                }
                // 6 fills segmentItem's slot 0 with both bits. dirty2 << 3 & 0xe000 forwards the
                // maxHeight slot: 2048 becomes 16384, which lets segmentItem skip its own
                // composer.d check.
                segmentItem(label, selected, selectable, maxHeight, (m92) onClick, composer, 6 | dirty2 << 3 & 0xe000);
                index = nextIndex;
            }
            composer.q(false);
            composer.q(true);
            composer.q(true);
        } else {
            composer.W();
        }
        n55 endRestartGroup = composer.u();
        if (endRestartGroup != null) {
            // onNavigateValue is captured after defaulting, so a restart reuses the stored default
            // predicate instead of the raw argument.
            endRestartGroup.d = new SegmentedControlLambda(list, selectedIndex, onNavigateValue, maxHeight, onBack, changed, defaults);
        }
    }

    /**
     * Emits a full-width row with an optional icon, a title whose line count is maxLines, an
     * optional subtitle, and a trailing v97.y() icon when `checked`. A rotated element follows
     * when `expanded` is non-null. useThemeLabel feeds withOutsideDismiss and picks the 1.0 or
     * 0.35 value for ja0.d. cyclesOnTap gates the LocalChecked checkmark. Ten `defaults` bits,
     * from 2 up to 0x200, select defaults for subtitle through expanded. onToggle's flags travel
     * separately in changed1.
     */
    public static final void switchRow(
            String title, String subtitle,
            xr2 icon,
            boolean checked,
            long titleSize, long subtitleSize,
            int maxLines, boolean cyclesOnTap,
            boolean useThemeLabel, Boolean expanded,
            m92 onToggle,
            ab2 composer,
            int changed, int changed1, int defaults
    ) {
        title.getClass();
        onToggle.getClass();
        composer.e0(1125723332);
        int dirty = (composer.g(title) ? 4 : 2) | changed;
        int subtitleDefault = defaults & 2;
        int dirty1;
        if (subtitleDefault != 0) {
            dirty1 = dirty | 0x30;
        } else {
            dirty1 = dirty | (composer.g(subtitle) ? 32 : 16);
        }
        int iconDefault = defaults & 4;
        int dirty2;
        xr2 iconValue;
        if (iconDefault != 0) {
            dirty2 = dirty1 | 0x180;
            iconValue = icon;
        } else {
            iconValue = icon;
            dirty2 = dirty1 | (composer.g(icon) ? 256 : 128);
        }
        int checkedDefault = defaults & 8;
        int dirty3;
        if (checkedDefault != 0) {
            dirty3 = dirty2 | 0xc00;
        } else {
            dirty3 = dirty2 | (composer.h(checked) ? 2048 : 1024);
        }
        int titleSizeDefault = defaults & 0x10;
        if (titleSizeDefault != 0) {
            dirty3 |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty3 |= composer.f(titleSize) ? 16384 : 8192;
        }
        int subtitleSizeDefault = defaults & 0x20;
        if (subtitleSizeDefault != 0) {
            dirty3 |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty3 |= composer.f(subtitleSize) ? 131072 : 65536;
        }
        int maxLinesDefault = defaults & 0x40;
        if (maxLinesDefault != 0) {
            dirty3 |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty3 |= composer.e(maxLines) ? 1048576 : 524288;
        }
        int cyclesOnTapDefault = defaults & 0x80;
        if (cyclesOnTapDefault != 0) {
            dirty3 |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty3 |= composer.h(cyclesOnTap) ? 8388608 : 4194304;
        }
        int useThemeLabelDefault = defaults & 0x100;
        if (useThemeLabelDefault != 0) {
            dirty3 |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty3 |= composer.h(useThemeLabel) ? 67108864 : 33554432;
        }
        int expandedDefault = defaults & 0x200;
        int dirty4;
        if (expandedDefault != 0) {
            dirty4 = dirty3 | 0x30000000;
        } else {
            dirty4 = dirty3 | (composer.g(expanded) ? 536870912 : 268435456);
        }
        int dirtyExtra;
        // onToggle does not fit in the first flag word, so its slot lives at bits 1-2 of
        // dirtyExtra.
        if ((changed1 & 6) == 0) {
            dirtyExtra = changed1 | (composer.i(onToggle) ? 4 : 2);
        } else {
            dirtyExtra = changed1;
        }
        String subtitleValue;
        Boolean expandedValue;
        // The body runs unless bit 0 is clear, every slot in dirty4 has its low bit set, and the
        // onToggle slot in dirtyExtra equals 2.
        if (composer.T(dirty4 & 1, (dirty4 & 0x12492493) != 306783378 || (dirtyExtra & 3) != 2)) {
            // Defaults: subtitle null, icon null, checked false, title size rz5.d(15), subtitle
            // size rz5.d(11), one line, cyclesOnTap false, useThemeLabel true and expanded null.
            if (subtitleDefault != 0) {
                subtitleValue = null;
            } else {
                subtitleValue = subtitle;
            }
            if (iconDefault != 0) {
                iconValue = null;
            }
            if (checkedDefault != 0) {
                checked = false;
            }
            titleSize = titleSizeDefault != 0 ? rz5.d(15) : titleSize;
            if (subtitleSizeDefault != 0) {
                subtitleSize = rz5.d(11);
            }
            if (maxLinesDefault != 0) {
                maxLines = 1;
            }
            if (cyclesOnTapDefault != 0) {
                cyclesOnTap = false;
            }
            useThemeLabel = useThemeLabelDefault != 0 ? true : useThemeLabel;
            if (expandedDefault != 0) {
                expandedValue = null;
            } else {
                expandedValue = expanded;
            }
            qt3 companion = qt3.s;
            tt3 modifierSize = ov5.c(companion, 1.0f);
            Boolean checkedValue = checked;
            // dirty4 >> 21 & 0x70 moves the useThemeLabel slot (67108864) to 32. dirtyExtra << 15
            // & 0x70000 moves the onToggle slot (4) to 131072, matching the callee's second and
            // sixth slots.
            tt3 modifierPaddingHorizontal = jk3.c0(ov5.g(ja0.d(GlassMenuKt.withOutsideDismiss(modifierSize, useThemeLabel, 0, !checked ? null : checkedValue, null, onToggle, composer,
                    dirtyExtra << 15 & 0x70000 | (dirty4 >> 21 & 0x70 | 6), 10), useThemeLabel ? 1.0f : 0.35f), GlassMenuKt.getMenuItemMinHeight(), 0.0f, 2), GlassMenuKt.getMenuItemHorizontalPadding(), 6.0f);
            f70 verticalCenter = qm1.W;
            gq policyC = ro6.c;
            ic5 rowPolicy = hc5.a(policyC, verticalCenter, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            sd4 localMap = composer.m();
            tt3 materialized = ak5.S(composer, modifierPaddingHorizontal);
            composer.g0();
            boolean inserting = composer.S;
            lr2 nodeFactory = y43.D0;
            if (inserting) {
                composer.l(nodeFactory);
            } else {
                composer.q0();
            }
            sp0 setMeasurePolicy = ug2.U;
            hu5.f(setMeasurePolicy, composer, rowPolicy);
            sp0 setLocalMap = ug2.T;
            hu5.f(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            sp0 setKeyHash = ug2.V;
            hu5.f(setKeyHash, composer, keyHashValue);
            hu5.d(composer);
            sp0 setModifier = ug2.S;
            hu5.f(setModifier, composer, materialized);
            if (iconValue != null) {
                composer.c0(1246713622);
                // dirty4 >> 6 & 0xe moves the icon slot from 256 down to 4.
                nq2.a(iconValue, ov5.i(companion, 18.0f), textColorPrimary, composer, dirty4 >> 6 & 0xe | 0xdb0, 0);
                oz5.a(composer, ov5.j(companion, 12.0f, 0.0f));
                composer.q(false);
            } else {
                composer.c0(1247001922);
                composer.q(false);
            }
            tt3 columnModifier = jc5.t();
            jn0 columnPolicy = hn0.a(ro6.d, qm1.Y, composer, 0);
            int columnKeyHash = Long.hashCode(composer.T);
            sd4 columnLocalMap = composer.m();
            tt3 columnMaterialized = ak5.S(composer, columnModifier);
            composer.g0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.q0();
            }
            hu5.f(setMeasurePolicy, composer, columnPolicy);
            hu5.f(setLocalMap, composer, columnLocalMap);
            aw0.r(columnKeyHash, composer, setKeyHash, composer);
            hu5.f(setModifier, composer, columnMaterialized);
            ic5 titleRowPolicy = hc5.a(policyC, verticalCenter, composer, 48);
            int titleRowKeyHash = Long.hashCode(composer.T);
            sd4 titleRowLocalMap = composer.m();
            tt3 titleRowMaterialized = ak5.S(composer, companion);
            composer.g0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.q0();
            }
            hu5.f(setMeasurePolicy, composer, titleRowPolicy);
            hu5.f(setLocalMap, composer, titleRowLocalMap);
            aw0.r(titleRowKeyHash, composer, setKeyHash, composer);
            hu5.f(setModifier, composer, titleRowMaterialized);
            g72 fontWeight = g72.M;
            o53 weight = new o53(1.0f, false);
            long textColor = textColorPrimary;
            // titleSize's slot at 0xe000 is forwarded in place. dirty4 >> 6 & 0xe000 moves the
            // maxLines slot from 1048576 to 16384 in the second flag word.
            pd6.b(title, weight, textColor, titleSize, fontWeight, 0L, null, 0L, 2, false, maxLines, 0, null, composer, dirty4 & 0xe | 0x180180 | dirty4 & 0xe000,
                    dirty4 >> 6 & 0xe000 | 0x180, 241576);
            boolean showCheckmark;
            // Only rows with cyclesOnTap true read LocalChecked; the others never show the
            // checkmark.
            if (cyclesOnTap) {
                composer.c0(1581794253);
                showCheckmark = (Boolean) composer.k(CheckmarkKt.LocalChecked);
                composer.q(false);
            } else {
                composer.c0(1790982824);
                composer.q(false);
                showCheckmark = false;
            }
            if (showCheckmark) {
                composer.c0(1790994578);
                oz5.a(composer, ov5.j(companion, 6.0f, 0.0f));
                CheckmarkKt.Checkmark(null, composer, 0);
                composer.q(false);
            } else {
                composer.c0(1791127196);
                composer.q(false);
            }
            composer.q(true);
            // A null subtitle is skipped before u36.L is called. The subtitle is emitted only when
            // u36.L returns false for it.
            if (subtitleValue != null && !u36.L(subtitleValue)) {
                composer.c0(811067235);
                // dirty4 >> 3 moves the subtitle slot (32 to 4) and the subtitleSize slot (131072
                // to 16384) into the callee's positions.
                int subtitleFlags = dirty4 >> 3;
                pd6.b(subtitleValue, null, textColorSecondary, subtitleSize, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        subtitleFlags & 0xe | 0x180180 | subtitleFlags & 0xe000, 0, 262058);
                composer.q(false);
            } else {
                composer.c0(811302680);
                composer.q(false);
            }
            composer.q(true);
            // An 8-unit gap precedes the 16-unit trailing icon, which uses the primary text
            // colour.
            if (checked) {
                composer.c0(1248044080);
                oz5.a(composer, ov5.j(companion, 8.0f, 0.0f));
                nq2.a(v97.y(), ov5.i(companion, 16.0f), textColor, composer, 3504, 0);
                composer.q(false);
            } else {
                composer.c0(1248338146);
                composer.q(false);
            }
            // The value passed to rn7.a0 is 90 when expanded is true and 0 when false; a null
            // expanded omits the element entirely.
            if (expandedValue != null) {
                composer.c0(1248375501);
                ug2.j0.r(rn7.a0(expandedValue.booleanValue() ? 90.0f : 0.0f), 14.0f, textColorSecondary, composer, 3504, 0);
                composer.q(false);
            } else {
                composer.c0(1248580194);
                composer.q(false);
            }
            composer.q(true);
        } else {
            // In the skipped path the raw subtitle and expanded values are captured, so a later
            // restart still applies their defaults itself.
            composer.W();
            subtitleValue = subtitle;
            expandedValue = expanded;
        }
        n55 endRestartGroup = composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new SwitchRowLambda(title, subtitleValue, iconValue, checked, titleSize, subtitleSize, maxLines, cyclesOnTap, useThemeLabel, expandedValue, onToggle,
                    changed, changed1, defaults);
        }
    }

    /**
     * Draws a 46 by 28 track with a 24-unit knob, both driven by an animated value that targets
     * 1.0 when checked and 0.0 otherwise. The track's draw block and the knob's offset block are
     * separate KnobLambda instances over that value, tagged 2 and 3.
     */
    public static final void switchKnob(boolean checked, ab2 composer, int changed) {
        composer.e0(-893186064);
        int dirty;
        // When the caller already supplies the checked slot, as segmentButton does, composer.h is
        // not consulted.
        if ((changed & 6) == 0) {
            dirty = (composer.h(checked) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer.T(dirty & 1, (dirty & 3) != 2)) {
            v16 knobOffset = kk.b(checked ? 1.0f : 0.0f, knobSpring, "switch-knob", composer);
            qt3 companion = qt3.s;
            float width = knobWidth;
            float height = knobHeight;
            tt3 trackSize = ov5.j(companion, width, height);
            boolean offsetChanged = composer.g(knobOffset);
            Object trackBlock = composer.Q();
            gi empty = kq0.a;
            // Each block is rebuilt only when composer.g reports the animated value changed or
            // when the slot returns the kq0.a sentinel. The same check is repeated for the offset
            // block below.
            if (offsetChanged || trackBlock == empty) {
                trackBlock = new KnobLambda(knobOffset, 2);
                composer.n0(trackBlock);
            }
            tt3 trackModifier = wz0.j(trackSize, (o92) trackBlock);
            jl3 boxAlign = sa0.c(qm1.P, false);
            int keyHash = Long.hashCode(composer.T);
            sd4 localMap = composer.m();
            tt3 materialized = ak5.S(composer, trackModifier);
            composer.g0();
            if (composer.S) {
                composer.l(y43.D0);
            } else {
                composer.q0();
            }
            hu5.f(ug2.U, composer, boxAlign);
            hu5.f(ug2.T, composer, localMap);
            Integer keyHashValue = keyHash;
            hu5.f(ug2.V, composer, keyHashValue);
            hu5.d(composer);
            hu5.f(ug2.S, composer, materialized);
            float padding = knobPadding;
            float knobSize = height - padding * 2.0f;
            tt3 knobStart = jk3.f0(companion, padding, 0.0f, 0.0f, 0.0f, 14);
            boolean offsetChanged1 = composer.g(knobOffset);
            Object offsetBlock = composer.Q();
            if (offsetChanged1 || offsetBlock == empty) {
                offsetBlock = new KnobLambda(knobOffset, 3);
                composer.n0(offsetBlock);
            }
            // The knob starts 2 units from the leading edge through jk3.f0, and fo7.A then applies
            // the animated offset on top of that start.
            tt3 knobModifier = ov5.i(fo7.A(knobStart, (o92) offsetBlock), knobSize);
            wb5 shape = xb5.a;
            sa0.a(u27.m(do5.d(knobModifier, 2.0f, shape), qm0.c, shape), composer, 0);
            composer.q(true);
        } else {
            composer.W();
        }
        n55 endRestartGroup = composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new SwitchKnobLambda(checked, changed);
        }
    }

    /**
     * Emits a full-width row whose label fills the free width, followed by a 12-unit gap and
     * switchKnob for `checked`. Tapping goes through a remembered SegmentButtonClickLambda that
     * captures onClick and checked.
     */
    public static final void segmentButton(String labelText, boolean checked, boolean enabled, o92 onClick, ab2 composer, int changed) {
        labelText.getClass();
        onClick.getClass();
        composer.e0(77378128);
        // Slot 0 holds the label, slot 1 checked and slot 4 onClick; 0xd80 fills slots 2 and 3
        // with both bits regardless of the caller.
        int dirty = changed | (composer.g(labelText) ? 4 : 2) | (composer.h(checked) ? 32 : 16) | 0xd80 | (composer.i(onClick) ? 16384 : 8192);
        if (composer.T(dirty & 1, (dirty & 0x2493) != 9362)) {
            qt3 companion = qt3.s;
            tt3 modifierSize = ov5.c(companion, 1.0f);
            // The click lambda is rebuilt when the checked slot reads 32 or the onClick slot reads
            // 16384, so a stale checked value is never captured.
            int clickChanged = ((dirty & 0x70) == 32 ? 1 : 0) | ((0xe000 & dirty) == 16384 ? 1 : 0);
            Object toggle = composer.Q();
            if (clickChanged != 0 || toggle == kq0.a) {
                toggle = new SegmentButtonClickLambda(onClick, checked, 0);
                composer.n0(toggle);
            }
            tt3 modifierPaddingHorizontal = jk3.c0(ov5.g(ja0.d(GlassMenuKt.withOutsideDismiss(modifierSize, true, 2, null, null, (m92) toggle, composer, 54, 12), 1.0f),
                    GlassMenuKt.getMenuItemMinHeight(), 0.0f, 2), GlassMenuKt.getMenuItemHorizontalPadding(), 6.0f);
            f70 verticalCenter = qm1.W;
            gq policyC = ro6.c;
            ic5 rowPolicy = hc5.a(policyC, verticalCenter, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            sd4 localMap = composer.m();
            tt3 materialized = ak5.S(composer, modifierPaddingHorizontal);
            composer.g0();
            boolean inserting = composer.S;
            lr2 nodeFactory = y43.D0;
            if (inserting) {
                composer.l(nodeFactory);
            } else {
                composer.q0();
            }
            sp0 setMeasurePolicy = ug2.U;
            hu5.f(setMeasurePolicy, composer, rowPolicy);
            sp0 setLocalMap = ug2.T;
            hu5.f(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            sp0 setKeyHash = ug2.V;
            hu5.f(setKeyHash, composer, keyHashValue);
            hu5.d(composer);
            sp0 setModifier = ug2.S;
            hu5.f(setModifier, composer, materialized);
            tt3 labelRowModifier = jc5.t();
            ic5 labelRowPolicy = hc5.a(policyC, verticalCenter, composer, 48);
            int labelRowKeyHash = Long.hashCode(composer.T);
            sd4 labelRowLocalMap = composer.m();
            tt3 labelRowMaterialized = ak5.S(composer, labelRowModifier);
            composer.g0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.q0();
            }
            hu5.f(setMeasurePolicy, composer, labelRowPolicy);
            hu5.f(setLocalMap, composer, labelRowLocalMap);
            aw0.r(labelRowKeyHash, composer, setKeyHash, composer);
            hu5.f(setModifier, composer, labelRowMaterialized);
            long textSize = rz5.d(15);
            g72 fontWeight = g72.M;
            pd6.b(labelText, new o53(1.0f, false), textColorPrimary, textSize, fontWeight, 0L, null, 0L, 2, false, 1, 0, null, composer, dirty & 0xe | 0x186180, 24960,
                    241576);
            // Two empty groups are opened and closed here, keeping the group sequence fixed.
            composer.c0(1430829862);
            composer.q(false);
            composer.c0(1430962330);
            composer.q(false);
            composer.q(true);
            oz5.a(composer, ov5.j(companion, 12.0f, 0.0f));
            // dirty >> 3 & 0xe turns the checked slot from 32 into 4, so switchKnob sees a filled
            // slot 0.
            switchKnob(checked, composer, dirty >> 3 & 0xe);
            composer.q(true);
            enabled = true;
        } else {
            composer.W();
        }
        n55 endRestartGroup = composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new SegmentButtonLambda(labelText, checked, enabled, onClick, changed);
        }
    }

    /**
     * Emits one segment: a clickable box of height maxHeight whose value for ja0.d is 1.0 when
     * selectable and 0.35 otherwise. The box holds the label, in the yu4.a colour and g72.O weight
     * when selected, or the secondary colour and g72.M weight when not.
     */
    public static final void segmentItem(String label, boolean selected, boolean selectable, float maxHeight, m92 onClick, ab2 composer, int changed) {
        qm1 modifier = qm1.A0;
        composer.e0(-158045280);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(label) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(selected) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(selectable) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.d(maxHeight) ? 16384 : 8192;
        }
        // onClick's slot is probed only when the caller left 0x30000 empty in `changed`.
        int dirty1 = (0x30000 & changed) == 0 ? dirty | (composer.i(onClick) ? 131072 : 65536) : dirty;
        // 0x12493 covers bit 0 and the six slot low bits, and 74898 is that mask without bit 0.
        if (composer.T(dirty1 & 1, (0x12493 & dirty1) != 74898)) {
            tt3 modifierClickable = u27.S(bn5.q(ja0.d(ov5.e(jc5.t(), maxHeight), selectable ? 1.0f : 0.35f), xb5.a), selected, null, selectable, new kb5(4), onClick);
            int heightCompare = eh1.a(maxHeight, 30.0f);
            tt3 companion = qt3.s;
            // Extra horizontal padding of 2 is added only when eh1.a(maxHeight, 30f) is positive;
            // otherwise the bare qt3.s value is appended.
            tt3 contentModifier = modifierClickable.d(heightCompare > 0 ? jk3.d0(companion, 2.0f, 0.0f, 2) : companion);
            jl3 boxMeasurePolicy = sa0.c(qm1.Q, false);
            int keyHash = Long.hashCode(composer.T);
            sd4 localMap = composer.m();
            tt3 materialized = ak5.S(composer, contentModifier);
            composer.g0();
            if (composer.S) {
                composer.l(y43.D0);
            } else {
                composer.q0();
            }
            hu5.f(ug2.U, composer, boxMeasurePolicy);
            hu5.f(ug2.T, composer, localMap);
            Integer keyHashValue = keyHash;
            hu5.f(ug2.V, composer, keyHashValue);
            hu5.d(composer);
            hu5.f(ug2.S, composer, materialized);
            // The same comparison picks the text limits: a positive result gives 1 line and
            // overflow mode 2, otherwise Integer.MAX_VALUE lines and overflow mode 1.
            int maxLines = eh1.a(maxHeight, 30.0f) > 0 ? 1 : Integer.MAX_VALUE;
            int overflow = eh1.a(maxHeight, 30.0f) > 0 ? 2 : 1;
            // dirty1 >> 3 & 0xe moves the label slot from 32 to 4 for px0.g's first parameter.
            px0.g(label, null, me6.a(yu4.p, selected ? yu4.a : textColorSecondary, rz5.d(13), selected ? g72.O : g72.M, null, 0L, 0L, null, 16769016),
                    null, overflow, false, maxLines, 0, composer, dirty1 >> 3 & 0xe, 938);
            composer.q(true);
        } else {
            composer.W();
        }
        n55 endRestartGroup = composer.u();
        if (endRestartGroup != null) {
            // The lambda captures the original `changed`, not dirty1, so the slot probing above
            // repeats on every restart.
            endRestartGroup.d = new SegmentItemLambda(label, selected, selectable, maxHeight, onClick, changed);
        }
    }
}
