// Stand-in for the danmaku library's view: it holds the engine (player) that draws into it.
package unnamed;

import android.content.Context;
import android.view.View;

public class DanmakuView extends View {
    private DanmakuEngine danmakuPlayer;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuEngine getDanmakuPlayer() {
        return danmakuPlayer;
    }

    public void setDanmakuPlayer(DanmakuEngine player) {
        danmakuPlayer = player;
    }

    /** Redraws the danmaku on the next frame. */
    public void refresh() {
        invalidate();
    }
}
