package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;

import io.github.dradavo.ass.media.AssHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AssTextureViewTest {

    // Each surface gets its own render thread, sized to the surface; a resize reaches the thread,
    // and destroying the surface ends the thread and makes later renders do nothing.
    @Test
    public void renderThreadFollowsTheSurface() throws Exception {
        AssTextureView view = new AssTextureView(RuntimeEnvironment.getApplication(), new AssHandler());
        view.render(1000L);
        assertNull(view.renderer);

        SurfaceTexture surface = new SurfaceTexture(false);
        view.onSurfaceTextureAvailable(surface, 640, 360);
        AssRenderThread thread = view.renderer;
        assertEquals(640, thread.width);
        while (thread.handler == null) {
            Thread.sleep(5);
        }
        view.render(2000L);
        view.onSurfaceTextureSizeChanged(surface, 1280, 720);
        assertEquals(1280, thread.width);
        assertEquals(720, thread.height);

        assertTrue(view.onSurfaceTextureDestroyed(surface));
        assertNull(view.renderer);
        thread.join(2000L);
        assertFalse(thread.isAlive());
        view.render(3000L);
    }
}
