// Replaces Compose's ImageVector under another name: nothing is drawn here; the fuller ImageVector is one.
package unnamed;

public class xr2 {
}
