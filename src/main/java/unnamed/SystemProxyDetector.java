package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.ProxyInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.renvorio.capyplayer.MainActivity;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class SystemProxyDetector {
    private static final String TAG = "SystemProxyDetector";

    /**
     * Tasks submitted here run one at a time, in submission order, on a single background thread.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Runnables posted to this handler run on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile, so a write on one thread is seen by readers on other threads; stopMonitoring reads
     * it once into a local.
     */
    public static volatile Context appContext;

    // 代理监听器
    public static volatile BridgeChannel callback;
    /**
     * Must be registered with appContext for stopMonitoring to unregister it; that method also
     * sets this field to null.
     */
    public static volatile IndexedBroadcastReceiver proxyMonitor;

    /**
     * 检测系统代理设置
     * 
     * @param activity Activity上下文，用于获取系统服务
     * @return 代理配置字符串，例如 "PROXY 127.0.0.1:8080" 或 "DIRECT"
     */
    public static String detectSystemProxy(MainActivity activity) {
        // Any exception in the steps below reaches the catch and yields "DIRECT".
        try {
            android.content.Context context = activity;
            // 1. 尝试通过ConnectivityManager获取代理信息
            Object service = context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // The instanceof check also rejects null, so a missing service skips straight to the
            // system properties.
            ConnectivityManager connectivityManager = service instanceof ConnectivityManager
                    ? (ConnectivityManager) service
                    : null;

            if (connectivityManager != null) {
                ProxyInfo proxyInfo = connectivityManager.getDefaultProxy();

                if (proxyInfo != null) {
                    String host = proxyInfo.getHost();
                    int port = proxyInfo.getPort();

                    if (!host.isEmpty() && port > 0) {
                        String proxyAddress = "PROXY " + formatHostPort(port, host);
                        Log.i(TAG, "Detected system proxy: " + proxyAddress);
                        return proxyAddress;
                    }

                    // 如果有PAC文件URL，记录日志
                    Uri pacUrl = proxyInfo.getPacFileUrl();
                    // The PAC URL is only logged, not evaluated, and detection then continues with
                    // the properties.
                    if (pacUrl != null && !pacUrl.toString().isEmpty()) {
                        Log.i(TAG, "PAC URL detected: " + pacUrl);
                    }
                }
            }

            // 2. 使用系统属性获取代理信息
            String proxyHost = System.getProperty("http.proxyHost");
            String proxyPort = System.getProperty("http.proxyPort");

            // The properties are used only when both are non-empty; otherwise the method goes to
            // the final DIRECT.
            if (proxyHost != null && !proxyHost.isEmpty() &&
                    proxyPort != null && !proxyPort.isEmpty()) {

                Integer port;
                try {
                    // A non-numeric port becomes null, so it is handled the same way as a
                    // non-positive one.
                    port = Integer.parseInt(proxyPort);
                } catch (NumberFormatException e) {
                    port = null;
                }
                if (port != null && port > 0) {
                    String proxyAddress = "PROXY " + formatHostPort(port, proxyHost);
                    Log.i(TAG, "Detected proxy from system properties: " + proxyAddress);
                    return proxyAddress;
                }
                // A host is set but the port is unusable, such as "abc" or "0", so this returns
                // DIRECT without the no-proxy log.
                return "DIRECT";
            }

            // 3. 无代理的情况
            Log.i(TAG, "No system proxy detected, using DIRECT connection");
            return "DIRECT";

        } catch (Exception e) {
            Log.e(TAG, "Error detecting system proxy", e);
            return "DIRECT";
        }
    }

    public static String formatHostPort(int port, String host) {
        String mostHostName = host;
        // 检查是否是IPv6地址 (包含冒号且不在方括号内)
        if (mostHostName.contains(":") && !mostHostName.startsWith("[")) {
            mostHostName = "[" + mostHostName + "]";
        }
        return mostHostName + ":" + port;
    }

    // 获取指定URL所使用的HTTP代理地址，直连或无可用代理时返回null
    public static String getSystemProxyForUrl(String url) {
        URI uri;
        try {
            // A malformed URL returns null instead of throwing.
            uri = new URI(url);
        } catch (Throwable e) {
            return null;
        }
        // Locale.ROOT keeps "HTTPS" matching whatever the default locale is; a URI without a
        // scheme gives null and ends at the final return.
        String scheme = uri.getScheme() != null ? uri.getScheme().toLowerCase(Locale.ROOT) : null;

        if ("http".equals(scheme) || "https".equals(scheme)) {
            List<Proxy> proxies = selectProxies(uri);
            // Entries are checked in selector order: the first HTTP entry with an
            // InetSocketAddress wins, a DIRECT entry stops the search with null, and SOCKS entries
            // are skipped.
            for (Proxy proxy : proxies) {
                switch (proxy.type()) {
                    case HTTP:
                        SocketAddress address = proxy.address();
                        if (address instanceof InetSocketAddress) {
                            InetSocketAddress inetAddress = (InetSocketAddress) address;
                            String host = inetAddress.getHostString();
                            return "http://" + formatHostPort(inetAddress.getPort(), host);
                        }
                        break;
                    case DIRECT:
                        return null;
                    case SOCKS:
                        // 跳过SOCKS代理
                        break;
                }
            }
        }
        // Reached for non-HTTP(S) schemes and for lists holding only SOCKS or unusable HTTP
        // entries.
        return null;
    }

    /**
     * Never returns null or an empty list: a missing selector, an empty result or a thrown error
     * all give a single NO_PROXY, whose type is DIRECT, so getSystemProxyForUrl returns null.
     */
    public static List<Proxy> selectProxies(URI uri) {
        List<Proxy> proxies;
        try {
            ProxySelector selector = ProxySelector.getDefault();
            proxies = selector != null ? selector.select(uri) : null;
            if (proxies == null || proxies.isEmpty()) {
                proxies = Collections.singletonList(Proxy.NO_PROXY);
            }
        } catch (Throwable e) {
            // Only the scheme and host are logged, not the full URI.
            Log.w(TAG, "Failed to select proxy for " + uri.getScheme() + "://" + uri.getHost(), e);
            proxies = Collections.singletonList(Proxy.NO_PROXY);
        }

        return proxies;
    }

    public static void stopMonitoring() {
        // The volatile fields are read once, so the null checks and the unregister use the same
        // pair even if another thread changes them meanwhile.
        Context ctxRef = appContext;
        IndexedBroadcastReceiver monitor = proxyMonitor;

        if (ctxRef != null && monitor != null) {
            try {
                ctxRef.unregisterReceiver(monitor);
            } catch (Exception e) {
                // A failed unregister is only logged; the references are still cleared below.
                Log.w(TAG, "Failed to unregister proxy monitor: " + e.getMessage());
            }
        }

        // 清理引用
        proxyMonitor = null;
        // Both fields are cleared even when the unregister was skipped or failed, so a repeat call
        // finds nulls and does nothing.
        appContext = null;
    }
}
