/*
 * Listener event that hands every Player.Listener it is invoked on the skip-silence flag captured
 * at construction.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class SkipSilenceNotifier implements ListenerSet.Event<Player.Listener> {
    public final boolean enabled;

    public SkipSilenceNotifier(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void invoke(Player.Listener listener) {
        boolean enabled = this.enabled;
        listener.onSkipSilenceEnabledChanged(enabled);
    }
}
