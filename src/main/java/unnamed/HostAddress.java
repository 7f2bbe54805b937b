/*
 * Immutable pair of a normalized hostname and an InetAddress, with value equality over both. The
 * constructor rejects a null address and any hostname that HostnameNormalizer.normalize maps to
 * null.
 */
package unnamed;

import java.net.InetAddress;

public final class HostAddress {
    public final InetAddress address;
    public final String hostname;

    public HostAddress(String hostname, InetAddress address) {
        // getClass() throws NullPointerException when address is null.
        address.getClass();
        this.address = address;
        String canonical = HostnameNormalizer.normalize(hostname);
        if (canonical == null) {
            Checks.fail("unexpected hostname: ".concat(hostname));
            // throw null ends this branch for the compiler, so hostname is definitely assigned
            // only from a non-null canonical name.
            throw null;
        }
        this.hostname = canonical;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof HostAddress)) {
            return false;
        }
        HostAddress hostAddress = (HostAddress) obj;
        String str = hostAddress.hostname;
        String str2 = this.hostname;
        return str.equals(str2) && CertUtil.areEqual(hostAddress.address, this.address);
    }

    @Override
    public final int hashCode() {
        // Hash is hostname hash times 31 plus address hash, built from the same two fields that
        // equals compares.
        return this.address.hashCode() + (this.hostname.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return this.hostname + '/' + this.address.getHostAddress();
    }
}
