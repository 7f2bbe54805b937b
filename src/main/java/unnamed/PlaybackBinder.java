package unnamed;

import android.os.Binder;

import com.renvorio.capyplayer.nativeplayer.system.PlaybackBackgroundService;

/** Hands the bound client the running PlaybackBackgroundService itself. */
public final class PlaybackBinder extends Binder {
    public final PlaybackBackgroundService service;

    public PlaybackBinder(PlaybackBackgroundService service) {
        this.service = service;
    }
}
