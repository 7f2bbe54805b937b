// Replaces Compose's CircleShape holder under another name: a shape that nothing draws here.
package unnamed;

public final class xb5 {
    public static final wb5 a = new wb5();
}
