package unnamed;

import java.util.EventListener;

/**
 * Told when what it listens to changes; usable wherever an EventListener is expected.
 */
public interface Listener extends EventListener {
    void onChanged();
}
