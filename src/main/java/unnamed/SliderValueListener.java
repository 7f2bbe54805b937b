/*
 * Slider callback whose kind picks one of three handlers sharing a yq5 state. Kind 0 splits a
 * packed size into two ints. Kind 1 turns a raw float into a value, snapped to ticks when steps
 * are set, and reports a change. Any other kind resets to 0. Kind 1 returns whether the value
 * changed; the others return Unit.
 */
package unnamed;

import kotlin.Unit;

public final class SliderValueListener implements o62 {
    public final int kind;
    public final yq5 owner;

    public SliderValueListener(yq5 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object a(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        yq5 state = this.owner;

        switch (i) {
            case 0:
                rs2 size = (rs2) obj;
                // The size packs two 32-bit ints into one long, the high half going to k and the
                // low half to l; e.g. 0x0000000A00000014 gives 10 and 20.
                state.k.i((int) (size.a >> 32));
                state.l.i((int) (size.a & 4294967295L));
                return unit;
            case 1:
                float raw = ((Float) obj).floatValue();
                tk0 range = state.c;
                e74 current = state.d;
                float value = bs2.i(raw, range.a, range.b);
                int steps = state.a;
                boolean changed = false;
                if (steps > 0) {
                    int segments = steps + 1;
                    // If steps is Integer.MAX_VALUE, steps + 1 overflows to a negative number and
                    // snapping is skipped.
                    if (segments >= 0) {
                        // snap to the nearest tick
                        float minDistance = Float.POSITIVE_INFINITY;
                        float nearest = minDistance;
                        int tick = 0;
                        // Walks tick from 0 through segments inclusive, so steps + 2 candidates
                        // are tried; e.g. 4 steps give ticks 0 to 5 over 5 segments.
                        while (true) {
                            float candidate = py0.G(range.a, range.b, (float) tick / segments);
                            float distance = candidate - value;

                            // The test uses <=, so on a tie the later tick wins.
                            if (Math.abs(distance) <= minDistance) {
                                minDistance = Math.abs(distance);
                                nearest = candidate;
                            }

                            if (tick == segments) {
                                value = nearest;
                                break;
                            }

                            tick++;
                        }
                    }
                }

                // Exact float comparison: only a value different from current.h() reaches
                // onValueChange or state.c, and then onFinished.
                if (value != current.h()) {
                    if (value != current.h()) {
                        o62 onValueChange = state.e;
                        if (onValueChange != null) {
                            onValueChange.a(value);
                        } else {
                            // Without an onValueChange callback, the value is passed to state.c
                            // instead.
                            state.c(value);
                        }
                    }

                    Task onFinished = state.b;
                    if (onFinished != null) {
                        onFinished.invoke();
                    }
                    changed = true;
                }

                return changed;
            default:
                i14 event = (i14) obj;
                state.a(0.0f);
                state.o.b();
                return unit;
        }
    }
}
