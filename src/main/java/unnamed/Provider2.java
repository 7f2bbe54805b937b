/*
 * Abstract base whose subclasses supply a TaskHandle through createTask().
 */
package unnamed;

public abstract class Provider2 {
    public abstract TaskHandle createTask();
}
