// Replaces Compose's AndroidComposeView delegate, inlined under another name: the host view it serves.
package unnamed;

public final class ViewDelegate {
    public final HostView hostView;

    public ViewDelegate(HostView hostView) {
        this.hostView = hostView;
    }
}
