// Replaces a renamed library type: a listener that an of2 manager keeps.
package unnamed;

public interface ub4 {
}
