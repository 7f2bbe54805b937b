// Replaces media3's DefaultAudioSink, inlined under another name: only its capabilities tracker is read.
package unnamed;

public final class AudioOutput {
    public AudioCapabilitiesTracker capabilitiesTracker;
}
