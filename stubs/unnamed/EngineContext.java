// Stand-in for the danmaku library's entity engine and its context (systems, timer, display, renderer), inlined under another name: its systems are the data system and the layout system.
package unnamed;

import java.util.ArrayDeque;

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
    // The danmaku context the systems are made with; its config is the render context's.
    public final TimingCoordinator.Config config = new TimingCoordinator.Config(renderContext.displayList, timer);
    // True while the systems update: entity adds and removals then wait in the entity manager's queue.
    public boolean updating;
    public final Settings settings = new Settings();
    public final EntityManager entityManager = new EntityManager(this);
    public final ObjectPool entityPool = new ObjectPool(100, DanmakuEntity::new);
    // The component operation pool and the operations queued while the systems update.
    public final ObjectPair componentOperations = new ObjectPair(new ObjectPool(100, ComponentOperation::new), new ItemArray());

    public EngineContext(DanmakuHost host, Scheduler scheduler) {
        this.host = host;
        this.scheduler = scheduler;
        // The data system, which turns the items in its inboxes into entities on each update pass.
        final CacheEvictionController data = new CacheEvictionController(config);
        systems.systemList.items.add(data);
        data.onAdded(this);
        // The layout system, after the data system has set each item's ttl.
        final RendererConfig layout = new RendererConfig(config);
        systems.systemList.items.add(layout);
        layout.onAdded(this);
    }

    // Lookups after release find no system.
    public void release() {
        systems.systemList.items.clear();
    }

    public static final class Companion {
        private static final Scheduler DEFAULT_SCHEDULER = new Scheduler();

        public Scheduler defaultScheduler() {
            return DEFAULT_SCHEDULER;
        }
    }

    public static final class Settings {
        public boolean batchOperations;
    }

    public static final class Systems {
        public final SystemList systemList = new SystemList();

        // The first system that is an instance of type, or null.
        public Object getSystem(Class<?> type) {
            for (Object system : systemList.items) {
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
