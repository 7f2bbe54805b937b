/*
 * Forwards each callback to whatever launcher the shared holder has at call time, so a launcher
 * set after this adapter was built is still reached. While none is set, CoroutineErrors.fail is
 * called with a not-initialized message.
 */
package unnamed;

public final class LauncherCallbackAdapter extends CallbackLauncher {
    public final LauncherHolder launcherHolder;

    public LauncherCallbackAdapter(LauncherHolder launcherHolder) {
        this.launcherHolder = launcherHolder;
    }

    @Override
    public final void onCallback(Object value, LaunchOptions options) {
        ActiveLauncher launcher = this.launcherHolder.launcher;
        if (launcher != null) {
            launcher.onCallback(value, options);
        } else {
            CoroutineErrors.fail("Launcher has not been initialized");
        }
    }
}
