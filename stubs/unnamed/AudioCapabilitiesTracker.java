// Stand-in for media3's AudioCapabilitiesReceiver internals, inlined under another name.
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.audio.AudioCapabilities;

import java.util.List;

public abstract class AudioCapabilitiesTracker {
    public final Context context;
    public AudioAttributes attributes;
    public AudioDeviceInfo routedDevice;

    protected AudioCapabilitiesTracker(Context context, AudioAttributes attributes) {
        this.context = context;
        this.attributes = attributes;
    }

    public abstract List getProfiles();

    public abstract void onCapabilitiesChanged(AudioCapabilities capabilities);
}
