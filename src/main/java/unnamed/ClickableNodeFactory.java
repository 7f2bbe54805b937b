/*
 * Runs one of two actions against a ClickableNode when invoked, chosen by kind. Kind 0 refreshes
 * the node's indication factory from the current local value, and any other kind releases the node
 * and returns Boolean.TRUE. For kind 0 the old factory is replaced, and when it differed, any
 * pending job is cancelled and a new one is started through restartJob. A static toggleable helper
 * also appends a toggleable ModifierSpec to a modifier chain.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.Job;

public final class ClickableNodeFactory implements Task {
    /**
     * 0 selects the indication refresh; every other value releases the owner.
     */
    public final int kind;
    public final ClickableNode owner;

    public ClickableNodeFactory(ClickableNode stateHolder, int i) {
        this.kind = i;
        this.owner = stateHolder;
    }

    // Compose's Modifier.toggleable: the element the UI engine, not here, makes clickable as a switch of this value.
    public static Modifier2 toggleable(Modifier2 modifier, boolean value, Role role, ActionFunction2 onValueChange) {
        return modifier.then(new ModifierSpec("toggleable", value, role, onValueChange));
    }

    @Override // unnamed.Task
    public final Object invoke() {
        int i = this.kind;
        ClickableNode stateHolder = this.owner;
        switch (i) {
            case 0:
                NodeIndicationFactory indicationFactory = (NodeIndicationFactory) Dimensions.currentValueOf(stateHolder, IndicationLocal.KEY);
                // A missing factory fails here with an IllegalStateException whose message ends in "null".
                if (indicationFactory == null) {
                    ErrorUtils.illegalState("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. The Indication instance provided here was: " + indicationFactory);
                }
                NodeIndicationFactory indicationNodeFactory = stateHolder.indication;
                stateHolder.indication = indicationFactory;
                // A first assignment, where the old factory is null, or an equal factory leaves
                // the job untouched.
                if (indicationNodeFactory != null && !CertUtil.areEqual(indicationFactory, indicationNodeFactory)) {
                    Job pendingJob = stateHolder.pendingJob;
                    if (pendingJob == null) {
                        // With no pending job, an attached node returns here without restarting; a
                        // detached one falls through to restartJob.
                        if (stateHolder.attached) {
                            return Unit.INSTANCE;
                        }
                    } else {
                        stateHolder.cancelJob(pendingJob);
                    }
                    stateHolder.pendingJob = null;
                    stateHolder.restartJob();
                }
                return Unit.INSTANCE;
            default:
                stateHolder.release();
                return Boolean.TRUE;
        }
    }
}
