// Replaces androidx.core's ActivityOptionsCompat under another name: the options a launch may carry (none are used here).
package unnamed;

public final class LaunchOptions {
}
