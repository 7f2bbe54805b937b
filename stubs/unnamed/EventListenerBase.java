// Replaces a renamed library base interface that EventLogger extends; it adds no members.
package unnamed;

public interface EventListenerBase {
}
