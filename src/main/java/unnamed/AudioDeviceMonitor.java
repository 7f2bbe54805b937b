/*
 * Forwards Android audio device add and remove callbacks to an AudioOutputTracker by posting a
 * task to the tracker's executor, so the change is handled there and not inside the callback.
 */
package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

public final class AudioDeviceMonitor extends AudioDeviceCallback {
    public final AudioOutputTracker tracker;

    public AudioDeviceMonitor(AudioOutputTracker tracker) {
        this.tracker = tracker;
    }

    @Override // android.media.AudioDeviceCallback
    public final void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        AudioOutputTracker tracker = this.tracker;
        Dispatch.post(tracker.executor, new AudioDeviceTask(tracker, 1));
    }

    @Override // android.media.AudioDeviceCallback
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
        // The removed devices are handed to the task, while the add path passes none.
        Dispatch.post(this.tracker.executor, new DeferredTask(this, removedDevices, 5));
    }
}
