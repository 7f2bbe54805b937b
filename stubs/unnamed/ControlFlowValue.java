// Replaces the measurement SDK's script interpreter control-flow marker (Play services, not rebuilt): continue, break or return, by its name.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ControlFlowValue implements Value {
    public final String name;

    public ControlFlowValue(String name) {
        this.name = name;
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
        return false;
    }

    @Override
    public Value copy() {
        return this;
    }

    @Override
    public Value invoke(String function, LoadControlBuilder data, ArrayList arguments) {
        throw new IllegalStateException(name + " has no function " + function);
    }
}
