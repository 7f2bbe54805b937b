// Replaces the measurement SDK's script interpreter object value (Play services, not rebuilt): values by property name.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ObjectValue implements Value {
    public final Map<String, Value> properties = new LinkedHashMap<>();

    public void put(String name, Value value) {
        properties.put(name, value);
    }

    /** The property names, as strings. */
    @Override
    public Iterator iterator() {
        ArrayList<Value> names = new ArrayList<>();
        for (String name : properties.keySet()) {
            names.add(new StringValue(name));
        }
        return names.iterator();
    }

    @Override
    public String asString() {
        return "[object Object]";
    }

    @Override
    public Double asNumber() {
        return Double.NaN;
    }

    @Override
    public Boolean asBoolean() {
        return true;
    }

    @Override
    public Value copy() {
        ObjectValue copy = new ObjectValue();
        for (Map.Entry<String, Value> entry : properties.entrySet()) {
            copy.put(entry.getKey(), entry.getValue().copy());
        }
        return copy;
    }

    @Override
    public Value invoke(String name, LoadControlBuilder data, ArrayList arguments) {
        if ("toString".equals(name)) {
            return new StringValue(asString());
        }
        throw new IllegalArgumentException(name + " is not a function");
    }
}
