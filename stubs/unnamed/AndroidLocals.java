// Replaces Compose's LocalContext under another name: the composition local that gives the host's Context.
package unnamed;

public final class AndroidLocals {
    public static final Object localContext = new Object();
}
