/*
 * Implements o92's single method as one of three mappings, chosen by kind. Kind 0 updates a sticky
 * boolean on an h65 from an item's state and orientation. Kind 1 packs the scale and a value from
 * mc1 into one long. Any other kind advances a jj6 from a frame time. The two-argument constructor
 * always picks the frame-time mapping.
 */
package unnamed;

import kotlin.Unit;

public final class DragMapper implements o92 {
    // Selects which of the three mappings this instance performs.
    public final int kind;
    public final float scale;
    public final Object target;

    public DragMapper(final jj6 animation, final float scale) {
        this.kind = 2;
        this.target = animation;
        this.scale = scale;
    }

    public DragMapper(final float scale, final Object target, final int kind) {
        this.kind = kind;
        this.scale = scale;
        this.target = target;
    }

    @Override
    public Object a(Object value) {
        switch (this.kind) {
            case 0: {
                h65 flag = (h65)this.target;
                ui1 item = (ui1)value;
                boolean waiting = ex2.f(item.K(), "waiting");
                boolean withinRange = false;
                if (item.R() != null) {
                    b94 orientation = item.R();
                    vi1 defaults = wi1.a;
                    float angle = this.scale;
                    // A Horizontal orientation accepts a scale of at most 30, and any other
                    // orientation accepts a scale above 30 up to 90. For example, 45 matches only
                    // a non-horizontal item, while 20 matches only a horizontal one.
                    if (orientation == b94.Horizontal ? angle <= 30.0F : angle > 30.0F && angle <= 90.0F) {
                        withinRange = true;
                    } else {
                        withinRange = false;
                    }
                }

                boolean matched = false;
                // flag.s never goes back to false once set, so after the first match every later
                // call returns false whatever the item is.
                if (flag.s || waiting && withinRange) {
                    matched = true;
                }

                flag.s = matched;
                return !matched;
            }
            case 1: {
                mc1 density = (mc1)this.target;
                // Packs the scale as the high half and the converted offset as the low half.
                long packed = density.o0(-66.0F) & 0xffffffffL | (long)(int)this.scale << 32;
                // The (int) cast drops the fraction, so a scale of 2.7 puts 2 in the high 32 bits.
                // The mask keeps the low 32 bits of o0's result, so a sign-extended negative value
                // cannot overwrite the high half.
                return new xv2(packed);
            }
            default: {
                jj6 animation = (jj6)this.target;
                long frameTime = (Long)value;
                if (animation.g()) {
                    return Unit.INSTANCE;
                } else {
                    pb4 startTime = animation.h;
                    // Long.MIN_VALUE marks a start time that has not been set. The first frame
                    // records its own time as the start and sets the animation's flag to true.
                    if (startTime.h() == Long.MIN_VALUE) {
                        startTime.i(frameTime);
                        animation.a.a.setValue(true);
                    }

                    // This turns the absolute frame time into the time elapsed since the recorded
                    // start.
                    frameTime -= startTime.h();
                    boolean finished = false;
                    // A zero scale skips the division and marks the animation finished. Otherwise
                    // the elapsed time is divided, so 1000 with a scale of 2 passes 500.0 to
                    // jk3.m0.
                    if (this.scale == 0.0F) {
                        finished = true;
                    } else {
                        frameTime = jk3.m0((double)frameTime / (double)this.scale);
                    }

                    // Only when animation.b is null is the scaled time also stored into
                    // animation.g.
                    if (animation.b == null) {
                        animation.g.i(frameTime);
                    }

                    animation.h(frameTime, finished);
                    return Unit.INSTANCE;
                }
            }
        }
    }
}
