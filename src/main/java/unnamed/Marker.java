/*
 * Stateless marker whose instances are all equal to one another; loading the class also calls
 * IntValues.create for 1, 2 and 3.
 */
package unnamed;

public final class Marker {
    public static final Marker INSTANCE = new Marker();

    static {
        IntValues.create(1);
        IntValues.create(2);
        IntValues.create(3);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps equal instances consistent with equals.
        return 29791;
    }
}
