// Replaces media3's AudioCapabilities factory, inlined under another name; hands on to the library's AudioCapabilities.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.audio.AudioCapabilities;

import java.util.List;

public final class AudioAttributesDefaults {
    public static final AudioCapabilities DEFAULT_PRESET = AudioCapabilities.DEFAULT_AUDIO_CAPABILITIES;

    private AudioAttributesDefaults() {
    }

    // The library reads the sticky HDMI intent itself, so the one passed here is not needed.
    public static AudioCapabilities resolve(Context context, Intent hdmiIntent, AudioAttributes attributes,
            AudioDeviceInfo routedDevice, List profiles) {
        return AudioCapabilities.getCapabilities(context, attributes, routedDevice, profiles);
    }
}
