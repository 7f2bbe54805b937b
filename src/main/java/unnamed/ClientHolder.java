package unnamed;

public final class ClientHolder {
    public final ServiceClient client;
    public static final LazyValue sharedFactory = new LazyValue(new DefaultInstanceProvider(2));

    public ClientHolder(ServiceClient client) {
        // A null client fails here, not on first use.
        client.getClass();
        this.client = client;
    }
}
