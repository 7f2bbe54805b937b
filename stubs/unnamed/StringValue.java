// Replaces the measurement SDK's script interpreter string value (Play services, not rebuilt): its text, as a number or a truth value, and its characters.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class StringValue implements Value {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }

    /** Each character as a one-character string. */
    @Override
    public Iterator iterator() {
        ArrayList<Value> chars = new ArrayList<>();
        for (int i = 0; i < value.length(); i++) {
            chars.add(new StringValue(String.valueOf(value.charAt(i))));
        }
        return chars.iterator();
    }

    @Override
    public String asString() {
        return value;
    }

    /** An empty or blank text is 0; text that is no number is NaN. */
    @Override
    public Double asNumber() {
        String text = value.trim();
        if (text.isEmpty()) {
            return 0.0;
        }
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public Boolean asBoolean() {
        return !value.isEmpty();
    }

    @Override
    public Value copy() {
        return this;
    }

    @Override
    public Value invoke(String name, LoadControlBuilder data, ArrayList arguments) {
        throw new IllegalArgumentException(name + " is not a function");
    }
}
