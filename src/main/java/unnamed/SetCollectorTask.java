/*
 * When the state holds a set, snapshots it and stores the snapshot under the host's first
 * component binding in the state's control arrays. The arrays are created on first use, and the
 * method then emits a change event carrying the snapshot and -1.
 */
package unnamed;

import java.util.Set;

public final class SetCollectorTask extends ShaderBase {
    public static final SetCollectorTask INSTANCE = new SetCollectorTask(0, 1, 1);

    public SetCollectorTask(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override // unnamed.ShaderBase
    public final void collect(Host host, Collector collector, Frame frame, State state, Output output) {
        ComponentBinding componentBinding = (ComponentBinding) host.getComponent(0);
        Set set = (Set) state.values;
        // A null set ends the call with nothing stored or emitted.
        if (set == null) {
            return;
        }
        SetSnapshot setSnapshot = new SetSnapshot(set);
        ControlArrays arrays = (ControlArrays) state.arrays;
        if (arrays == null) {
            long[] empty = EmptyLongs.EMPTY;
            arrays = new ControlArrays();
            state.arrays = arrays;
        }
        arrays.put(componentBinding, setSnapshot);
        ((Emitter) state.emitter).emit(new ChangeEvent(setSnapshot, -1));
    }
}
