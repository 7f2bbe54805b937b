/*
 * Delegates message-type lookups to an array of zr3 factories. a returns the result from the first
 * factory whose b accepts the class, and b reports whether any factory accepts it.
 */
package unnamed;

/**
 * A factory that delegates to the first of several factories supporting the requested type.
 */
public final class CompositeMessageInfoFactory implements zr3 {

    public zr3[] factories;

    @Override
    public final h45 a(final Class clazz) {
        // The array order sets priority, so a later factory that also supports the class is never
        // asked; the array must be set before any call, or the loop throws NullPointerException.
        for (final zr3 messageInfoFactory : this.factories) {
            if (messageInfoFactory.b(clazz))
                return messageInfoFactory.a(clazz);
        }
        // This is reached only when no factory accepts the class; if sm3.u returns, the caller
        // gets null.
        sm3.u("No factory is available for message type: ".concat(clazz.getName()));
        return null;
    }

    @Override
    public final boolean b(final Class clazz) {
        for (final zr3 messageInfoFactory : this.factories) {
            if (messageInfoFactory.b(clazz))
                return true;
        }
        return false;
    }
}
