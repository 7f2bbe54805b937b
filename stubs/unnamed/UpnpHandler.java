// Stand-in for the media_cast_dlna plugin's Pigeon MediaCastDlnaApi handlers (not served): one channel's call, decoded, run on the UPnP control point and replied to as Pigeon does.
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import kotlin.Result;
import kotlin.Unit;

import org.jupnp.android.AndroidUpnpService;
import org.jupnp.controlpoint.ActionCallback;
import org.jupnp.model.ModelUtil;
import org.jupnp.model.action.ActionInvocation;
import org.jupnp.model.message.UpnpResponse;
import org.jupnp.model.message.header.UDNHeader;
import org.jupnp.model.meta.Action;
import org.jupnp.model.meta.Device;
import org.jupnp.model.meta.RemoteDevice;
import org.jupnp.model.meta.RemoteService;
import org.jupnp.model.meta.Service;
import org.jupnp.model.types.UDAServiceType;
import org.jupnp.model.types.UDN;
import org.jupnp.support.contentdirectory.DIDLParser;
import org.jupnp.support.model.DIDLContent;
import org.jupnp.support.model.PositionInfo;
import org.jupnp.support.model.ProtocolInfo;
import org.jupnp.support.model.Res;
import org.jupnp.support.model.TransportInfo;
import org.jupnp.support.model.item.VideoItem;

/**
 * The kind is the channel's index in MediaCastDlnaApiSetup. Arguments arrive as Pigeon's list; a
 * data class travels as its field list (ApiCodec), so a one-field class is read through value().
 * Replies are [result] or [code, message, details].
 */
public final class UpnpHandler implements BasicChannel.Handler {
    private static final String AV_TRANSPORT = "AVTransport";
    private static final String RENDERING_CONTROL = "RenderingControl";

    public final UpnpPlugin plugin;
    public final int kind;

    public UpnpHandler(UpnpPlugin plugin, int kind) {
        this.plugin = plugin;
        this.kind = kind;
    }

