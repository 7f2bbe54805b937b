package unnamed;

import java.util.Map;

/**
 * Receives each network speed sample: downloadSpeed, uploadSpeed, totalReceived and totalSent.
 */
public interface SpeedListener {
    void onUpdate(Map update);
}
