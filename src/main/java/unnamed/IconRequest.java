package unnamed;

/** An AI icon to show, by its name under the Flutter assets' icons/ai folder. */
public final class IconRequest {
    public final String iconName;

    public IconRequest(String iconName) {
        this.iconName = iconName;
    }
}
