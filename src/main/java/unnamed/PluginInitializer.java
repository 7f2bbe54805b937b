package unnamed;

import kotlin.jvm.functions.Function0;

/** Builds the casting plug-in's lazy values: kind 1 is the control point's holder. */
public final class PluginInitializer implements Function0 {
    public final UpnpPlugin plugin;
    public final int kind;

    public PluginInitializer(UpnpPlugin plugin, int kind) {
        this.plugin = plugin;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1:
                return new UpnpController();
            default:
                // The device registry (0) and event handler (2) are read by nothing yet.
                return null;
        }
    }
}
