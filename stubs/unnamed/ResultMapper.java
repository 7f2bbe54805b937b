// Replaces a renamed one-method interface of library code: maps one value to another, as a database function does.
package unnamed;

public interface ResultMapper {
    Object apply(Object source);
}
