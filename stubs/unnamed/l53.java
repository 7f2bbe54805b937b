// Replaces a renamed library function type: makes a v46 from one argument.
package unnamed;

public interface l53 {
    v46 e(Object argument);
}
