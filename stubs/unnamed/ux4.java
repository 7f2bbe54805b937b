// Replaces Play services' RemoteCall, inlined under another name: a call run against a connected client that completes the task source.
package unnamed;

public interface ux4 {
    void accept(Object client, Object taskSource);
}
