// Replaces the measurement SDK's script interpreter boolean value (Play services, not rebuilt): true or false, or null when the entity held none.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class BoolValue implements Value {
    public final Boolean value;

    public BoolValue(Boolean value) {
        this.value = value;
    }

    @Override
    public Iterator iterator() {
        return null;
    }

    @Override
    public String asString() {
        return String.valueOf(value);
    }

    @Override
    public Double asNumber() {
        return Boolean.TRUE.equals(value) ? 1.0 : 0.0;
    }

    @Override
    public Boolean asBoolean() {
        return value;
    }

    @Override
    public Value copy() {
        return new BoolValue(value);
    }

    @Override
    public Value invoke(String name, LoadControlBuilder data, ArrayList arguments) {
        if ("toString".equals(name)) {
            return new StringValue(asString());
        }
        throw new IllegalArgumentException(name + " is not a function");
    }
}
