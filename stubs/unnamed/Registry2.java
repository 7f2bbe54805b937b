// Replaces a renamed serializer registry entry: a holder whose inner entry carries a name.
package unnamed;

public final class Registry2 {
    public Holder holder;

    public static final class Holder {
        public Named inner;
    }

    public static final class Named {
        public String name;
    }
}
