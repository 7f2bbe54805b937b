package unnamed;

import java.io.Serializable;

public final class NullValue implements Serializable, ValueHolder {
    public static final NullValue NULL_INSTANCE;
    public final int kind;

    public NullValue(int kind) {
        this.kind = kind;
    }

    static {
        NullValue nullValue = new NullValue(0);
        NULL_INSTANCE = nullValue;
    }

    @Override
    public boolean isNull() {
        return true;
    }

    @Override
    public Object getValue() {
        return null;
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
