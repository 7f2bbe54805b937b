// Replaces an obfuscated outside type: what ServiceLocator.getNotifier returns; the player
// controls call its time formatter under the same name.
package unnamed;

public class qb5 {
    /** A time in ms as mm:ss, or h:mm:ss when the duration reaches an hour. */
    public static String g(long timeMs, long durationMs) {
        long seconds = Math.max(0L, timeMs) / 1000L;
        return Math.max(timeMs, durationMs) >= 3600000L
                ? String.format(java.util.Locale.ROOT, "%d:%02d:%02d", seconds / 3600L, seconds / 60L % 60L, seconds % 60L)
                : String.format(java.util.Locale.ROOT, "%02d:%02d", seconds / 60L, seconds % 60L);
    }
}
