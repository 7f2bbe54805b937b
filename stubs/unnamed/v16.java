// Replaces Compose's State under another name: a value that can be read.
package unnamed;

public final class v16 extends BooleanState {
    public v16(Object value) {
        super(value);
    }
}
