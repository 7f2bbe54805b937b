/*
 * Checks that restoreEngine hands back one resident engine, registered in both the engine cache
 * and the session registry, with its JNI attached and its plugins loaded, and that destroy clears
 * the registry entry, the plugins and the attachment.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlutterEngineSessionTest {
    /**
     * Empties the engine cache so a later test starts its own engine instead of getting this
     * destroyed one.
     */
    @After
    public void forgetResidentEngine() {
        FlutterDelegate.engineCache.clear();
    }

    @Test
    public void residentEngineIsSharedUntilDestroyDetachesItsPlugins() {
        Application app = RuntimeEnvironment.getApplication();
        FlutterEngineSession engine = EngineSettings.INSTANCE.restoreEngine(app, false);
        // A second start finds the running engine instead of starting another.
        assertSame(engine, EngineSettings.INSTANCE.restoreEngine(app, true));
        // The engine is cached under a fixed name, so any caller that restores it gets this same
        // instance.
        assertSame(engine, FlutterDelegate.engineCache.get("capyplayer_engine"));
        assertSame(engine, FlutterEngineSession.sessions.get(engine.id));
        assertTrue(engine.flutterJni.isAttached());
        assertTrue(engine.pluginRegistry.plugins.containsKey(PreferenceUtils.class));

        engine.destroy();
        assertTrue(engine.pluginRegistry.plugins.isEmpty());
        assertNull(FlutterEngineSession.sessions.get(engine.id));
        assertFalse(engine.flutterJni.isAttached());
    }
}
