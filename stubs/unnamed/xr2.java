// Replaces Compose's ImageVector under another name: nothing is drawn here.
package unnamed;

public final class xr2 {
}
