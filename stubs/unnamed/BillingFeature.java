// Replaces a renamed serializer helper: the two halves of a field descriptor, from the field's
// index and name.
package unnamed;

public final class BillingFeature {
    public static int highBits(int index, String name) {
        return index;
    }

    public static int lowBits(int index, String name) {
        return name.hashCode();
    }
}
