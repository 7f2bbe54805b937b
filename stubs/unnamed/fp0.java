// Replaces a renamed library type: the value an af4 task is offered. No member of it is called yet.
package unnamed;

public interface fp0 {
}
