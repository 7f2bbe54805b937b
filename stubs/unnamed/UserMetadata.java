// Stand-in for Firebase Crashlytics' user metadata, inlined under another name: the user id, the custom keys and the executors that persist it.
package unnamed;

import java.util.concurrent.atomic.AtomicMarkableReference;

public final class UserMetadata {
    public final AtomicMarkableReference userId = new AtomicMarkableReference(null, false);
    public final java.util.Map<String, String> customKeys = new java.util.concurrent.ConcurrentHashMap<>();
    public final ObjectPair executors;

    public UserMetadata(ObjectPair executors) {
        this.executors = executors;
    }
}
