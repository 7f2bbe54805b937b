// Stand-in for the danmaku library's view: it holds the engine (player) that draws into it, and tells it its size; nothing is drawn.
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

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (danmakuPlayer != null) {
            danmakuPlayer.onDisplaySizeChanged(width, height);
        }
    }

    /** Redraws the danmaku on the next frame. */
    public void refresh() {
        invalidate();
    }
}
