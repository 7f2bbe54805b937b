// Replaces Compose's sp unit under another name: the value packed as a TextUnit.
package unnamed;

public final class rz5 {
    public static long d(int value) {
        return 0x100000000L | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }
}
