package unnamed;

/** The player's touch gesture in progress; NONE when no finger drives one. */
public enum GestureMode {
    NONE
}
