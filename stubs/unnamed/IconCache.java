// Replaces the cache of the material Outlined.Flag icon; its caller builds it on first use.
package unnamed;

public final class IconCache {
    public static ImageVector flagIcon;
}
