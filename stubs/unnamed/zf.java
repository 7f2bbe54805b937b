// Replaces Compose's Painter under another name: an image that nothing draws here.
package unnamed;

public class zf {
}
