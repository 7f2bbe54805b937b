// Replaces the cache of the material Filled.SportsScore icon; its caller builds it on first use.
package unnamed;

public final class NodeUpdater {
    public static ImageVector sportsScoreIcon;
}
