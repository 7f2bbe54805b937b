// Replaces a renamed one-method interface of library code: maps a double to a double.
package unnamed;

public interface IdentityMapper {
    double identity(double value);
}