    @Override
    public void onMessage(Object message, ReplyCallback reply) {
        List<?> args = message instanceof List ? (List<?>) message : Collections.emptyList();
        ResultCallback2 callback = result -> reply.reply(wrap(result));
        Consumer<ActionInvocation> done = invocation -> callback.onResult(Unit.INSTANCE);
        try {
            switch (kind) {
                case 0:
                    execute(args, AV_TRANSPORT, "Stop", callback, done);
                    return;
                case 1:
                    execute(args, AV_TRANSPORT, "Seek", callback, done, "Unit", "REL_TIME", "Target",
                            ModelUtil.toTimeString(((Number) value(args.get(1))).longValue()));
                    return;
                case 2:
                    callback.onResult(plugin.bound);
                    return;
                case 3:
                    execute(args, RENDERING_CONTROL, "SetVolume", callback, done, "Channel", "Master", "DesiredVolume",
                            String.valueOf(((Number) value(args.get(1))).longValue()));
                    return;
                case 4:
                    execute(args, RENDERING_CONTROL, "GetVolume", callback, volume -> attempt(callback, () ->
                            execute(args, RENDERING_CONTROL, "GetMute", callback, mute -> callback.onResult(Arrays.asList(
                                    Long.parseLong(volume.getOutput("CurrentVolume").toString()),
                                    (Boolean) mute.getOutput("CurrentMute").getValue())), "Channel", "Master")), "Channel", "Master");
                    return;
                case 5:
                    execute(args, RENDERING_CONTROL, "SetMute", callback, done, "Channel", "Master", "DesiredMute",
                            String.valueOf(value(args.get(1))));
                    return;
                case 6:
                    execute(args, AV_TRANSPORT, "GetTransportInfo", callback, transport -> attempt(callback, () ->
                            execute(args, AV_TRANSPORT, "GetPositionInfo", callback, position -> {
                                PositionInfo info = new PositionInfo(position.getOutputMap());
                                callback.onResult(Arrays.asList(new TransportInfo(transport.getOutputMap()).getCurrentTransportState().name(),
                                        info.getTrackElapsedSeconds(), info.getTrackDurationSeconds(), info.getTrackURI(), info.getTrackMetaData()));
                            })));
                    return;
                case 7:
                    execute(args, AV_TRANSPORT, "GetPositionInfo", callback,
                            position -> callback.onResult(new PositionInfo(position.getOutputMap()).getTrackElapsedSeconds()));
                    return;
                case 8:
                    execute(args, AV_TRANSPORT, "GetTransportInfo", callback,
                            transport -> callback.onResult(new TransportInfo(transport.getOutputMap()).getCurrentTransportState().name()));
                    return;
                case 9: {
                    // Speed "1" is the one every AVTransport must allow; others are fractions such as "1/2".
                    String[] allowed = service(udn(args), AV_TRANSPORT).getStateVariable("TransportPlaySpeed").getTypeDetails().getAllowedValues();
                    List<Double> speeds = new ArrayList<>();
                    for (String speed : allowed != null ? allowed : new String[]{"1"}) {
                        String[] parts = speed.split("/");
                        speeds.add(Double.parseDouble(parts[0]) / (parts.length > 1 ? Double.parseDouble(parts[1]) : 1));
                    }
                    callback.onResult(speeds);
                    return;
                }
                case 10:
                    launch(new CoroutineTask3(plugin, callback, null, 3));
                    return;
                case 11: {
                    double speed = ((Number) value(args.get(1))).doubleValue();
                    execute(args, AV_TRANSPORT, "Play", callback, done, "Speed",
                            speed == Math.rint(speed) ? String.valueOf((long) speed) : String.valueOf(speed));
                    return;
                }
                case 12:
                    stopDiscovery();
                    if (plugin.upnpService != null && plugin.context != null) {
                        plugin.context.unbindService(plugin.serviceConnection);
                        plugin.serviceConnection.onServiceDisconnected(null);
                    }
                    callback.onResult(Unit.INSTANCE);
                    return;
                case 13: {
                    List<?> options = (List<?>) args.get(0);
                    Object target = options.size() > 1 ? value(options.get(1)) : null;
                    DiscoveryRequest request = new DiscoveryRequest(new DiscoveryRequest.Timeout(((Number) value(options.get(0))).longValue()),
                            target != null ? new SearchTarget((String) target) : null);
                    launch(new CoroutineTask3(plugin, request, callback, null, 5));
                    return;
                }
                case 14:
                    stopDiscovery();
                    callback.onResult(Unit.INSTANCE);
                    return;
                case 15:
                    launch(new CoroutineTask3(plugin, null, callback, null, 2));
                    return;
                case 16:
                    // Asks the device to announce itself again, then answers what the registry holds.
                    upnp().getControlPoint().search(new UDNHeader(UDN.valueOf(udn(args))));
                    launch(new CoroutineTask3(plugin, new RequestArgs(udn(args)), callback, null, 4));
                    return;
                case 17: {
                    Device device = device(udn(args));
                    List<DlnaService> services = new ArrayList<>();
                    for (Service service : device.findServices()) {
                        RemoteService remote = service instanceof RemoteService ? (RemoteService) service : null;
                        services.add(new DlnaService(service.getServiceType().toString(), service.getServiceId().toString(),
                                url(device, remote == null ? null : remote.getDescriptorURI()), url(device, remote == null ? null : remote.getControlURI()),
                                url(device, remote == null ? null : remote.getEventSubscriptionURI())));
                    }
                    callback.onResult(services);
                    return;
                }
                case 18: {
                    String type = (String) value(args.get(1));
                    boolean found = false;
                    for (Service service : device(udn(args)).findServices()) {
                        found |= service.getServiceType().toString().equals(type) || service.getServiceType().getType().equals(type);
                    }
                    callback.onResult(found);
                    return;
                }
                case 19:
                    callback.onResult(upnp().getRegistry().getDevice(UDN.valueOf(udn(args)), false) != null);
                    return;
                case 20:
                case 21: {
                    // The subtitles go into the DIDL-Lite item as further resources, the way DLNA renderers find them.
                    String uri = (String) value(args.get(1));
                    Object title = args.size() > 2 ? value(args.get(2)) : null;
                    VideoItem item = new VideoItem("0", "-1", title instanceof String ? (String) title : uri, null,
                            new Res(new ProtocolInfo("http-get:*:video/*:*"), null, uri));
                    if (kind == 21 && args.get(3) != null) {
                        for (Object subtitle : (List<?>) args.get(3)) {
                            item.addResource(new Res(new ProtocolInfo("http-get:*:text/srt:*"), null, (String) value(subtitle)));
                        }
                    }
                    execute(args, AV_TRANSPORT, "SetAVTransportURI", callback, done, "CurrentURI", uri, "CurrentURIMetaData",
                            new DIDLParser().generate(new DIDLContent().addItem(item)));
                    return;
                }
                case 22:
                    // AVTransport and RenderingControl have no subtitle actions.
                    callback.onResult(false);
                    return;
                case 23:
                case 24:
                case 25:
                    reply.reply(Arrays.asList("UNSUPPORTED", "DLNA has no standard action for subtitle tracks", null));
                    return;
                case 26:
                    execute(args, AV_TRANSPORT, "Play", callback, done, "Speed", "1");
                    return;
                default:
                    execute(args, AV_TRANSPORT, "Pause", callback, done);
            }
        } catch (Exception e) {
            callback.onResult(new Result.Failure(e));
        }
    }

