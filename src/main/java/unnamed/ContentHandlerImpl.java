/*
 * Bundles an owner, host and callbacks, and reports itself ready exactly when the host's node is
 * attached; owner is the only field that can be reassigned.
 */
package unnamed;

public final class ContentHandlerImpl implements AutofillValueHandler {

    public ContentOwner owner;
    public final ContentHost host;
    public final ContentCallbacks callbacks;

    public ContentHandlerImpl(
            ContentOwner owner,
            ContentHost host,
            ContentCallbacks callbacks) {
        this.owner = owner;
        this.host = host;
        this.callbacks = callbacks;
    }

    @Override
    public final boolean isReady() {
        return host.getNode().isAttached();
    }
}
