// Replaces activity-compose's ActivityResultLauncherHolder under another name: the launcher registered for a composition, null until then.
package unnamed;

public final class LauncherHolder {
    public ActiveLauncher launcher;
}
