/*
 * Drives the DLNA casting plug-in through its Pigeon channel as Dart would, against a renderer
 * served on this machine. Each test restores an engine and sends encoded argument lists. A reply
 * list holds either the result alone or the exception's class name followed by its message. Most
 * tests start the UPnP service, search, and wait until the renderer is online before sending
 * commands. Lost-device events are caught by installing a handler on the onDeviceLost Flutter API
 * channel. Teardown shuts the service down, then destroys the engine and clears the system
 * properties, so the next test binds a fresh service.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jupnp.android.AndroidUpnpService;
import org.jupnp.model.meta.DeviceDetails;
import org.jupnp.model.meta.RemoteDevice;
import org.jupnp.model.meta.RemoteDeviceIdentity;
import org.jupnp.model.meta.RemoteService;
import org.jupnp.model.types.UDADeviceType;
import org.jupnp.model.types.UDN;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The casting plug-in as the engine registers it, binding the real AndroidUpnpServiceImpl (jupnp on
// the loopback interface) and reaching a DLNA renderer on this machine through SSDP and SOAP.
@RunWith(RobolectricTestRunner.class)
public class UpnpPluginTest {
    /**
     * Pigeon encodes a device id object as its field list. RENDERER is therefore the renderer's
     * UDN identifier wrapped in a one-element list, the form that requests, replies and lost
     * events all use.
     */
    private static final List<String> RENDERER = List.of(UDN.valueOf(DlnaRenderer.UDN).getIdentifierString());

    private FlutterEngineSession engine;
    private DlnaRenderer renderer;

    @Before
    public void startEngine() throws Exception {
        // Robolectric creates a bound service as Android does; jupnp uses the loopback interface alone.
        System.setProperty("robolectric.bindRealServices", "true");
        // jupnp is limited to the interface that owns the loopback address, so SSDP stays on this
        // machine.
        System.setProperty("org.jupnp.network.useInterfaces", NetworkInterface.getByInetAddress(InetAddress.getLoopbackAddress()).getName());
        renderer = new DlnaRenderer(DlnaRenderer.UDN, DlnaRenderer.TYPE);
        // Each test gets its own engine, whose plug-in registry holds the UpnpPlugin that the
        // tests read.
        engine = EngineSettings.INSTANCE.restoreEngine(RuntimeEnvironment.getApplication(), false);
    }

    @After
    public void destroyEngine() throws Exception {
        // Shutdown goes through the channel, so it has to happen before the engine is destroyed.
        call("shutdownUpnpService");
        engine.destroy();
        // Drops the engines cached during this test.
        FlutterDelegate.engineCache.clear();
        renderer.close();
        System.clearProperty("robolectric.bindRealServices");
        System.clearProperty("org.jupnp.network.useInterfaces");
    }

    // Sends the Pigeon argument list as Dart does and returns the decoded reply list.
    private List<?> call(String method, Object... args) throws InterruptedException {
        // Runs pending main-looper work, such as service binding callbacks, before each message is
        // sent.
        shadowOf(Looper.getMainLooper()).idle();
        // The channel name is Pigeon's API prefix plus the method name. The argument list and the
        // reply are both coded with the API's own codec.
        ByteBuffer reply = EngineMessages.send(engine, "dev.flutter.pigeon.media_cast_dlna.MediaCastDlnaApi." + method,
                MediaCastDlnaApiSetup.getCodec().encodeMessage(Arrays.asList(args)));
        return (List<?>) MediaCastDlnaApiSetup.getCodec().decodeMessage(reply);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 600 tries with a 50 ms sleep, about thirty seconds before the final assertion
        // fails.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private boolean online() {
        try {
            // isDeviceOnline answers with a one-element list, so [true] means the registry still
            // holds the device.
            return call("isDeviceOnline", RENDERER).equals(List.of(true));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    // The ids of the devices that getDiscoveredDevices lists.
    private List<?> discovered() {
        try {
            // Element 0 of each device's field list is its id, itself a one-element list, so the
            // result can be compared with RENDERER.
            return ((List<?>) call("getDiscoveredDevices").get(0)).stream().map(device -> ((List<?>) device).get(0)).collect(java.util.stream.Collectors.toList());
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    // Starts the service and a search, and waits until jupnp's registry holds the renderer.
    private void findRenderer() throws InterruptedException {
        // A void success replies with [null]. Binding the service finishes later, so the test
        // waits for the plug-in's bound flag.
        assertEquals(Collections.singletonList(null), call("initializeUpnpService"));
        await(() -> ((UpnpPlugin) engine.pluginRegistry.plugins.get(UpnpPlugin.class)).bound);
        // The options object goes as its field list: 5 and no search target, so every device type
        // is admitted.
        assertEquals(Collections.singletonList(null), call("startDiscovery", Arrays.asList(5L, null)));
        await(this::online);
    }

    @Test
    public void discoveryFindsTheRendererUntilItLeaves() throws Exception {
        List<Object> lost = new ArrayList<>();
        engine.executor.setMessageHandler("dev.flutter.pigeon.media_cast_dlna.DiscoveryEventsFlutterApi.onDeviceLost", (message, reply) -> {
            lost.add(MediaCastDlnaApiSetup.getCodec().decodeMessage(message));
            reply.reply(null);
        });
        // Before initializeUpnpService, a search fails with IllegalStateException.
        List<?> early = call("startDiscovery", Arrays.asList(5L, null));
        assertEquals("IllegalStateException", early.get(0));
        findRenderer();
        // A 0 in the options' first field is rejected with IllegalArgumentException.
        assertEquals("IllegalArgumentException", call("startDiscovery", Arrays.asList(0L, null)).get(0));

        // Each device as Dart reads it: id, name, type, manufacturer, model, address, last seen, page, icons at absolute URLs.
        String host = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":";
        // refreshDevice returns the device's field list. Only the first six fields are compared,
        // because field 6 is the last-seen time.
        List<?> device = (List<?>) call("refreshDevice", RENDERER).get(0);
        assertEquals(Arrays.asList(RENDERER, "Test Renderer", "MediaRenderer", Arrays.asList("Tests", null), Arrays.asList("Renderer", null, null, null),
                List.of(InetAddress.getLoopbackAddress().getHostAddress())), device.subList(0, 6));
        // Field 8 is the icon list. Each icon is mime type, width, height, then its URL wrapped as
        // a one-field list.
        List<?> icon = (List<?>) ((List<?>) device.get(8)).get(0);
        assertEquals(Arrays.asList("image/png", 48L, 48L), icon.subList(0, 3));
        // The icon URL has to be absolute: the loopback host, any port, then /icons/tv.png.
        assertTrue(icon.toString(), ((String) ((List<?>) icon.get(3)).get(0)).matches(java.util.regex.Pattern.quote(host) + "\\d+/icons/tv\\.png"));
        // The same six fields have to appear in the discovered list and in getDeviceManually's
        // reply.
        assertTrue(((List<?>) call("getDiscoveredDevices").get(0)).stream().anyMatch(found -> ((List<?>) found).subList(0, 6).equals(device.subList(0, 6))));
        assertEquals(device.subList(0, 6), ((List<?>) call("getDeviceManually", RENDERER).get(0)).subList(0, 6));
        List<?> services = (List<?>) call("getDeviceServices", RENDERER).get(0);
        // The renderer offers two services, and one of them has an AVTransport control URL.
        assertEquals(2, services.size());
        assertTrue(services.toString(), services.toString().contains("/AVTransport/control"));
        assertEquals(List.of(true), call("hasService", RENDERER, List.of("AVTransport")));
        assertEquals(List.of(false), call("hasService", RENDERER, List.of("ContentDirectory")));

        // Each lost event is a device's UDN (another run's renderers on this machine may leave too).
        renderer.leave();
        // The Dart event and the registry's removal are awaited separately, since each arrives on
        // its own.
        await(() -> lost.contains(List.of(RENDERER)));
        await(() -> !online());

        // The service is taken before shutdown so that its router can still be checked after the
        // plug-in lets it go.
        AndroidUpnpService service = ((UpnpPlugin) engine.pluginRegistry.plugins.get(UpnpPlugin.class)).upnpService;
        assertEquals(Collections.singletonList(null), call("shutdownUpnpService"));
        assertEquals(List.of(false), call("isUpnpServiceInitialized"));
        await(() -> {
            try {
                // The router is disabled asynchronously, so its state is polled.
                return !service.getControlPoint().getProtocolFactory().getUpnpService().getRouter().isEnabled();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    // Each search lists the registry's renderers and servers that its target admits, and no renderer that has left.
    @Test
    public void discoveredDevicesFollowTheSearchTarget() throws Exception {
        // A second device announced as a MediaServer, closed by try-with-resources at the end of
        // the test.
        try (DlnaRenderer server = new DlnaRenderer("uuid:" + UUID.randomUUID(), "urn:schemas-upnp-org:device:MediaServer:1")) {
            List<String> mediaServer = List.of(UDN.valueOf(server.udn).getIdentifierString());
            findRenderer();
            // With no search target, both the renderer and the server are listed.
            await(() -> discovered().containsAll(List.of(RENDERER, mediaServer)));
            // A new search with a target filters the discovered list at once, so no waiting is
            // needed before the assertion.
            call("startDiscovery", Arrays.asList(5L, "urn:schemas-upnp-org:device:MediaServer:1"));
            assertTrue(discovered().contains(mediaServer) && !discovered().contains(RENDERER));
            call("startDiscovery", Arrays.asList(5L, "urn:schemas-upnp-org:device:MediaRenderer:1"));
            assertTrue(discovered().contains(RENDERER) && !discovered().contains(mediaServer));
            renderer.leave();
            await(() -> !discovered().contains(RENDERER));
        }
    }

    @Test
    public void playbackCommandsReachTheRenderer() throws Exception {
        findRenderer();
        // Play with no media set comes back as IllegalStateException.
        assertEquals("IllegalStateException", call("play", RENDERER).get(0));
        // The query's ampersand has to reach the renderer intact, and "Film" becomes the title in
        // the metadata.
        assertEquals(Collections.singletonList(null), call("setMediaUri", RENDERER, List.of("http://media.test/a.mp4?x=1&y=2"), List.of("Film")));
        assertEquals(Collections.singletonList(null), call("play", RENDERER));
        assertEquals(Collections.singletonList(null), call("seek", RENDERER, List.of(90L)));
        List<?> playing = (List<?>) call("getPlaybackInfo", RENDERER).get(0);
        // The playback info fields are transport state, position (here 90 after the seek),
        // duration 0, and the current URI. Field 4 is the metadata XML.
        assertEquals(Arrays.asList("PLAYING", 90L, 0L, "http://media.test/a.mp4?x=1&y=2"), playing.subList(0, 4));
        assertTrue((String) playing.get(4), ((String) playing.get(4)).contains("<dc:title>Film</dc:title>"));
        assertEquals(Collections.singletonList(null), call("pause", RENDERER));
        assertEquals("PAUSED_PLAYBACK", ((List<?>) call("getPlaybackInfo", RENDERER).get(0)).get(0));
        assertEquals(Collections.singletonList(null), call("stop", RENDERER));
        // After stop, the state is STOPPED and the position is back at 0.
        assertEquals(Arrays.asList("STOPPED", 0L), ((List<?>) call("getPlaybackInfo", RENDERER).get(0)).subList(0, 2));
    }

    @Test
    public void volumeAndMuteReachTheRenderer() throws Exception {
        findRenderer();
        assertEquals(Collections.singletonList(null), call("setVolume", RENDERER, List.of(35L)));
        assertEquals(Collections.singletonList(null), call("setMute", RENDERER, List.of(true)));
        // The volume info comes back as one field list: volume 35, muted true.
        assertEquals(List.of(List.of(35L, true)), call("getVolumeInfo", RENDERER));
        // The renderer refuses a volume of 150 with an error text containing "Out of Range", and
        // its stored CurrentVolume stays "35".
        List<?> tooLoud = call("setVolume", RENDERER, List.of(150L));
        assertEquals("IllegalStateException", tooLoud.get(0));
        assertTrue((String) tooLoud.get(1), ((String) tooLoud.get(1)).contains("Out of Range"));
        assertEquals("35", renderer.state.get("CurrentVolume"));
        // An id that matches no device is rejected with IllegalArgumentException.
        assertEquals("IllegalArgumentException", call("getVolumeInfo", List.of("renderer-2")).get(0));
    }

    // A renderer that leaves while a search reports renderers reaches Dart at once; one that leaves
    // while only servers are reported waits for the next search with another filter.
    @Test
    public void renderersThatLeaveAreReportedLostToDart() throws Exception {
        List<Object> lost = new ArrayList<>();
        engine.executor.setMessageHandler("dev.flutter.pigeon.media_cast_dlna.DiscoveryEventsFlutterApi.onDeviceLost", (message, reply) -> {
            // Only this test's devices: another run's renderers on this machine may leave meanwhile.
            Object event = MediaCastDlnaApiSetup.getCodec().decodeMessage(message);
            // The fake devices' UDNs start with "tv-", which separates them from real devices.
            if (event.toString().contains("tv-")) lost.add(event);
            reply.reply(null);
        });
        call("initializeUpnpService");
        await(() -> ((UpnpPlugin) engine.pluginRegistry.plugins.get(UpnpPlugin.class)).bound);
        // The listener is called directly with hand-built jupnp devices and a null registry, so no
        // network is involved.
        UpnpEvents events = ((UpnpPlugin) engine.pluginRegistry.plugins.get(UpnpPlugin.class)).channel;
        call("startDiscovery", Arrays.asList(5L, null));
        // The search admits renderers, so the removal of tv-1 reaches Dart at once.
        events.remoteDeviceRemoved(null, renderer("tv-1"));
        call("startDiscovery", Arrays.asList(5L, "urn:schemas-upnp-org:device:MediaServer:1"));
        // With only servers admitted, the removal of tv-2 is held, so one event has arrived after
        // idling.
        events.remoteDeviceRemoved(null, renderer("tv-2"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, lost.size());
        // A search with no target releases the held tv-2 event, which arrives after tv-1.
        call("startDiscovery", Arrays.asList(5L, null));
        shadowOf(Looper.getMainLooper()).idle();
        // Each event carries the device as Pigeon does: its field list, the udn.
        assertEquals(Arrays.asList(List.of(List.of("tv-1")), List.of(List.of("tv-2"))), lost);
    }

    private static RemoteDevice renderer(String udn) throws Exception {
        // A device announced with a max age of 1800, a made-up description URL, the MediaRenderer
        // type, and no services.
        return new RemoteDevice(new RemoteDeviceIdentity(UDN.valueOf(udn), 1800, new URL("http://tv.lan/desc.xml"), null, null),
                new UDADeviceType("MediaRenderer"), new DeviceDetails("TV"), (RemoteService) null);
    }
}
