// Replaces a material icon's getter under another name.
package unnamed;

public final class lx5 {
    static final xr2 icon = new xr2();

    public static xr2 f() {
        return icon;
    }
}
