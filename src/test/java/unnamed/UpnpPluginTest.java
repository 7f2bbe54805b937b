package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Binder;
import android.os.Looper;

import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jupnp.android.AndroidUpnpService;
import org.jupnp.android.AndroidUpnpServiceImpl;
import org.jupnp.controlpoint.ControlPoint;
import org.jupnp.model.meta.DeviceDetails;
import org.jupnp.model.meta.DeviceIdentity;
import org.jupnp.model.meta.LocalDevice;
import org.jupnp.model.meta.LocalService;
import org.jupnp.model.meta.RemoteDevice;
import org.jupnp.model.meta.RemoteDeviceIdentity;
import org.jupnp.model.meta.RemoteService;
import org.jupnp.model.DefaultServiceManager;
import org.jupnp.binding.annotations.AnnotationLocalServiceBinder;
import org.jupnp.model.types.UDADeviceType;
import org.jupnp.model.types.UDN;
import org.jupnp.model.types.UnsignedIntegerFourBytes;
import org.jupnp.model.types.UnsignedIntegerTwoBytes;
import org.jupnp.registry.Registry;
import org.jupnp.support.model.Channel;
import org.jupnp.support.renderingcontrol.AbstractAudioRenderingControl;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpnpPluginTest {
    private FlutterEngineSession engine;

    // A renderer in this process: the control point runs its actions locally.
    public static final class Renderer extends AbstractAudioRenderingControl {
        static long volume = 20;
        static boolean mute;

        @Override
        public boolean getMute(UnsignedIntegerFourBytes instanceId, String channel) {
            return mute;
        }

        @Override
        public void setMute(UnsignedIntegerFourBytes instanceId, String channel, boolean desiredMute) {
            mute = desiredMute;
        }

        @Override
        public UnsignedIntegerTwoBytes getVolume(UnsignedIntegerFourBytes instanceId, String channel) {
            return new UnsignedIntegerTwoBytes(volume);
        }

        @Override
        public void setVolume(UnsignedIntegerFourBytes instanceId, String channel, UnsignedIntegerTwoBytes desiredVolume) {
            volume = desiredVolume.getValue();
        }

        @Override
        protected Channel[] getCurrentChannels() {
            return new Channel[]{Channel.Master};
        }

        @Override
        public UnsignedIntegerFourBytes[] getCurrentInstanceIds() {
            return new UnsignedIntegerFourBytes[]{getDefaultInstanceID()};
        }
    }

    // The bound service as the connection receives it: a registry holding the renderer, and a
    // control point that runs each action at once.
    static final class BoundUpnp extends Binder implements AndroidUpnpService {
        final LocalDevice renderer;

        BoundUpnp() throws Exception {
            LocalService service = new AnnotationLocalServiceBinder().read(Renderer.class);
            service.setManager(new DefaultServiceManager(service, Renderer.class));
            renderer = new LocalDevice(new DeviceIdentity(UDN.valueOf("renderer-1")), new UDADeviceType("MediaRenderer"), new DeviceDetails("Renderer"), service);
        }

        @Override
        public ControlPoint getControlPoint() {
            return (ControlPoint) Proxy.newProxyInstance(ControlPoint.class.getClassLoader(), new Class<?>[]{ControlPoint.class}, (proxy, method, args) -> {
                if (method.getName().equals("execute")) {
                    ((Runnable) args[0]).run();
                }
                return null;
            });
        }

        @Override
        public Registry getRegistry() {
            return (Registry) Proxy.newProxyInstance(Registry.class.getClassLoader(), new Class<?>[]{Registry.class},
                    (proxy, method, args) -> method.getName().equals("getDevice") && renderer.getIdentity().getUdn().equals(args[0]) ? renderer : null);
        }
    }

    @Before
    public void startEngine() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AndroidUpnpServiceImpl.class), new BoundUpnp());
        engine = EngineSettings.INSTANCE.restoreEngine(app, false);
    }

    @After
    public void destroyEngine() {
        engine.destroy();
        FlutterDelegate.engineCache.clear();
    }

    // Sends the Pigeon argument list as Dart does and returns the decoded reply list.
    private List<?> call(String method, Object... args) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        ByteBuffer reply = EngineMessages.send(engine, "dev.flutter.pigeon.media_cast_dlna.MediaCastDlnaApi." + method,
                MediaCastDlnaApiSetup.getCodec().encodeMessage(Arrays.asList(args)));
        return (List<?>) MediaCastDlnaApiSetup.getCodec().decodeMessage(reply);
    }

    @Test
    public void discoveryNeedsTheServiceThatInitializeBinds() throws Exception {
        List<?> early = call("startDiscovery", Arrays.asList(5L, null));
        assertEquals("IllegalStateException", early.get(0));
        assertTrue((String) early.get(1), ((String) early.get(1)).contains("not bound"));

        assertEquals(Collections.singletonList(null), call("initializeUpnpService"));
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
        assertEquals(Collections.singletonList(true), call("isUpnpServiceInitialized"));
        assertEquals(Collections.singletonList(null), call("startDiscovery", Arrays.asList(5L, null)));
        assertEquals("IllegalArgumentException", call("startDiscovery", Arrays.asList(0L, null)).get(0));
    }

    @Test
    public void volumeAndMuteReachTheRenderersRenderingControl() throws Exception {
        assertEquals(Collections.singletonList(null), call("initializeUpnpService"));
        assertEquals(Collections.singletonList(null), call("setVolume", Arrays.asList("renderer-1"), Arrays.asList(35L)));
        assertEquals(Collections.singletonList(null), call("setMute", Arrays.asList("renderer-1"), Arrays.asList(true)));
        assertEquals(Collections.singletonList(Arrays.asList(35L, true)), call("getVolumeInfo", Arrays.asList("renderer-1")));
        List<?> unknown = call("getVolumeInfo", Arrays.asList("renderer-2"));
        assertEquals("IllegalArgumentException", unknown.get(0));
    }

    // A renderer that leaves while a search reports renderers reaches Dart at once; one that leaves
    // while only servers are reported waits for the next search with another filter.
    @Test
    public void renderersThatLeaveAreReportedLostToDart() throws Exception {
        List<Object> lost = new ArrayList<>();
        engine.executor.setMessageHandler("dev.flutter.pigeon.media_cast_dlna.DiscoveryEventsFlutterApi.onDeviceLost", (message, reply) -> {
            lost.add(MediaCastDlnaApiSetup.getCodec().decodeMessage(message));
            reply.reply(null);
        });
        call("initializeUpnpService");
        UpnpEvents events = ((UpnpPlugin) engine.pluginRegistry.plugins.get(UpnpPlugin.class)).channel;
        call("startDiscovery", Arrays.asList(5L, null));
        events.remoteDeviceRemoved(null, renderer("tv-1"));
        call("startDiscovery", Arrays.asList(5L, "urn:schemas-upnp-org:device:MediaServer:1"));
        events.remoteDeviceRemoved(null, renderer("tv-2"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, lost.size());
        call("startDiscovery", Arrays.asList(5L, null));
        shadowOf(Looper.getMainLooper()).idle();
        // Each event carries the device as Pigeon does: its field list, the udn.
        assertEquals(Arrays.asList(List.of(List.of("tv-1")), List.of(List.of("tv-2"))), lost);
    }

    private static RemoteDevice renderer(String udn) throws Exception {
        return new RemoteDevice(new RemoteDeviceIdentity(UDN.valueOf(udn), 1800, new URL("http://tv.lan/desc.xml"), null, null),
                new UDADeviceType("MediaRenderer"), new DeviceDetails("TV"), (RemoteService) null);
    }
}