    // Pigeon's reply: [result], or for a failure [class name, text, cause and stack trace].
    static List<Object> wrap(Object result) {
        if (result instanceof Result.Failure) {
            Throwable e = ((Result.Failure) result).exception;
            return Arrays.asList(e.getClass().getSimpleName(), e.toString(), "Cause: " + e.getCause() + ", Stacktrace: " + Log.getStackTraceString(e));
        }
        return Collections.singletonList(result == Unit.INSTANCE ? null : result);
    }

    void launch(CoroutineTask3 task) {
        BaseProcessor.launch(plugin.scope, null, null, task, 3);
    }

    private void stopDiscovery() {
        if (plugin.searchHandle != null) {
            plugin.searchHandle.cancel(null);
        }
        if (plugin.listener != null) {
            plugin.listener.cancel(null);
        }
        plugin.listener = null;
    }

    // A one-field Pigeon class (DeviceUdn, Url, TimePosition, VolumeLevel, ...) arrives as [value].
    private static Object value(Object field) {
        return field instanceof List ? ((List<?>) field).get(0) : field;
    }

    private static String udn(List<?> args) {
        return (String) value(args.get(0));
    }

    private AndroidUpnpService upnp() {
        AndroidUpnpService service = plugin.getControlPoint().service;
        if (service == null) {
            throw new IllegalStateException("UPnP service is not bound. Call initializeUpnpService first.");
        }
        return service;
    }

    private Device device(String udn) {
        Device device = upnp().getRegistry().getDevice(UDN.valueOf(udn), false);
        if (device == null) {
            throw new IllegalArgumentException("Device not found: " + udn);
        }
        return device;
    }

    private Service service(String udn, String type) {
        Service service = device(udn).findService(new UDAServiceType(type));
        if (service == null) {
            throw new IllegalStateException(type + " service not found on device " + udn);
        }
        return service;
    }

    private static ServiceUrl url(Device device, java.net.URI uri) {
        return new ServiceUrl(uri == null ? "" : device instanceof RemoteDevice ? ((RemoteDevice) device).normalizeURI(uri).toString() : uri.toString());
    }

    /** Runs the service's action with InstanceID 0 and the given name/value inputs; done gets the answered invocation. */
    private void execute(List<?> args, String type, String actionName, ResultCallback2 callback, Consumer<ActionInvocation> done,
            String... inputs) throws Exception {
        Action action = service(udn(args), type).getAction(actionName);
        if (action == null) {
            throw new UnsupportedOperationException(type + " has no " + actionName + " action on this device");
        }
        ActionInvocation invocation = new ActionInvocation(action);
        invocation.setInput("InstanceID", action.getInputArgument("InstanceID").getDatatype().valueOf("0"));
        for (int i = 0; i < inputs.length; i += 2) {
            invocation.setInput(inputs[i], action.getInputArgument(inputs[i]).getDatatype().valueOf(inputs[i + 1]));
        }
        upnp().getControlPoint().execute(new ActionCallback(invocation) {
            @Override
            public void success(ActionInvocation answered) {
                attempt(callback, () -> done.accept(answered));
            }

            @Override
            public void failure(ActionInvocation answered, UpnpResponse response, String defaultMessage) {
                callback.onResult(new Result.Failure(new IllegalStateException(defaultMessage)));
            }
        });
    }

    private interface Step {
        void run() throws Exception;
    }

    private static void attempt(ResultCallback2 callback, Step step) {
        try {
            step.run();
        } catch (Exception e) {
            callback.onResult(new Result.Failure(e));
        }
    }
}
