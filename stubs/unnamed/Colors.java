// Replaces renamed Compose helpers: mutableStateOf under several names.
package unnamed;

public final class Colors {
    public static BooleanState stateOf(Object value) {
        return new BooleanState(value);
    }

    public static BooleanState mutableStateOf(Object value) {
        return new BooleanState(value);
    }

    public static BooleanState createState(Object value) {
        return new BooleanState(value);
    }
}
