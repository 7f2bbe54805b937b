/*
 * Publicly exposes SecurityManager's protected call-stack class array through getClassContext.
 */
package unnamed;

public final class ClassContextSecurityManager extends SecurityManager {
    @Override
    public final Class[] getClassContext() {
        return super.getClassContext();
    }
}
