// Stand-in for the analytics SDK's settings reply (not rebuilt): the settings it wraps.
package unnamed;

public final class SettingsResult {
    public final Object settings;

    public SettingsResult(Object settings) {
        this.settings = settings;
    }
}
