// Stand-in for Firebase Sessions' SessionDataSerializer (a service that can't run here): the factory that makes fresh session details.
package unnamed;

public final class SessionSerializer {
    public final Factory factory;

    public SessionSerializer(Factory factory) {
        this.factory = factory;
    }

    /** Makes the details of a new session that follows the given one (null for the first). */
    public interface Factory {
        Object create(Object previous);
    }
}
