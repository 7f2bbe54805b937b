/*
 * Writes a value to an Emitter, choosing the write by kind: kind 0 writes it as a String, and any
 * other kind writes it as a Boolean.
 */
package unnamed;

import java.io.IOException;

public final class FieldWriter implements IoBiConsumer {
    public final int kind;

    public FieldWriter(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj, Object obj2) throws IOException {
        switch (this.kind) {
            case 0:
                ((Emitter) obj2).writeString((String) obj);
                return;
            default:
                ((Emitter) obj2).writeBoolean((Boolean) obj);
                return;
        }
    }
}
