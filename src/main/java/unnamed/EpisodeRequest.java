package unnamed;

/** A request to play an episode from another server version (the resource version picker). */
public final class EpisodeRequest {
}
