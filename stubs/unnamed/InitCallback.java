// Stand-in for the firebase_core Flutter plugin (FlutterFirebaseCorePlugin): answers a call's reply once its task completes.
package unnamed;

public final class InitCallback {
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

    public static void replyWhenDone(TaskCompleter completer, ErrorReplyWrapper reply) {
        completer.task.addOnCompleteListener(new ChannelDispatcher(0, reply));
    }
}
