/*
 * Paint subclass whose variant chooses how alpha and text locales are applied. The no-argument and
 * PorterDuff.Mode constructors both use variant 0, and the Mode one also turns on anti-aliasing
 * and installs a PorterDuffXfermode.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public final class PorterDuffPaint extends Paint {
    public final int variant;

    public PorterDuffPaint() {
        super();
        this.variant = 0;
    }

    @Override
    public void setAlpha(int i) {
        switch (variant) {
            case 0:
                if (Build.VERSION.SDK_INT < 30) {
                    // Below API 30, variant 0 writes the clamped alpha into the top byte of the
                    // color and keeps RGB with the 0xFFFFFF mask: a clamped 0x80 on 0xFF102030
                    // gives 0x80102030.
                    setColor((MathUtils.clampAlpha(i) << 24) | (getColor() & 16777215));
                    return;
                } else {
                    super.setAlpha(MathUtils.clampAlpha(i));
                    return;
                }
            default:
                super.setAlpha(i);
                return;
        }
    }

    private final void applyLocaleList(LocaleList localeList) {
    }

    @Override
    public void setTextLocales(LocaleList localeList) {
        switch (variant) {
            // Variant 0 ignores locale changes entirely.
            case 0:
                break;
            default:
                super.setTextLocales(localeList);
                break;
        }
    }

    public PorterDuffPaint(int flags, int variant) {
        super(flags);
        this.variant = variant;
    }

    public PorterDuffPaint(PorterDuff.Mode mode) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        super(1);
        this.variant = 0;
        setXfermode(new PorterDuffXfermode(mode));
    }
}
