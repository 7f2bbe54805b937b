/*
 * Pairs an episode id with its prefetch phase as a value; equality and hashing use both fields,
 * and phase is compared by identity.
 */
package unnamed;

public final class EpisodePrefetchState {

  public final String episodeId;
  public final PrefetchState phase;

  public EpisodePrefetchState(String episodeId, PrefetchState phase) {
    this.episodeId = episodeId;
    this.phase = phase;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (o instanceof EpisodePrefetchState) {
      EpisodePrefetchState other = (EpisodePrefetchState) o;
      return this.episodeId.equals(other.episodeId) && this.phase == other.phase;
    }

    return false;
  }

  @Override
  public final int hashCode() {
    // Hash is 31 times the id hash plus the phase hash. A null episodeId throws
    // NullPointerException here and in equals, and a null phase throws here.
    int result = episodeId.hashCode() * 31;
    result += phase.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    return "EpisodePrefetchUiState(episodeId=" + episodeId + ", phase=" + phase + ")";
  }
}
