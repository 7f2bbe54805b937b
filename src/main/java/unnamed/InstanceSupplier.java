/*
 * Supplier that returns the one object it was given at construction. Two suppliers are equal when
 * the objects they hold are equal, and the hash follows the held object.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class InstanceSupplier implements com.google.common.base.Supplier, Serializable {
    public final Object instance;

    public InstanceSupplier(Object obj) {
        this.instance = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof InstanceSupplier) {
            // equals is called on the held object, so a supplier holding null throws
            // NullPointerException here.
            return this.instance.equals(((InstanceSupplier) obj).instance);
        }
        return false;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        return this.instance;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.instance);
    }

    @Override
    public final String toString() {
        return "Suppliers.ofInstance(" + this.instance + ")";
    }
}
