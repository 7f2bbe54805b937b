// Replaces a renamed Compose state that holds two floats packed in a long (an Offset); a() reads it.
package unnamed;

public interface n14 {
    long a();
}
