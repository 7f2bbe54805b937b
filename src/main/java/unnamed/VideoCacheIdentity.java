/*
 * A key wrapping one non-null scope string. Equality and hashing follow the string, and toString
 * shows it as VideoCacheIdentity(scope=...).
 */
package unnamed;

public final class VideoCacheIdentity {

    public final String scope;

    public VideoCacheIdentity(String scope) {
        // getClass() throws NullPointerException for a null scope, and hashCode relies on scope
        // being non-null.
        scope.getClass();
        this.scope = scope;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof VideoCacheIdentity)) return false;
        return CertUtil.areEqual(this.scope, ((VideoCacheIdentity) obj).scope);
    }

    @Override
    public final int hashCode() {
        return this.scope.hashCode();
    }

    @Override
    public final String toString() {
        return FloatHashing.concat("VideoCacheIdentity(scope=", this.scope, ")");
    }
}
