// Replaces the measurement SDK's script interpreter undefined value (Play services, not rebuilt): reads as "undefined", NaN and false.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class UndefinedValue implements Value {
    @Override
    public Iterator iterator() {
        return null;
    }

    @Override
    public String asString() {
        return "undefined";
    }

    @Override
    public Double asNumber() {
        return Double.NaN;
    }

    @Override
    public Boolean asBoolean() {
        return false;
    }

    @Override
    public Value copy() {
        return this;
    }

    @Override
    public Value invoke(String name, LoadControlBuilder data, ArrayList arguments) {
        throw new IllegalStateException("Undefined has no function " + name);
    }
}
