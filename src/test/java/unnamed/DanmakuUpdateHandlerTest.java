package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DanmakuUpdateHandlerTest {

    private static void runPass(DanmakuEngine engine, DanmakuUpdateHandler handler) {
        engine.readySignal.release();
        handler.handleMessage(Message.obtain(handler, 2101));
    }

    // An update pass turns an item in the data window into an entity of the data system, once.
    @Test
    public void passMakesOneEntityForAnItemInTheWindow() {
        DanmakuEngine engine = new DanmakuEngine(null);
        engine.prepared = true;
        DanmakuUpdateHandler handler = new DanmakuUpdateHandler(engine, Looper.getMainLooper());
        CacheEvictionController data = (CacheEvictionController) engine.context.systems.getSystem(CacheEvictionController.class);
        DanmakuItem item = new DanmakuItem(new ItemData(7L, 1000L, "hi", 1, 25, 0xFFFFFF));
        data.visibleItems.add(item);

        runPass(engine, handler);
        runPass(engine, handler);

        assertEquals(1, data.items.size());
        DanmakuEntity entity = (DanmakuEntity) data.items.get(0);
        assertSame(item, EngineUtils.infoOf(entity).entry);
        assertTrue(entity.getExtra(ScrollComponent.class) != null);
        assertTrue(data.removedKeys.contains(7L));
        assertEquals(-4000L, data.lastTrimTime);
        assertEquals(4000L, data.expirationTime);
    }

    // Once the play time is past an item's time by more than its duration, the data system
    // removes its entity (queued while the systems update) and forgets its id.
    @Test
    public void itemPastItsDurationIsRemoved() {
        DanmakuEngine engine = new DanmakuEngine(null);
        engine.prepared = true;
        DanmakuUpdateHandler handler = new DanmakuUpdateHandler(engine, Looper.getMainLooper());
        CacheEvictionController data = (CacheEvictionController) engine.context.systems.getSystem(CacheEvictionController.class);
        data.visibleItems.add(new DanmakuItem(new ItemData(7L, 1000L, "hi", 1, 25, 0xFFFFFF)));
        runPass(engine, handler);
        assertEquals(1, data.items.size());

        // 5000 - 1000 is past the rolling duration (3800).
        engine.context.timer.time = 5000L;
        runPass(engine, handler);

        assertTrue(data.items.isEmpty());
        assertFalse(data.removedKeys.contains(7L));
        assertEquals(0, engine.context.entityManager.pendingOperations.size);
        assertFalse(engine.context.updating);
    }
}
