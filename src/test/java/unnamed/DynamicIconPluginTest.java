/*
 * Drives the dynamic-icon method channel the way Dart would: calls are encoded with
 * StructuredCodec and sent through EngineMessages on the engine that the rule starts before each
 * test and destroys after it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.ByteBuffer;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DynamicIconPluginTest {
    @Rule
    public final EngineMessages.Engine engine = new EngineMessages.Engine();

    /**
     * The method name and its arguments go out as one envelope. A null reply, the empty reply of a
     * channel that handles nothing, is returned as null instead of being decoded.
     */
    private Object call(String method, Object args) throws InterruptedException {
        ByteBuffer reply = EngineMessages.send(engine.session, "flutter_dynamic_icon", StructuredCodec.INSTANCE.encodeEnvelope(new MethodCall(args, method)));
        return reply == null ? null : StructuredCodec.INSTANCE.decodeResult(reply);
    }

    @Test
    public void theChosenIconNameIsKeptAndNoAliasMeansNoAlternateIcons() throws Exception {
        // No name is stored before the first set, and the set call itself answers with a null
        // result.
        assertNull(call("mGetAlternateIconName", null));
        assertNull(call("mSetAlternateIconName", Collections.singletonMap("iconName", "dark")));
        assertEquals("dark", call("mGetAlternateIconName", null));
        // The manifest declares no launcher activity-alias, so there is no icon to switch to.
        assertEquals(false, call("mSupportsAlternateIcons", null));
    }
}
