/*
 * Declares no members; a ListenerMarker is a ValueProvider and nothing more.
 */
package unnamed;

public interface ListenerMarker extends ValueProvider {

}
