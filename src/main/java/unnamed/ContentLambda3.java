/*
 * Function object that holds eight values and renders a row by passing them to wn0.j along with a
 * composer. The constructor that ran fixes the arity field, and arity picks the path in k. On
 * arity 0 the change flags are checked first and the call may be skipped. On any other arity wn0.j
 * is always called, with a value from wz0.R(1) as its last argument.
 */
package unnamed;

import kotlin.Unit;

public final class ContentLambda3 implements ca2 {
    /**
     * Set to 0 by the eight-argument constructor and to 1 by the nine-argument one; k treats every
     * value other than 0 the same way as 1.
     */
    public final int arity;

    public final boolean showDivider;
    public final ThumbnailService style;
    public final String primaryText;
    public final String secondaryText;
    public final String label;
    public final String tertiaryText;
    public final Integer count;
    public final o92 callback;


    public ContentLambda3(boolean showDivider, ThumbnailService style, String primaryText, String secondaryText, String label, String tertiaryText, Integer count, o92 callback) {
        this.arity = 0;

        this.showDivider = showDivider;
        this.style = style;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.label = label;
        this.tertiaryText = tertiaryText;
        this.count = count;
        this.callback = callback;
    }


    /**
     * The trailing int is never stored; its only effect is to select arity 1.
     */
    public ContentLambda3(boolean showDivider, ThumbnailService style, String primaryText, String secondaryText, String label, String tertiaryText, Integer count, o92 callback, int dummy) {
        this.arity = 1;

        this.showDivider = showDivider;
        this.style = style;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.label = label;
        this.tertiaryText = tertiaryText;
        this.count = count;
        this.callback = callback;
    }


    @Override
    public final Object k(Object p1, Object p2) {
        int variant = this.arity;


        switch(variant) {
            default: {
                // The second argument is only cast and unboxed, not read, so a non-Integer value
                // still throws ClassCastException here.
                ab2 composer = (ab2) p1;
                ((Integer) p2).intValue();

                        wn0.j(
                        this.showDivider, this.style, this.primaryText, this.secondaryText, this.label,
                        this.tertiaryText, this.count, this.callback, composer, wz0.R(1)
                        );



                Unit unit = Unit.INSTANCE;
                return unit;
            }


            case 0: {
                ab2 composer = (ab2) p1;
                int changed = (Integer) p2;
                // T receives bit 0 of changed and whether bits 0–1 differ from 2; for example,
                // changed = 2 gives (0, false). When T returns false, W runs instead of the render
                // call.
                if (composer.T(changed & 1, (changed & 3) != 2)) {

                            wn0.j(
                            this.showDivider, this.style, this.primaryText, this.secondaryText, this.label,
                            this.tertiaryText, this.count, this.callback, composer, 0
                            );



                } else {
                    composer.W();
                }

                Unit unit = Unit.INSTANCE;
                return unit;
            }
        }
    }



}
