package unnamed;

import java.util.List;
import kotlin.Unit;

/** The interpolation list's choice: index 0 is off (0 fps), index i the i-th frame rate; only a change is handed on. */
public final class FpsCallback implements LoadCallback {
    public final int selectedFps;
    public final int kind;
    public final List fpsOptions;
    public final LoadCallback onFpsChange;

    public FpsCallback(int selectedFps, int kind, List fpsOptions, LoadCallback onFpsChange) {
        this.selectedFps = selectedFps;
        this.kind = kind;
        this.fpsOptions = fpsOptions;
        this.onFpsChange = onFpsChange;
    }

    @Override
    public Object invoke(Object index) {
        int chosen = (Integer) index;
        int fps = chosen == 0 ? 0 : ((Number) fpsOptions.get(chosen - 1)).intValue();
        if (fps != selectedFps) onFpsChange.invoke(fps);
        return Unit.INSTANCE;
    }
}
