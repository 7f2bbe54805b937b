// Replaces the condition that media3's AudioManagerCompat opens once the AudioManager is loaded, inlined under another name.
package unnamed;

public interface AudioInitCallback {
    void onReady();
}
