package unnamed;

/**
 * The player's volume, as a fraction from 0 to 1 of the stream's maximum.
 */
public interface VolumeControl {
    void setVolume(float volume);

    float current();
}
