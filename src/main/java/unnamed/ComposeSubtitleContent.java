/*
 * Renders one of three subtitle-related UI pieces from one lambda-shaped object: kind 0 draws the
 * subtitle overlay inside a constraints scope, kind 1 draws a 0 to 100 position slider, and any
 * other kind draws a settings row with a toggle. The four Object fields carry a different type in
 * each kind and are cast inside the matching case, so a constructor call must supply the types its
 * kind expects. Each case runs its body only when composer.T returns true and calls composer.W
 * otherwise, and each returns Unit. Values kept through composer.Q and composer.n0 are rebuilt
 * when Q yields d or a composer.g check on an input is true.
 */
package unnamed;

import android.graphics.Rect;
import androidx.compose.runtime.MutableState;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;

public final class ComposeSubtitleContent implements d72 {
    /**
     * Kind 0: the i74 whose getValue is a SubtitleFrame; kind 1: the SubtitleSettingsState; other
     * kinds: the row title.
     */
    public final Object state;
    /**
     * Selects the case in e; the first constructor takes it from its caller, the second fixes it
     * to 1.
     */
    public final int kind;
    /**
     * Kind 0: the layout Rect, which may be null or empty; kind 1: the StringResources for the
     * label; other kinds: the selected option id, which may be null.
     */
    public final Object settings;
    /**
     * Kind 0: whether the native view is composed; kind 1: picks secondaryPosition over
     * primaryPosition; other kinds: the selected label is looked up only while true.
     */
    public final boolean enabled;
    /**
     * Kind 0: key given to composer.a0 around the native view; kind 1: the Task handed to the
     * slider; other kinds: the List of LabeledOption.
     */
    public final Object onChange;
    /**
     * Kind 0: the PlaybackController for the native view; kind 1: the o62 position callback; other
     * kinds: the MutableState of Boolean behind the toggle.
     */
    public final Object onSelect;

