// Replaces Compose's rotate modifier under another name: nothing is drawn here, so it gives the plain modifier.
package unnamed;

public final class rn7 {
    public static tt3 a0(float degrees) {
        return qt3.s;
    }
}
