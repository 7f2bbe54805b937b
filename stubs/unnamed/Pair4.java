// Replaces a renamed library function holder: its shared default mapping.
package unnamed;

public final class Pair4 {
    public static final Mapper DEFAULT = input -> input;
}
