// Replaces a library controller's bindings, inlined under another name: the settings in force and the lists copied from them.
package unnamed;

public final class Bindings {
    public SettingsState config;
    public final ListHolder lists = new ListHolder();
}
