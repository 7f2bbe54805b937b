/*
 * Serializable optional-value base: subclasses report emptiness and return the value, null, or a
 * given fallback.
 */
package unnamed;

import java.io.Serializable;

public abstract class Maybe implements Serializable {

    public abstract boolean isEmpty();

    public abstract Object getValue();

    public abstract Object getOrNull();

    public abstract Object orElse(Object defaultValue);

}
