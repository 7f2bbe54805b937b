// Stand-in for the firebase_core Flutter plugin (FlutterFirebaseCorePlugin): answers a call's reply once its task completes.
package unnamed;

public final class InitCallback {
    public static void replyWhenDone(TaskCompleter completer, ErrorReplyWrapper reply) {
        completer.task.addOnCompleteListener(new ChannelDispatcher(0, reply));
    }
}
