package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class MediaAccessRegistry {
    public static final ConcurrentHashMap registry = new ConcurrentHashMap<>();

    public static OpenedFile findByUri(String uri) {
        if (!ky5.t(uri, "capy-media://", false)) return null;
        OpenedFile access = (OpenedFile) MediaAccessRegistry.registry.get(cy5.M(uri, "capy-media://"));
        if (access != null) return access;
        Checks.report("Incoming media access has expired");
        return null;
    }
}
