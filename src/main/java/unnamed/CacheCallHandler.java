/*
 * Handles method calls in one of two modes fixed at construction. Mode 0 answers "check" and
 * "awaitStartup" by asking AppIntegrity for a status and routing the answer through an
 * ActionDispatcher2; any other name gets notImplemented. Every other mode treats the call as a
 * video-cache command ("configure", "clear" or "snapshot"). The command runs against the kernel
 * named in the call, or against "exo" and then "mpv" when none is named, collecting cache stats
 * per kernel. Each call ends in exactly one success, notImplemented or error reply on the
 * listener, which is cast to ImageListener.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

public final class CacheCallHandler implements MethodCallHandler {
    /**
     * Selects the branch in onMethodCall: 0 for the integrity commands, any other value for cache
     * commands.
     */
    public final int mode;
    public final Context context;

    public CacheCallHandler(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public void onMethodCall(MethodCall call, StatusListener status) {
        switch (this.mode) {
            case 0:
                String command = call.method;
                if (CertUtil.areEqual(command, "check") || CertUtil.areEqual(command, "awaitStartup")) {
                    boolean awaitStartup = CertUtil.areEqual(command, "awaitStartup");
                    // The boolean tells requestStatus whether the caller asked to wait for
                    // startup; the reply is delivered later through the dispatcher rather than
                    // here.
                    AppIntegrity.INSTANCE.requestStatus(this.context, awaitStartup, new ActionDispatcher2(10, (ImageListener) status));
                    return;
                } else {
                    ((ImageListener) status).notImplemented();
                    return;
                }
            default:
                String kernel = (String) call.argument("kernel");
                // The error code is named after the kernel that was being handled when the failure happened.
                String currentKernel = kernel;
                try {
                    // With no kernel argument both kernels are visited in order, so currentKernel
                    // reads "exo" first.
                    Iterable<String> kernels = kernel == null ? ListFactory.fromArray(new String[]{"exo", "mpv"}) : ListFactory.singleton(kernel);
                    ArrayList arrayList = new ArrayList(CollectionUtil.sizeOrDefault(kernels, 10));
                    for (String name : kernels) {
                        currentKernel = name;
                        CacheContext cache = CacheContext.Companion.get(this.context, name);
                        VideoCacheManager videoCacheManager = cache.manager;
                        String key = cache.key;
                        String method = call.method;
                        if (method != null) {
                            // The hash switch only narrows the choice; each case still checks
                            // equals, so a colliding name falls through to notImplemented.
                            switch (method.hashCode()) {
                                case -804429082:
                                    if (method.equals("configure")) {
                                        // Because this throws inside the try after currentKernel
                                        // was set, a configure without a kernel replies with error
                                        // code "EXO_CACHE".
                                        if (kernel == null) {
                                            throw new IllegalArgumentException("A cache kernel is required");
                                        }
                                        Number number = (Number) call.argument("capacityGb");
                                        int capacityGb = number != null ? number.intValue() : 0;
                                        Boolean bool = (Boolean) call.argument("autoClear");
                                        boolean autoClear = bool != null ? bool.booleanValue() : false;
                                        // The cache key must not be null here.
                                        key.getClass();
                                        // The capacity is clamped to 0..20 and then multiplied by
                                        // 1024, e.g. 25 becomes 20 × 1024 = 20480 and -3 becomes
                                        // 0.
                                        videoCacheManager.setCapacity(ModifierUtil.clamp(capacityGb, 0, 20) * 1024, key, autoClear);
                                        arrayList.add(videoCacheManager.getCacheStats(key));
                                        continue;
                                    }
                                    break;
                                case 94746189:
                                    if (method.equals("clear")) {
                                        videoCacheManager.removeSpans(key, null, false);
                                        arrayList.add(videoCacheManager.getCacheStats(key));
                                        continue;
                                    }
                                    break;
                                case 284874180:
                                    if (method.equals("snapshot")) {
                                        arrayList.add(videoCacheManager.getCacheStats(key));
                                        continue;
                                    }
                                    break;
                            }
                        }
                        ((ImageListener) status).notImplemented();
                        return;
                    }
                    // With a kernel the list holds exactly one stats map, which is returned.
                    // Without one, the reply is a fresh "exo" stats lookup with a null key rather
                    // than the collected list.
                    Map stats = kernel != null ? (Map) ListMerge.single(arrayList) : CacheContext.Companion.get(this.context, "exo").manager.getCacheStats(null);
                    ((ImageListener) status).success(stats);
                    return;
                } catch (Exception e) {
                    String prefix;
                    // currentKernel is null only when no kernel was named and the failure came
                    // before the loop assigned one, giving "VIDEO_CACHE".
                    if (currentKernel != null) {
                        prefix = currentKernel.toUpperCase(Locale.ROOT);
                    } else {
                        prefix = "VIDEO";
                    }
                    ((ImageListener) status).error(prefix.concat("_CACHE"), e.getMessage(), null);
                    return;
                }
        }
    }
}
