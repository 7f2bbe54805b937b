// Replaces Compose's empty Modifier companion under another name.
package unnamed;

public final class qt3 implements tt3 {
    public static final qt3 s = new qt3();
}
