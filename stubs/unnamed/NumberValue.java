// Replaces the measurement SDK's script interpreter number value (Play services, not rebuilt): a double, or null when the entity held none.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class NumberValue implements Value {
    public final Double value;

    public NumberValue(Double value) {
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
        return value;
    }

    /** 0, NaN and none are false. */
    @Override
    public Boolean asBoolean() {
        return value != null && value != 0.0 && !value.isNaN();
    }

    @Override
    public Value copy() {
        return this;
    }

    @Override
    public Value invoke(String name, LoadControlBuilder data, ArrayList arguments) {
        if ("toString".equals(name)) {
            return new StringValue(asString());
        }
        throw new IllegalArgumentException(name + " is not a function");
    }
}
