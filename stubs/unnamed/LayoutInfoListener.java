// Stand-in for androidx.window's layout-info listener: told when a window's display features change.
package unnamed;

public interface LayoutInfoListener {
    void onLayoutInfoChanged(WindowLayoutSnapshot layoutInfo);
}
