// Replaces Compose's RoundedCornerShape under another name: a shape that nothing draws here.
package unnamed;

public final class wb5 {
}
