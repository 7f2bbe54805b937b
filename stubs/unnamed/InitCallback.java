// Stand-in for the firebase_core Flutter plugin (FlutterFirebaseCorePlugin): puts the app's core and app calls on their channels and answers a call's reply once its task completes.
package unnamed;

import android.content.Context;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class InitCallback implements FlutterPlugin {
    public static final String CORE = "dev.flutter.pigeon.firebase_core_platform_interface.FirebaseCoreHostApi.";
    public static final String APP = "dev.flutter.pigeon.firebase_core_platform_interface.FirebaseAppHostApi.";

    public Context context;

    /** The options as the message sent back to Dart. */
    public static FirebaseOptionsData toResult(FirebaseAppOptions options) {
        FirebaseOptionsData data = new FirebaseOptionsData();
        data.apiKey = options.apiKey;
        data.appId = options.applicationId;
        data.messagingSenderId = options.gcmSenderId;
        data.projectId = options.projectId;
        data.databaseUrl = options.databaseUrl;
        data.storageBucket = options.storageBucket;
        data.trackingId = options.gaTrackingId;
        return data;
    }

    public static void replyWhenDone(TaskCompleter completer, SwitchGuard reply) {
        completer.task.addOnCompleteListener(new ChannelDispatcher(0, reply));
    }

    @Override
    public void onAttachedToEngine(RendererDependencies binding) {
        context = binding.context;
        BinaryMessenger messenger = binding.config;
        channel(messenger, CORE + "initializeApp", (message, reply) -> {
            List arguments = (List) message;
            TaskCompleter completer = new TaskCompleter();
            FirebaseOptionsData options = FirebaseOptionsData.fromList((List) arguments.get(1));
            FlutterFirebasePlugin.cachedThreadPool.execute(new DispatchRunnable(context, options, arguments.get(0), completer, this, 1));
            replyWhenDone(completer, new SwitchGuard(reply, 17));
        });
        // No initializeCore channel is registered here, unlike the firebase_core plugin, whose
        // FirebaseCoreHostApi also answers initializeCore, so nothing here handles that call.
        channel(messenger, CORE + "optionsFromResource", (message, reply) -> {
            TaskCompleter completer = new TaskCompleter();
            FlutterFirebasePlugin.cachedThreadPool.execute(new DispatchRunnable2(context, completer, 1));
            replyWhenDone(completer, new SwitchGuard(reply, 16));
        });
        channel(messenger, APP + "setAutomaticDataCollectionEnabled", new PluginDispatcher(0)::callPluginMethod);
        channel(messenger, APP + "delete", new PluginDispatcher(1)::callPluginMethod);
        channel(messenger, APP + "setAutomaticResourceManagementEnabled", new SwitchDispatcher(12)::handleCall);
    }

    @Override
    public void onDetachedFromEngine(RendererDependencies binding) {
        for (String name : Arrays.asList(CORE + "initializeApp", CORE + "optionsFromResource", APP + "setAutomaticDataCollectionEnabled", APP + "delete", APP + "setAutomaticResourceManagementEnabled")) {
            binding.config.setMessageHandler(name, null);
        }
        context = null;
    }

    // Pigeon's data classes travel as their field lists.
    private static void channel(BinaryMessenger messenger, String name, BasicChannel.Handler handler) {
        new BasicChannel(messenger, name, new ApiCodec(), 0).setHandler((message, reply) -> handler.onMessage(message, value -> reply.reply(toWire(value))));
    }

    private static Object toWire(Object value) {
        if (value instanceof List) {
            List<Object> items = new ArrayList<>();
            for (Object item : (List<?>) value) {
                items.add(toWire(item));
            }
            return items;
        }
        if (value instanceof FirebaseOptionsData) {
            return ((FirebaseOptionsData) value).toList();
        }
        if (value instanceof PigeonMessageList) {
            PigeonMessageList response = (PigeonMessageList) value;
            return Arrays.asList(response.name, toWire(response.options), response.pluginConstants);
        }
        return value;
    }
}
