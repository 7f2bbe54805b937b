/*
 * Holds static shared configuration for building d64 clients. createClient fills a c64 builder
 * with the shared cookie jar, DNS resolver, event listener factory and the lazily made SSL socket
 * factory. Two lazy holders keep clients with and without followRedirects. createCachedClient
 * copies one of those clients, puts a caller interceptor first and wraps the result in a vv4.
 * Every client built here uses the same static objects, so changing one affects all of them.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

public final class OkHttpClients {
        /**
         * It is volatile, so a write from one thread is visible to threads that read it later.
         */
        public static volatile boolean useDebugMode;

        public final static gi4 cookieJar = new gi4();

        public final static cd2 connectionPool = new cd2(8);

        public final static cd2 dispatcherPool = new cd2(8);

        public final static hi4 dnsResolver = new hi4();

        public final static di4 eventListenerFactory = new di4();

        /**
         * Header names carrying credentials.
         */
        public final static List sensitiveHeaders = p51.W(new String[]{"Authorization", "Cookie", "X-Emby-Authorization", "X-Emby-Token", "X-MediaBrowser-Token", "X-Plex-Token"});

        /**
         * Lazily created SSL socket factory.
         */
        public final static n86 lazySslSocketFactory = new n86(new lr2(25));

        /**
         * Lazily created client used when followRedirects is set.
         */
        public final static n86 lazyClientFollowRedirects = new n86(new lr2(26));

        /**
         * Lazily created client used when followRedirects is not set.
         */
        public final static n86 lazyClientNoRedirects = new n86(new lr2(27));

        /**
         * Builds a [d64] on the given pool; when http2 is set, the protocol list is restricted to HTTP/1.1.
         */
        public static d64 createClient(cd2 pool, boolean http2) {
            // Each call starts from a fresh builder, so separate clients never share builder
            // state.
            c64 builder = new c64();
            builder.b = pool;
            if (http2) {
                f25 http11 = f25.HTTP_1_1;
                // The list holds only HTTP_1_1, so none of the four checks below fails, and their
                // null returns are not reached with this input.
                List requested = p51.V(http11);
                ArrayList protocols = new ArrayList<>(requested);
                f25 priorKnowledge = f25.H2_PRIOR_KNOWLEDGE;
                if (!protocols.contains(priorKnowledge) && !protocols.contains(http11)) {
                    sm3.y(protocols, "protocols must contain h2_prior_knowledge or http/1.1: ");
                    return null;
                }

                if (protocols.contains(priorKnowledge) && protocols.size() > 1) {
                    sm3.y(protocols, "protocols containing h2_prior_knowledge cannot use other protocols: ");
                    return null;
                }

                if (protocols.contains(f25.HTTP_1_0)) {
                    sm3.y(protocols, "protocols must not contain http/1.0: ");
                    return null;
                }

                if (protocols.contains(null)) {
                    ha.q("protocols must not contain null");
                    return null;
                }

                // SPDY_3 is removed before the list is compared with builder.s. A different list
                // resets builder.B to null. The same reset follows each later setting whose new
                // value differs from the current one.
                protocols.remove(f25.SPDY_3);
                if (!protocols.equals(builder.s)) {
                    builder.B = null;
                }

                builder.s = Collections.unmodifiableList(protocols);
            }

            builder.i = true;
            builder.j = true;
            builder.w = u07.b(8L);
            builder.x = u07.b(20L);
            builder.f = true;
            builder.g = true;
            // The ve0(4) entry goes into list c and the ve0(5) entry into list d.
            // createCachedClient later inserts its interceptor ahead of the ve0(4) entry.
            builder.c.add(new ve0(4));
            builder.d.add(new ve0(5));
            gi4 jar = cookieJar;
            if (jar != builder.m) {
                builder.B = null;
            }

            builder.m = jar;
            // The first getValue call creates the factory, and every client after that reuses the
            // same instance.
            SSLSocketFactory socketFactory = (SSLSocketFactory) lazySslSocketFactory.getValue();
            hi4 resolver = dnsResolver;
            if (!socketFactory.equals(builder.p) || resolver != builder.q) {
                builder.B = null;
            }

            builder.p = socketFactory;
            // v is derived from the resolver through bf4.a.c before q is assigned, so both come
            // from the same resolver.
            builder.v = bf4.a.c(resolver);
            builder.q = resolver;
            di4 listenerFactory = eventListenerFactory;
            if (listenerFactory != builder.t) {
                builder.B = null;
            }

            builder.t = listenerFactory;
            return new d64(builder);
        }

        /**
         * Copies one of the shared clients, puts the interceptor first and wraps the result in a [vv4].
         */
        public static vv4 createCachedClient(Context context, Map intendedServerErrors, boolean followRedirects, ee0 throttleCallback, boolean lenientExceptionHandling, ri4 interceptor) {
            d64 client;
            // The two lazy clients are each built once and shared by every cached client made from
            // them.
            if (followRedirects) {
                client = (d64)lazyClientFollowRedirects.getValue();
            } else {
                client = (d64)lazyClientNoRedirects.getValue();
            }

            // A new builder copies every field of the shared client, so the shared client is left
            // unchanged. The mapping is shifted by one letter: builder.b takes client.C, and
            // builder.c through builder.C take client.b through client.B, so builder.e takes
            // client.d.
            c64 builder = new c64();
            builder.a = client.a;
            builder.b = client.C;
            om0.A0(client.b, builder.c);
            om0.A0(client.c, builder.d);
            builder.e = client.d;
            builder.f = client.e;
            builder.g = client.f;
            builder.h = client.g;
            builder.i = client.h;
            builder.j = client.i;
            builder.k = client.j;
            builder.l = client.k;
            builder.m = client.l;
            builder.n = client.m;
            builder.o = client.n;
            builder.p = client.o;
            builder.q = client.p;
            builder.r = client.q;
            builder.s = client.r;
            builder.t = client.s;
            builder.u = client.t;
            builder.v = client.u;
            builder.w = client.v;
            builder.x = client.w;
            builder.y = client.x;
            builder.z = client.y;
            builder.A = client.z;
            builder.B = client.A;
            builder.C = client.B;
            // Index 0 places the interceptor before every interceptor copied from the shared
            // client.
            builder.c.add(0, interceptor);
            // This overrides f, which was copied from the shared client where createClient set it
            // to true.
            builder.f = lenientExceptionHandling;
            d64 newClient = new d64(builder);

            fp0 clientFactory = new fp0(newClient, throttleCallback, 21);
            // Passing the application context, rather than the given context, ties the wrapper to
            // the application-wide context instead of the caller's.
            return new vv4(new w15(context.getApplicationContext(), clientFactory), new n22(18, intendedServerErrors), 4);
        }

        /**
         * Overload that fills in defaults for the parameters flagged in the mask.
         */
        public static vv4 createCachedClientWithDefaults(Context context, Map intendedServerErrors, boolean followRedirects, ee0 throttleCallback, ri4 interceptor, int mask) {
            // Bit 8 clears throttleCallback and bit 32 swaps in a new ri4, and other bits have no
            // effect; a mask of 40 applies both. lenientExceptionHandling is always passed as
            // true.
            if ((mask & 8) != 0) {
                throttleCallback = null;
            }

            if ((mask & 32) != 0) {
                interceptor = new ri4();
            }

            return createCachedClient(context, intendedServerErrors, followRedirects, throttleCallback, true, interceptor);
        }

        /**
         * Replaces any existing header matching the given name with the provided value.
         */
        public static void replaceHeader(LinkedHashMap headers, String name, String value) {
            // The scan stops at the first key for which b46.t(key, name) is true, so only one
            // matching entry is removed.
            Iterator iterator = headers.keySet().iterator();

            String key;
            while (true) {
                if (iterator.hasNext()) {
                    Object candidate = iterator.next();
                    if (!b46.t((String) candidate, name)) {
                        continue;
                    }

                    key = (String) candidate;
                    break;
                }

                // The iterator ran out without a match, so nothing is removed.
                key = null;
                break;
            }

            if (key != null) {
                headers.remove(key);
            }

            // Removing the old key first stores the entry under name exactly as given, even when
            // the old key differed but b46.t matched it. The entry also moves to the end of the
            // map's insertion order.
            headers.put(name, value);
        }

}
