package unnamed;

import java.util.EventListener;

/**
 * Marker type with no methods of its own, usable wherever an EventListener is expected.
 */
public interface Listener extends EventListener {}
