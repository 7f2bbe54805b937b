// Replaces the ActivityResultLauncher that activity-compose's ActivityResultLauncherHolder holds once registered, under another name.
package unnamed;

public interface ActiveLauncher {
    void onCallback(Object input, LaunchOptions options);
}
