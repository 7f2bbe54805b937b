/*
 * Task that either hands back the playback state untouched (kind 0 returns the state object
 * itself) or, for any other kind, resets the state to default values and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class PlayerResetAction extends LambdaBase implements Task {
    public final int kind;
    public final PlaybackState playerState;

    public PlayerResetAction(PlaybackState playbackState, int kind) {
        super(0);
        this.kind = kind;
        this.playerState = playbackState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        PlaybackState playbackState = this.playerState;
        Object result = playbackState;
        switch (kind) {
            case 0:
                break;
            default: {
                // The reset turns off active and the enabled flag, clears all four state flags,
                // makes the tint transparent, restores unit scale, then empties samples and zeroes
                // the offset and update time.
                BooleanState active = playbackState.active;
                Boolean off = Boolean.FALSE;
                active.setValue(off);
                playbackState.setEnabled(false);
                StateFlags flags = playbackState.flags;
                ((BooleanState) flags.first).setValue(off);
                ((BooleanState) flags.second).setValue(off);
                ((BooleanState) flags.third).setValue(off);
                ((BooleanState) flags.fourth).setValue(off);
                playbackState.tint = Color2.Transparent;
                playbackState.scaleX = 1.0f;
                playbackState.scaleY = 1.0f;
                SampleBuffer sampleBuffer = playbackState.samples;
                // Samples may be null; when present, the buffer is emptied in place, with items
                // reset and count set to zero, rather than replaced.
                if (sampleBuffer != null) {
                    ArrayHelpers.reset(sampleBuffer.items);
                    sampleBuffer.count = 0;
                }
                playbackState.offset = OffsetDefaults.ZERO;
                playbackState.lastUpdateTime = 0L;
                result = Unit.INSTANCE;
                break;
            }
        }
        return result;
    }
}
