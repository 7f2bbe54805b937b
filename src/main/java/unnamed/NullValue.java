/*
 * Value for null; one shared instance of kind 0 is created at class load. isNull is always true
 * and getValue always gives null. copy returns the same object, because there is no state to
 * duplicate. The kind affects only toString: kind 1 prints "null", and any other kind falls back
 * to Object's class-and-hash form.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public final class NullValue implements Serializable, Value {
    public static final NullValue NULL_INSTANCE;
    public final int kind;

    public NullValue(int kind) {
        this.kind = kind;
    }

    static {
        NullValue nullValue = new NullValue(0);
        NULL_INSTANCE = nullValue;
    }

    public boolean isNull() {
        return true;
    }

    public Object getValue() {
        return null;
    }

    // As a script value (kind 1): null reads as "null", 0 and false, and has no functions.
    @Override
    public Iterator iterator() {
        return null;
    }

    @Override
    public String asString() {
        return "null";
    }

    @Override
    public Double asNumber() {
        return 0.0;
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
        // The error message includes the requested name, so a failing script call shows which
        // function was looked up on null.
        throw new IllegalStateException("null has no function " + name);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                return "null";
            default:
                return super.toString();
        }
    }
}
