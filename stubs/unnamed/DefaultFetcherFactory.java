// Replaces coil's default image loader factory, the one held until the app sets its own; nothing here asks it for a loader.
package unnamed;

public final class DefaultFetcherFactory {
}
