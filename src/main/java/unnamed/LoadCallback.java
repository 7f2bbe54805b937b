package unnamed;

/** What the resource version picker does once the other version's playback is loaded. */
public final class LoadCallback {
}
