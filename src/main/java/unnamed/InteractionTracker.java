package unnamed;

import android.os.SystemClock;

/**
 * When the user last touched the player's controls, and whether that came from the user.
 */
public final class InteractionTracker {
    public long lastInteractionMs;
    public boolean fromUser;

    public void registerInteraction(boolean fromUser) {
        this.lastInteractionMs = SystemClock.uptimeMillis();
        this.fromUser = fromUser;
    }
}
