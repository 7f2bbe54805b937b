/*
 * Supplies OkHttp's chain cleaning through Android's X509TrustManagerExtensions, so the platform
 * validates the server chain for the given host and returns the chain it built. Certificate
 * failures surface as SSLPeerUnverifiedException. Equality and hashing follow the identity of the
 * wrapped trust manager alone.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.CertificateChainCleaner;

public final class TrustManagerWrapper extends CertificateChainCleaner {
    public final X509TrustManagerExtensions extensions;
    public final X509TrustManager trustManager;

    public TrustManagerWrapper(X509TrustManager trustManager, X509TrustManagerExtensions extensions) {
        this.trustManager = trustManager;
        this.extensions = extensions;
    }

    @Override
    public final boolean equals(Object other) {
        // Two wrappers are equal when they hold the very same trust manager object, whatever
        // extensions each carries.
        return (other instanceof TrustManagerWrapper) && ((TrustManagerWrapper) other).trustManager == this.trustManager;
    }

    @Override
    public final int hashCode() {
        // Uses the identity hash, matching the reference comparison in equals.
        return System.identityHashCode(this.trustManager);
    }

    @Override
    public final List clean(List certs, String host) {
        Object[] listToArray = certs.toArray(new X509Certificate[0]);
        Object array = (Object[]) listToArray;
        try {
            // Validation runs with auth type "RSA" for every chain. The returned list is the
            // platform's validated chain, not the input list.
            List<X509Certificate> result = this.extensions.checkServerTrusted((X509Certificate[]) array, "RSA", host);
            return result;
        } catch (CertificateException e) {
            // The original CertificateException is kept as the cause.
            SSLPeerUnverifiedException sSLPeerUnverifiedException = new SSLPeerUnverifiedException(e.getMessage());
            sSLPeerUnverifiedException.initCause(e);
            throw rethrow(sSLPeerUnverifiedException);
        }
    }

    /**
     * Throws the exception unchanged even where it is checked, so clean needs no throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
