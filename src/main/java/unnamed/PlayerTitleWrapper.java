/*
 * Reports the wrapped object's title as its display name; the wrapped object must implement
 * Titled.
 */
package unnamed;

public final class PlayerTitleWrapper extends BaseWrapper {
    public PlayerTitleWrapper(WrapperSpec spec) {
        super(spec);
    }

    public final String getDisplayName() {
        return ((Titled) this.wrapped).getTitle();
    }
}
