// Replaces Compose's Android composition locals (LocalContext, LocalDensity), inlined under another name.
package unnamed;

public final class PlatformLocals {
    public static final Object context = new Object();
    public static final Object density = new Object();
}