    // kind 0: subtitle overlay, 1: subtitle position slider, otherwise: option row.
    @Override
    public final Object e(Object o, Object o1, Object o2) {
        // Fields are copied into locals, and d holds ep0.a, the value that, when composer.Q
        // returns it, forces each cached object below to be built and stored with composer.n0.
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        ci d = ep0.a;
        Object onSelect = this.onSelect;
        Object onChange = this.onChange;
        boolean enabled1 = this.enabled;
        Object settings1 = this.settings;
        Object state1 = this.state;
        switch (i) {
            case 0: {
                i74 subtitleFrameState = (i74) state1;
                Rect subtitleLayoutRect = (Rect) settings1;
                PlaybackController playerView = (PlaybackController) onSelect;
                ja0 boxWithConstraintsScopeImpl = (ja0) o;
                b82 composer = (b82) o1;
                int param = (Integer) o2;
                // When bits 6 of param are clear, bit 4 or 2 is added from composer.g on the
                // scope; e.g. param 0 becomes 4 if g reports true, else 2.
                if ((param & 6) == 0) {
                    param |= composer.g(boxWithConstraintsScopeImpl) ? 4 : 2;
                }
                // composer.T gets bit 1 and whether bits 19 differ from 18; param 18 therefore
                // passes false as the second argument and the body is skipped through composer.W.
                if (composer.T(param & 1, (param & 19) != 18)) {
                    bb1 density = (bb1) composer.k(aq0.h);
                    // Both popup bounds are the scope's c() and b() passed through density.a0,
                    // while parentWidth and parentHeight keep the raw values; renderCue receives
                    // both forms.
                    float popupTopY = density.a0(boxWithConstraintsScopeImpl.c());
                    float popupBottomY = density.a0(boxWithConstraintsScopeImpl.b());
                    float parentWidth = boxWithConstraintsScopeImpl.c();
                    float parentHeight = boxWithConstraintsScopeImpl.b();
                    // The size modifier is rebuilt only when composer.g reports a change in the
                    // rect or in density, or when the slot holds d.
                    boolean firstValidIndex = composer.g(subtitleLayoutRect) | composer.g(density);
                    Object rememberMenuState = composer.Q();
                    Modifier2 arrangementElements = Arrangement.INSTANCE;
                    if (firstValidIndex || rememberMenuState == d) {
                        // Only a rect with positive width and height yields a sized modifier; a
                        // null or zero-area rect falls back to vp5.c.
                        if (subtitleLayoutRect != null && subtitleLayoutRect.width() > 0 && subtitleLayoutRect.height() > 0) {
                            kp3 modifier1 = oy0.g0(arrangementElements, new ResumeDispatcher(15, subtitleLayoutRect));
                            // Each side goes through density.K, then bs2.f with ue1(1.0f), and the
                            // result's s field is the size handed to vp5.j together with the
                            // modifier built from ResumeDispatcher(15, rect).
                            float dpValue = density.K(subtitleLayoutRect.width());
                            ue1 subtractFloats = new ue1(dpValue);
                            ue1 scalePx = new ue1(1.0f);
                            float f = ((ue1) bs2.f(subtractFloats, scalePx)).s;
                            float dpHeight = density.K(subtitleLayoutRect.height());
                            final ue1 dpHeightAtom = new ue1(dpHeight);
                            ue1 scalePxHeight = new ue1(1.0f);
                            Object state = vp5.j(modifier1, f, ((ue1) bs2.f(dpHeightAtom, scalePxHeight)).s);
                            rememberMenuState = state;
                        } else {
                            rememberMenuState = vp5.c;
                        }
                        composer.n0(rememberMenuState);
                    }
                    kp3 menuConfig = (kp3) rememberMenuState;
                    // When enabled, a group keyed by onChange composes the native view with two
                    // cached callbacks rebuilt whenever playerView changes; the two q(false) calls
                    // close the a0 and c0 groups opened here.
                    if (enabled1) {
                        composer.c0(-1526384327);
                        composer.a0(1197688209, onChange);
                        boolean render = composer.g(playerView);
                        Object onDismiss = composer.Q();
                        if (render || onDismiss == d) {
                            // Both callbacks are tied to playerView; the release one is bound to
                            // PlaybackController.releaseSubtitleOverlay(View).
                            PlaybackControllerLambda factoryLambda = new PlaybackControllerLambda(playerView, 1);
                            composer.n0(factoryLambda);
                            onDismiss = factoryLambda;
                        }
                        o62 function1 = (o62) onDismiss;
                        boolean trailingContentFactory = composer.g(playerView);
                        Object action = composer.Q();
                        if (trailingContentFactory || action == d) {
                            CallbackAdapter2 adapter = new CallbackAdapter2(
                                    1, playerView, PlaybackController.class, "releaseSubtitleOverlay", "releaseSubtitleOverlay(Landroid/view/View;)V", 0, 12);
                            composer.n0(adapter);
                            action = adapter;
                        }
                        o62 cacheAccess = (o62) (n72) action;
                        Dimensions.androidView(function1, menuConfig, cacheAccess, null, composer, 0, 20);
                        composer.q(false);
                        composer.q(false);
                    } else {
                        // The disabled branch opens and closes its own c0 group with a different
                        // key, so both branches leave the group calls balanced.
                        composer.c0(-1526088339);
                        composer.q(false);
                    }
                    composer.c0(1197703182);
                    // Each layer is wrapped in composer.a0 keyed by its zero-based index and
                    // closed by q(false); the whole loop sits inside the c0 group opened just
                    // above.
                    Iterator iterator = ((SubtitleFrame) subtitleFrameState.getValue()).layers.iterator();
                    int i7 = 0;
                    while (iterator.hasNext()) {
                        Object state2 = iterator.next();
                        int j = i7 + 1;
                        // The index only goes negative after int overflow; that case ends in
                        // l97.u0 and a throw.
                        if (i7 < 0) {
                            l97.u0();
                            throw null;
                        }
                        SubtitleLayer layer = (SubtitleLayer) state2;
                        composer.a0(-579286206, i7);
                        SubtitleRendering.renderLayer(layer, popupTopY, popupBottomY, density, boxWithConstraintsScopeImpl.a(arrangementElements, yj1.U), composer, 0);
                        composer.q(false);
                        i7 = j;
                    }
                    composer.q(false);
                    // An unusable rect is treated as absent for cue placement; e.g. null gives
                    // rectTop 0 and rectHeight popupBottomY, while a rect with top 100 and bottom
                    // 400 gives 100 and 300.
                    if (subtitleLayoutRect == null || subtitleLayoutRect.width() <= 0 || subtitleLayoutRect.height() <= 0) {
                        subtitleLayoutRect = null;
                    }
                    float rectTop = subtitleLayoutRect != null ? subtitleLayoutRect.top : 0.0f;
                    float rectHeight = subtitleLayoutRect != null ? subtitleLayoutRect.height() : popupBottomY;
                    // Cues are composed after all layers, each in an a0 group keyed by its index,
                    // with the same overflow guard.
                    Iterator iterator1 = ((SubtitleFrame) subtitleFrameState.getValue()).cues.iterator();
                    int i4 = 0;
                    while (iterator1.hasNext()) {
                        Object state3 = iterator1.next();
                        int j2 = i4 + 1;
                        if (i4 < 0) {
                            l97.u0();
                            throw null;
                        }
                        SubtitleCue cue = (SubtitleCue) state3;
                        composer.a0(-770795324, i4);
                        SubtitleRendering.renderCue(
                                cue,
                                popupTopY,
                                popupBottomY,
                                rectTop,
                                rectHeight,
                                parentWidth,
                                parentHeight,
                                density,
                                composer,
                                0
                        );
                        composer.q(false);
                        i4 = j2;
                    }
                } else {
                    composer.W();
                }
                return unit;
            }
            case 1: {
                SubtitleSettingsState state = (SubtitleSettingsState) state1;
                StringResources stringResources = (StringResources) settings1;
                Task item = (Task) onChange;
                o62 onSubtitlePositionChange = (o62) onSelect;
                b82 composer = (b82) o1;
                int param = (Integer) o2;
                // This case takes no scope argument, so the composer.T test checks bits 17 against
                // 16 instead of the 6 and 19 scheme of kind 0.
                if (composer.T(param & 1, (param & 17) != 16)) {
                    int currentConfig;
                    // The chosen int position serves both as the slider value and, through
                    // String.valueOf, as its text.
                    if (enabled1) {
                        currentConfig = state.secondaryPosition;
                    } else {
                        currentConfig = state.primaryPosition;
                    }
                    // The label comes from stringResources under key subtitlePosition, with the
                    // literal as the fallback argument.
                    String string = stringResources.get("subtitlePosition", "\u5b57\u5e55\u4f4d\u7f6e");
                    float floatValue = currentConfig;
                    tk0 closedFloatingPointRange = new tk0(0.0f, 100.0f);
                    String sparse = String.valueOf(currentConfig);
                    // The change lambda captures the callback, the enabled flag and the state, so
                    // it is rebuilt when any of the three changes.
                    boolean firstInstance = composer.g(onSubtitlePositionChange) | composer.h(enabled1) | composer.g(state);
                    Object rememberMenuState2 = composer.Q();
                    if (firstInstance || rememberMenuState2 == d) {
                        SettingsChangeLambda changeLambda = new SettingsChangeLambda(onSubtitlePositionChange, enabled1, state, 0);
                        composer.n0(changeLambda);
                        rememberMenuState2 = changeLambda;
                    }
                    o62 function3 = (o62) rememberMenuState2;
                    SettingsComposablesKt.showColorSlider(string, floatValue, closedFloatingPointRange, sparse, item, function3, composer, 0);
                } else {
                    composer.W();
                }
                return unit;
            }
            default: {
                String title = (String) state1;
                String selectedId = (String) settings1;
                Iterable options = (List) onChange;
                MutableState toggleState = (MutableState) onSelect;
                b82 composer = (b82) o1;
                int param = (Integer) o2;
                if (composer.T(param & 1, (param & 17) != 16)) {
                    String selectedLabel;
                    // The label is resolved only when an id is given and enabled is true; the
                    // first option whose id equals it supplies the label, and no match yields
                    // null. E.g. options a:Auto and b:Off with id b give Off, or null when
                    // disabled.
                    if (selectedId != null) {
                        if (!enabled1) {
                            selectedId = null;
                        }
                        if (selectedId != null) {
                            Iterator iterator1 = options.iterator();
                            Object first;
                            do {
                                if (!iterator1.hasNext()) {
                                    first = null;
                                    break;
                                }
                                first = iterator1.next();
                            } while (!((LabeledOption) first).id.equals(selectedId));
                            LabeledOption option = (LabeledOption) first;
                            selectedLabel = option != null ? option.label : null;
                        } else {
                            selectedLabel = null;
                        }
                    } else {
                        selectedLabel = null;
                    }
                    ko2 icon = gx5.c();
                    Boolean checked = (Boolean) toggleState.getValue();
                    // The toggle lambda has no change keys: it is built once when the slot holds d
                    // and reused on later runs even if toggleState changes.
                    Object onToggle = composer.Q();
                    if (onToggle == d) {
                        StateLambda stateLambda = new StateLambda(toggleState, 22);
                        composer.n0(stateLambda);
                        onToggle = stateLambda;
                    }
                    // checked is the toggle value read above; the two trailing ints are passed as
                    // given.
                    ComposeSettingsComponents.settingRow(title, selectedLabel, icon, false, 0L, 0L, false, false, checked, (Task) onToggle, composer, 805306368, 248);
                } else {
                    composer.W();
                }
                return unit;
            }
        }
    }

    /**
     * General constructor; obj3 goes to onChange and obj4 to onSelect, and the caller must match
     * the types the chosen kind casts them to.
     */
    public ComposeSubtitleContent(int kind, Object obj, Object obj2, Object obj3, Object obj4, boolean z) {
        this.kind = kind;
        this.state = obj;
        this.settings = obj2;
        this.enabled = z;
        this.onChange = obj3;
        this.onSelect = obj4;
    }

    /**
     * Slider constructor: kind is fixed to 1 and the parameter types match what case 1 casts to.
     */
    public ComposeSubtitleContent(boolean z, SubtitleSettingsState obj, StringResources obj2, Task obj3, o62 obj4) {
        this.kind = 1;
        this.enabled = z;
        this.state = obj;
        this.settings = obj2;
        this.onChange = obj3;
        this.onSelect = obj4;
    }
}
