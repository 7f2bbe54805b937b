/*
 * Holds a non-null messenger client, and one lazily created factory that all instances share.
 */
package unnamed;

public final class ClientHolder {
    public final BinaryMessenger client;
    public static final LazyValue sharedFactory = new LazyValue(new DefaultInstanceProvider(2));

    public ClientHolder(BinaryMessenger client) {
        // getClass() throws NullPointerException on a null client, so it is rejected before
        // assignment.
        client.getClass();
        this.client = client;
    }
}
