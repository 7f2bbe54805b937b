/*
 * Converts between a 0 to 1 volume fraction and the integer volume of stream 3 through the given
 * AudioManager. Both directions treat a maximum below 1 as 1, so scaling never multiplies or
 * divides by zero.
 */
package unnamed;

import android.media.AudioManager;

public final class AudioVolumeController implements VolumeControl {
    public final AudioManager audioManager;

    public AudioVolumeController(AudioManager audioManager0) {
        this.audioManager = audioManager0;
    }

    // Stream 3 is the music stream.
    @Override
    public final void setVolume(float f) {
        float fI = ModifierUtil.clamp(f, 0.0f, 1.0f);
        AudioManager audioManager0 = this.audioManager;
        int maxVolume = audioManager0.getStreamMaxVolume(3);
        // With f 0.5 and a maximum of 15, this gives Math.round(7.5), which is 8.
        int round = Math.round(fI * (maxVolume < 1 ? 1 : maxVolume));
        int maxVolume1 = audioManager0.getStreamMaxVolume(3);
        // The maximum is read a second time to bound the level, and flags 0 sets the volume
        // without asking for any UI.
        audioManager0.setStreamVolume(3, ModifierUtil.clamp(round, 0, maxVolume1 >= 1 ? maxVolume1 : 1), 0);
    }

    @Override
    public final float current() {
        AudioManager audioManager0 = this.audioManager;
        float volume = audioManager0.getStreamVolume(3);
        int maxVolume = audioManager0.getStreamMaxVolume(3);
        // With a level of 8 out of 15, this returns about 0.533.
        return ModifierUtil.clamp(volume / (maxVolume < 1 ? 1 : maxVolume), 0.0f, 1.0f);
    }
}
