// Replaces Play services' per-API task listener map, inlined under another name: the pending task sources, each with its listener.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TaskListenerRegistry {
    public final Map<TaskCompleter, Object> listeners = new ConcurrentHashMap<>();
}
