package unnamed;

/**
 * Abstract source of PendingRequest objects; subclasses decide how createRequest builds them.
 */
public abstract class RequestProvider {
    public abstract PendingRequest createRequest();
}
