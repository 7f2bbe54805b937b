// Replaces androidx.activity's ActivityResultLauncher under another name: launch(input, options) is onCallback here.
package unnamed;

public abstract class CallbackLauncher {
    public abstract void onCallback(Object input, LaunchOptions options);
}
