// Replaces Compose's PointerEvent under another name: its changes.
package unnamed;

import java.util.List;

public final class nv4 {
    public final List a;

    public nv4(List a) {
        this.a = a;
    }
}
