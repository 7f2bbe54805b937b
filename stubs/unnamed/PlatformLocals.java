// Replaces Compose's Android composition locals (LocalContext), inlined under another name.
package unnamed;

public final class PlatformLocals {
    public static final Object context = new Object();
}
