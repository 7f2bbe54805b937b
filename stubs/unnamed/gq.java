// Replaces Compose's Arrangement.Horizontal under another name.
package unnamed;

public class gq {
}
