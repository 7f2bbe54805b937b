package unnamed;

import android.view.InputEvent;

import java.util.List;

public abstract class PointerEvents {
    public static final rc5 PointerInteropFilter = qb5.m0;

    /**
     * Returns true when every pointer is of type 2 or the event comes from a mouse or touchpad source.
     */
    public static final boolean isMouseInput(final nv4 trackableMovementEvent) {
        final List list = trackableMovementEvent.a;
        for (int size = list.size(), i = 0; i < size; ++i) {
            if (((tv4)list.get(i)).i != 2) {
                InputEvent inputEvent = trackableMovementEvent.a();
                if (inputEvent == null || !inputEvent.isFromSource(8194)) {
                    inputEvent = trackableMovementEvent.a();
                    if (inputEvent == null || !inputEvent.isFromSource(1048584)) {
                        return false;
                    }
                }
                return true;
            }
        }
        return true;
    }
}
