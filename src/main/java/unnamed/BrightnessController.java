package unnamed;

/**
 * The player's screen brightness, from 0 to 1.
 */
public interface BrightnessController {
    void setBrightness(float value);

    float current();
}
