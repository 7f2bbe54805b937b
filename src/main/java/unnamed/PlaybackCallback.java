/*
 * Callback told when playback stops and on each track event, which arrives with an fq4 pass.
 */
package unnamed;

public interface PlaybackCallback extends ea1 {
    void onStop();

    void onTrackEvent(xf event, fq4 pass);
}
