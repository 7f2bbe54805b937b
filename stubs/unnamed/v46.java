// Replaces a renamed library type: the result an o70 step gives. No member of it is called yet.
package unnamed;

public interface v46 {
}
