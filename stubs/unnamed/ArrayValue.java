// Replaces the measurement SDK's script interpreter array value (Play services, not rebuilt): values by index; setting past the end grows it.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ArrayValue implements Value {
    public final ArrayList<Value> elements = new ArrayList<>();

    public int length() {
        return elements.size();
    }

    /** Indexes between the old end and index are left undefined. */
    public void set(int index, Value value) {
        while (elements.size() <= index) {
            elements.add(Value.UNDEFINED);
        }
        elements.set(index, value);
    }

    @Override
    public Iterator iterator() {
        return elements.iterator();
    }

    /** The elements' strings joined by commas. */
    @Override
    public String asString() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < elements.size(); i++) {
            if (i > 0) {
                text.append(',');
            }
            text.append(elements.get(i).asString());
        }
        return text.toString();
    }

    @Override
    public Double asNumber() {
        return elements.size() == 1 ? elements.get(0).asNumber() : elements.isEmpty() ? 0.0 : Double.NaN;
    }

    @Override
    public Boolean asBoolean() {
        return true;
    }

    @Override
    public Value copy() {
        ArrayValue copy = new ArrayValue();
        for (Value element : elements) {
            copy.elements.add(element.copy());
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
