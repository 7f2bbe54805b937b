// Stand-in for Play services' Phenotype client (not rebuilt), inlined under another name: the service proxy it is bound to.
package unnamed;

public final class PhenotypeClient {
    public final PhenotypeServiceProxy proxy;

    public PhenotypeClient(PhenotypeServiceProxy proxy) {
        this.proxy = proxy;
    }

    public Object serviceProxy() {
        return proxy;
    }
}
