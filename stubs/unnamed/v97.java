// Replaces Compose's Icons.Filled.Check under another name: nothing is drawn here.
package unnamed;

public final class v97 {
    private static final xr2 check = new xr2();

    public static xr2 y() {
        return check;
    }
}
