/*
 * Tracks audio focus for a player in an integer playerState and asks the platform AudioManager for
 * focus when requestFocus allows it. requestFocus either drops focus, requests it through a
 * FocusRequestWrapper built on first use, or answers from the current state. setPlayerState
 * records each change and derives a volume multiplier from the new state, and it tells the
 * listener only when that multiplier changes. The AudioManager is fetched from a supplier on each
 * use, and the Handler built from the given Looper is handed to the focus request.
 */
package unnamed;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

public final class AudioFocusController {
    /**
     * Starts at 0. A granted or delayed request sets state 2, and while in state 2 later requests
     * with b true return 1 at once; with b false, state 1 gives -1 and state 3 gives 0.
     */
    public int playerState;

    public int focusState;

    public FocusRequestWrapper focusRequest;

    public AudioAttributesHolder attributes;

    public RenderFormatListener listener;

    public float volumeMultiplier = 1.0f;

    public final com.google.common.base.Supplier audioManagerProvider;

    public final Handler handler;

    public AudioFocusController(Context context, Looper looper, RenderFormatListener renderFormatListener) {
        this.audioManagerProvider = ComposeUtils2.wrapSerializable(new AudioManagerSupplier(context, 0));
        this.listener = renderFormatListener;
        this.handler = new Handler(looper);
        this.playerState = 0;
    }

    public final int requestFocus(int n, boolean b) {
        // An n of 1, or any focusState other than 1, releases focus. abandonFocus must run before
        // the state drops to 0, because it does nothing once the state is already 0.
        if (n == 1 || this.focusState != 1) {
            this.abandonFocus();
            this.setPlayerState(0);
            return 1;
        }
        if (b) {
            if (this.playerState == 2) {
                return 1;
            }
            FocusRequestWrapper wrapper = this.focusRequest;
            if (wrapper == null) {
                AudioAttributesBuilder audioAttributesBuilder;
                if (wrapper == null) {
                    audioAttributesBuilder = new AudioAttributesBuilder(0, 0);
                    AudioAttributesHolder defaultAttrs = AudioAttributesHolder.DEFAULT;
                    audioAttributesBuilder.streamType = this.focusState;
                } else {
                    audioAttributesBuilder = new AudioAttributesBuilder(0, 0);
                    audioAttributesBuilder.streamType = wrapper.streamType;
                }
                AudioAttributesHolder audioAttributesHolder = this.attributes;
                boolean b2 = audioAttributesHolder != null && audioAttributesHolder.type == 1;
                FocusListener focusListener = new FocusListener(this);
                this.focusRequest = new FocusRequestWrapper(audioAttributesBuilder.streamType, focusListener, this.handler, audioAttributesHolder, b2, true);
            }
            AudioManager audioManager = (AudioManager) this.audioManagerProvider.get();
            FocusRequestWrapper focusRequestWrapper = this.focusRequest;
            AudioFocusRequest request = focusRequestWrapper.request;
            request.getClass();
            int result = audioManager.requestAudioFocus(request);
            // Only the AudioManager results 1 (granted) and 2 (delayed) count as success; any
            // other result sets state 1 and returns -1.
            if (result != 1 && result != 2) {
                this.setPlayerState(1);
                return -1;
            }
            this.setPlayerState(2);
            return 1;
        } else {
            if (this.playerState == 1) {
                return -1;
            }
            if (this.playerState == 3) {
                return 0;
            }
        }
        return 1;
    }

    public final void setPlayerState(int n) {
        if (this.playerState == n) {
            return;
        }
        this.playerState = n;
        // Only state 4 lowers the volume, to a fifth; every other state plays at full volume, so
        // moving between two such states never notifies the listener.
        float volumeMultiplier = (n == 4) ? 0.2f : 1.0f;
        if (this.volumeMultiplier == volumeMultiplier) {
            return;
        }
        this.volumeMultiplier = volumeMultiplier;
        RenderFormatListener listener = this.listener;
        if (listener != null) {
            StateController state = listener.state;
            state.notifyChanged(34);
        }
    }

    public final void abandonFocus() {
        if (this.playerState == 1 || this.playerState == 0 || this.focusRequest == null) {
            return;
        }
        AudioManager audioManager = (AudioManager) this.audioManagerProvider.get();
        FocusRequestWrapper focusRequestWrapper = this.focusRequest;
        AudioFocusRequest request = focusRequestWrapper.request;
        request.getClass();
        audioManager.abandonAudioFocusRequest(request);
    }
}
