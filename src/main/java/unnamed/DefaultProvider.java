/*
 * Produces the value for one numbered kind, fixed at construction, each time invoke() is called.
 * Most kinds return a new object or a shared instance, and several return null. Kinds 10 and 14
 * throw an IllegalStateException saying a required local is not present, and kind 16 tries to load
 * a native library. A throwable from any case leaves invoke unchanged through sneakyThrow, checked
 * exceptions included.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import android.graphics.PathMeasure;
import android.util.Log;

import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import kotlin.Result;
import kotlin.Unit;

/**
 * Returns one default value per kind. Any kind outside 0–27 returns Unit.INSTANCE.
 */
public final class DefaultProvider implements Callback0 {
    public final int kind;

    public DefaultProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    return new SettingsHolder(new DefaultSettings());
                case 1:

                    return null;
                case 2:
                    return new IntHolder(6);
                case 3:
                    return new IntHolder(6);
                case 4:
                    // Reading the field forces the holder class to initialize.
                    LocalKey localKey = LocalsHolder.local;
                    return DefaultValue.INSTANCE;
                case 5:
                    return null;
                case 6:
                    return new Dp(48.0f);
                case 7:
                    return new FocusNode(3);
                case 8:

                    return null;
                case 9:
                    return new IntHolder(4);
                case 10:
                    throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
                case 11:
                case 12:

                    return null;
                case 13:
                    // As in case 4, the static read makes LocalDefaults initialize before the
                    // shared default is returned.
                    LocalKey defaultsKey = LocalDefaults.local;
                    return SharedDefaults.DEFAULT;
                case 14:
                    throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
                case 15:
                    return EmptyDefaults.INSTANCE;
                case 16:
                    try {
                        System.loadLibrary("capy_media3ext");
                        return Boolean.TRUE;
                    } catch (Throwable t) {
                        Throwable error = Result.a(new Result.Failure(t));
                        if (error != null) {
                            Log.w("Media3ExtNative", "libcapy_media3ext unavailable", error);
                            try {
                                AppLogger.INSTANCE.log("WARN", "Media3ExtNative", "libcapy_media3ext unavailable", error);
                            } catch (Throwable logError) {
                                // A failure inside AppLogger is caught and dropped, so the method
                                // still returns false.
                                new Result.Failure(logError);
                            }
                        }
                        return Boolean.FALSE;
                    }
                case 17:
                    return new IntHolder(3);
                case 18:
                    return StringResources.DEFAULT;
                case 19:
                    CoroutineScope scope = ScopeFactory.create(TaskDispatchers.DEFAULT);
                    ScopeFactory.cancel(scope, null);
                    return scope;
                case 20:
                    return new DefaultState();
                case 21:
                    return new PathMeasureWrapper(new PathMeasure());
                case 22:

                    return null;
                case 23:
                    ValueKey valueKey = ValueLocals.local;
                    return FallbackValues.DEFAULT;
                case 24:

                    return null;
                case 25:
                    // Builds a TLS context with no key managers, OkHttpClients.dnsResolver as its
                    // only trust manager and a new SecureRandom, and returns its socket factory;
                    // checked exceptions from getInstance or init leave through sneakyThrow.
                    SSLContext sslContext = SSLContext.getInstance("TLS");
                    sslContext.init(null, (TrustManager[]) new AppTrustManager[]{OkHttpClients.dnsResolver}, new SecureRandom());
                    return sslContext.getSocketFactory();
                case 26: {
                    boolean debugMode = OkHttpClients.useDebugMode;
                    // Kinds 26 and 27 differ only in the pool and the boolean flag passed to
                    // createClient.
                    return OkHttpClients.createClient(OkHttpClients.connectionPool, false);
                }
                case 27: {
                    boolean debugMode = OkHttpClients.useDebugMode;
                    return OkHttpClients.createClient(OkHttpClients.dispatcherPool, true);
                }
                default:
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // The throw statement satisfies the method's return requirement; sneakyThrow itself
            // throws the original throwable, so nothing is returned.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it cannot fail, and the original throwable of
        // any type is thrown unchanged.
        throw (T) thrown;
    }
}
