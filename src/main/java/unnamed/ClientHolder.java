package unnamed;

public final class ClientHolder {
    public final ServiceClient client;
    public static final b36 sharedFactory = new b36(new DefaultInstanceProvider(2));

    public ClientHolder(ServiceClient client) {
        // A null client fails here, not on first use.
        client.getClass();
        this.client = client;
    }
}
