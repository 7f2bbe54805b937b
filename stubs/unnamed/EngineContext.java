// Stand-in for the danmaku library's entity engine and its context (systems, timer, display, renderer), inlined under another name.
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;

public final class EngineContext {
    public static final Companion Companion = new Companion();

    public final DanmakuHost host;
    public final Scheduler scheduler;
    // Systems and components are one registry, read under both names.
    public final Systems systems = new Systems();
    public final Systems components = systems;
    public final FrameTimer timer = new FrameTimer();
    public final RenderContext renderContext = new RenderContext();
    public final Renderer renderer = new Renderer();

    public EngineContext(DanmakuHost host, Scheduler scheduler) {
        this.host = host;
        this.scheduler = scheduler;
    }

    // Lookups after release find no system.
    public void release() {
        systems.systemList.clear();
    }

    public static final class Companion {
        private static final Scheduler DEFAULT_SCHEDULER = new Scheduler();

        public Scheduler defaultScheduler() {
            return DEFAULT_SCHEDULER;
        }
    }

    public static final class Systems {
        public final ArrayList<Object> systemList = new ArrayList<>();

        // The first system that is an instance of type, or null.
        public Object getSystem(Class<?> type) {
            for (Object system : systemList) {
                if (type.isInstance(system)) {
                    return system;
                }
            }
            return null;
        }

        public Object getComponent(Class<?> type) {
            return getSystem(type);
        }
    }

    public static final class RenderContext {
        public final Displayer displayer = new Displayer();
        public final DanmakuConfig displayList = new DanmakuConfig();
    }

    public static final class Renderer {
        public final ArrayDeque<Object> frameQueue = new ArrayDeque<>();
    }
}
