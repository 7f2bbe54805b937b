// Replaces a renamed library callback type: something ActionCallback2 asks to refresh.
package unnamed;

public interface RefreshTarget {
    void refresh();
}
