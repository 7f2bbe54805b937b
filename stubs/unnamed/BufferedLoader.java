// Replaces media3's SequenceableLoader, inlined under another name with renamed members: a loader's buffered and next load positions, whether it loads, and a step of loading.
package unnamed;

import androidx.media3.exoplayer.LoadingInfo;

public interface BufferedLoader {
    long bufferedPosition();

    boolean isActive();

    boolean advance(LoadingInfo loadingInfo);

    long nextPosition();

    void update(long positionUs);
}
