// Replaces a renamed runnable of the ASS subtitle path: on the main thread, the presenter's view draws the frame at the player's position while the same ASS handler still renders.
package unnamed;

import io.github.dradavo.ass.AssRender;
import io.github.dradavo.ass.media.AssHandler;

public final class Runnable2 implements Runnable {
    public final NativeSubtitlePresenter presenter;
    public final AssHandler handler;
    public final AssRender frame;
    public final int kind;

    public Runnable2(NativeSubtitlePresenter presenter, AssHandler handler, AssRender frame, int kind) {
        this.presenter = presenter;
        this.handler = handler;
        this.frame = frame;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (presenter.assHandler == handler && presenter.view instanceof SubtitleRenderTarget && presenter.player != null) {
            ((SubtitleRenderTarget) presenter.view).render(presenter.player.getCurrentPosition());
        }
    }
}
