package unnamed;

import kotlin.Unit;

public final class FilePickerAction implements Task {
    public final int kind;
    public final LauncherCallbackAdapter launcher;

    public FilePickerAction(LauncherCallbackAdapter launcherCallbackAdapter, int kind) {
        this.kind = kind;
        this.launcher = launcherCallbackAdapter;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        LauncherCallbackAdapter launcherCallbackAdapter = this.launcher;
        // Kind 0 and any other kind make the identical call, so the outcome does not depend on
        // kind.
        switch (kind) {
            case 0: {
                launcherCallbackAdapter.onCallback(new String[]{"*/*"}, null);
                return unit;
            }
        }
        launcherCallbackAdapter.onCallback(new String[]{"*/*"}, null);
        return unit;
    }
}
