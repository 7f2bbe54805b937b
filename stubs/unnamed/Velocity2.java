// Replaces Compose's Velocity, inlined under another name: x and y packed as two floats, x in the high 32 bits.
package unnamed;

public final class Velocity2 {
    public final long packed;

    public Velocity2(long packed) {
        this.packed = packed;
    }
}
