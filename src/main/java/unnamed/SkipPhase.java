package unnamed;

/** Where playback stands against the episode's skip window, as SkipWindowTracker shows it. */
public enum SkipPhase {
    NONE
}
