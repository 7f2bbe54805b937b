package unnamed;

/**
 * A one-argument callback (Kotlin's Function1 under another name): the resource version picker's
 * is handed the ResolvedPlayback once the other version is loaded.
 */
public interface LoadCallback extends Callback {
}
