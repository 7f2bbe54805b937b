// Replaces a Compose layout modifier under another name: nothing is measured here.
package unnamed;

public final class c94 {
    public static tt3 C(tt3 modifier) {
        return modifier;
    }
}
