// Replaces androidx.lifecycle's CreationExtras.Empty, inlined under another name.
package unnamed;

public final class CreationExtras {
    public static final CreationExtras EMPTY = new CreationExtras();
}
