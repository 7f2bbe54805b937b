/*
 * Mutable holder of public fields: a flag and double, float and int values, each starting at its
 * Java default.
 */
package unnamed;

public final class Flags {
    public boolean isSet;
    public double doubleValue;
    public float floatValue;
    public int intValue;
}
