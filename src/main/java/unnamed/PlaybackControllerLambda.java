package unnamed;

import android.content.Context;

/** The subtitle overlay's view factory over the kernel (kind 1): the kernel's own video view for a context. */
public final class PlaybackControllerLambda implements o62 {
    public final PlaybackController controller;
    public final int kind;

    public PlaybackControllerLambda(PlaybackController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Object a(Object context) {
        return controller.createVideoView((Context) context);
    }
}
