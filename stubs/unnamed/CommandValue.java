// Replaces the measurement SDK's script interpreter command value (Play services, not rebuilt): a named statement and its argument values, run by the interpreter, which is not here.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CommandValue implements Value {
    public final String name;
    public final List<Value> arguments;

    public CommandValue(String name, List<Value> arguments) {
        this.name = name;
        this.arguments = arguments;
    }

    @Override
    public Iterator iterator() {
        return null;
    }

    @Override
    public String asString() {
        return name;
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
        return this;
    }

    @Override
    public Value invoke(String name, LoadControlBuilder data, ArrayList arguments) {
        throw new IllegalStateException("Command " + this.name + " cannot run " + name);
    }
}
