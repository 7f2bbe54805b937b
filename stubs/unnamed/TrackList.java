// Replaces Compose's PointerEvent, inlined under another name: the pointer changes of one input event and the Android event they came from.
package unnamed;

import android.view.InputEvent;

import java.util.List;

public final class TrackList {
    public final List items;
    public final InputEvent motionEvent;
    /** Compose's PointerEventType: 1 press, 2 release, 3 move; 0 (unknown) until the caller sets it. */
    public int kind;

    public TrackList(List items, InputEvent motionEvent) {
        this.items = items;
        this.motionEvent = motionEvent;
    }

    public InputEvent sourceEvent() {
        return motionEvent;
    }
}
