/*
 * A two-argument function that does one of three jobs, chosen by kind, which each constructor
 * fixes. Kind 0 composes a layout node holding content and a slot, kind 1 pushes a position update
 * through several states, and kind 2 calls CreateHelper with a text, a SubtitleLanguage and
 * callbacks. The five Object fields hold each job's captured values and invoke casts them back, so
 * each field's type depends on kind. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class DispatchingFunction implements SuspendFunction2 {
    /**
     * Set to 0, 1 or 2 by the constructor; invoke sends every value other than 0 and 1 to the
     * default branch.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Object quinary;

    /**
     * Kind 0: invoke's first argument must be a Composer and its second an Integer of change
     * flags.
     */
    public DispatchingFunction(Modifier2 primary, MutableState secondary, ComposableContent tertiary, ContentSlot quaternary, Task quinary) {
        this.kind = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit result = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                Modifier2 modifier = (Modifier2)this.primary;
                MutableState state = (MutableState)this.secondary;
                ComposableContent content = (ComposableContent)this.tertiary;
                ContentSlot slot = (ContentSlot)this.quaternary;
                Task task = (Task)this.quinary;
                Composer composer = (Composer)first;
                int changed = (Integer)second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The callback is created once, while the remembered slot still holds
                    // ComposerConstants.EMPTY, and is reused on recomposition, so the modifier
                    // keeps getting the same StateCallback instance.
                    Object callback = composer.rememberedValue();
                    if (callback == ComposerConstants.EMPTY) {
                        callback = new StateCallback(state, 4);
                        composer.updateRememberedValue(callback);
                    }

                    Modifier2 withCallback = StateUtils.withCallback(modifier, (ActionFunction2)callback);
                    // Top-start alignment with the flag true, served from the prebuilt table in
                    // ComposeHelpers.
                    LayoutPolicy policy = ComposeHelpers.policyFor(PlatformHelper.TOP_START, true);
                    int hash = Long.hashCode(composer.compoundKeyHash);
                    RecomposeInfo locals = composer.currentLocalMap();
                    Modifier2 materialized = ModifierUtil.materialize(composer, withCallback);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(ComposerEvents.nodeFactory);
                    } else {
                        composer.useNode();
                    }

                    ComposerUtil.set(DisplayHelper.setMeasurePolicy, composer, policy);
                    ComposerUtil.set(DisplayHelper.setLocalMap, composer, locals);
                    ComposerUtil.set(DisplayHelper.setKeyHash, composer, hash);
                    ComposerUtil.prepareModifierUpdate(composer);
                    ComposerUtil.set(DisplayHelper.setModifier, composer, materialized);
                    // Content and then the slot are emitted inside the node before endNode closes
                    // it, so both become its children in that order.
                    content.invoke(composer, 0);
                    slot.render(task, composer, 6);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }

                return result;
            }
            case 1: {
                // The kind 1 constructor swaps its first two arguments, so secondary holds the
                // callback state and primary holds the duration state.
                StateSource callbackState = (MutableState)this.secondary;
                StateSource durationState = (MutableState)this.primary;
                MutableState firstState = (MutableState)this.tertiary;
                MutableState secondState = (MutableState)this.quaternary;
                LayoutInfo layoutInfo = (LayoutInfo)this.quinary;
                // Both arguments must be Long; the first is the position handed to the callback
                // and to PositionUpdate.
                Long position = (Long)first;
                long positionValue = position;
                long secondValue = (Long)second;
                ((ActionFunction2)callbackState.getValue()).invoke(position);
                // The duration is read on each call by invoking the Task currently stored in
                // durationState.
                PositionUpdate update = new PositionUpdate(positionValue, secondValue,
                        ((Number)((Task)durationState.getValue()).invoke()).longValue());
                Colors.update(firstState, secondState, layoutInfo, update);
                return result;
            }
            default: {
                String text = (String)this.primary;
                SubtitleLanguage language = (SubtitleLanguage)this.secondary;
                ActionFunction2 firstAction = (ActionFunction2)this.tertiary;
                ActionFunction2 secondAction = (ActionFunction2)this.quaternary;
                Task task = (Task)this.quinary;
                Composer composer = (Composer)first;
                CreateHelper.invoke(text, language, firstAction, secondAction, task, composer, CertUtil.updateChangedFlags(1));
                return result;
            }
        }
    }

    /**
     * Kind 1: the first argument is stored in secondary and the second in primary, matching the
     * casts in invoke.
     */
    public DispatchingFunction(MutableState primary, MutableState secondary, MutableState tertiary, MutableState quaternary, LayoutInfo quinary) {
        this.kind = 1;
        this.secondary = primary;
        this.primary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
    }

    /**
     * Kind 2: invoke needs only a Composer as its first argument and ignores the second.
     */
    public DispatchingFunction(String primary, SubtitleLanguage secondary, ActionFunction2 tertiary, ActionFunction2 quaternary, Task quinary, int kind) {
        this.kind = 2;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
    }
}
