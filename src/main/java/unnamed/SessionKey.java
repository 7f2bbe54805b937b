/*
 * Unpacks a pair-like JsonNameSet into an owner and a label by casting its first and second
 * elements; a wrong element type fails with ClassCastException in the constructor.
 */
package unnamed;

public final class SessionKey
{
    public final SessionOwner owner;
    public final String label;
    
    public SessionKey(final JsonNameSet set) {
        this.owner = (SessionOwner)set.first;
        this.label = (String)set.second;
    }
}
