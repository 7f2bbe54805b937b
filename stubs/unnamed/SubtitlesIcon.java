// Replaces the cache of the material Subtitles icon (Icons.Filled.Subtitles); its caller builds it on first use.
package unnamed;

public final class SubtitlesIcon {
    public static ImageVector cached;
}
