package unnamed;

/** The status box that tells whether the player is ready. */
public final class ReadinessHolder {
    public final Object status;

    public ReadinessHolder(Object status) {
        this.status = status;
    }
}
