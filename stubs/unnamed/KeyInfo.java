// Replaces the result type of ResultExtractor, a library function interface merged into SqlDataAdapter: its status is an enum.
package unnamed;

public final class KeyInfo {
    public Enum<?> outputStatus;
}
