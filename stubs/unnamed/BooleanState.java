// Replaces Compose's MutableState: a plain stand-in that holds one value; a composition that reads it runs again when it changes. Mutable is the same state as Compose's MutableState interface.
package unnamed;

public class BooleanState {
    public volatile Object value;

    public BooleanState(Object value) {
        this.value = value;
    }

    public Object getValue() {
        ab2.read(this);
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
        ab2.written(this);
    }

    /** The same state as Compose's MutableState, for callers that cast it to that. */
    public static final class Mutable extends BooleanState implements androidx.compose.runtime.MutableState<Object> {
        public Mutable(Object value) {
            super(value);
        }

        @Override
        public Object component1() {
            return getValue();
        }

        @Override
        public kotlin.jvm.functions.Function1<Object, kotlin.Unit> component2() {
            return value -> {
                setValue(value);
                return kotlin.Unit.INSTANCE;
            };
        }
    }
}
