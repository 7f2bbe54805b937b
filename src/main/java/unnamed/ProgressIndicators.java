/*
 * Builds small UI pieces from one repeated emission pattern and three shared constants:
 * surfaceColor backs the Chip, Tag and Pill boxes, and the two text styles go to g86.b text calls.
 * Chip, Tag and Pill each size a box and pass it with their content to SurfaceBox.
 * PercentIndicator, DurationDelta, FormattedValue and ToggleRow lay out their children directly,
 * and PercentIndicator ends with ProgressBar. Every function starts with e0 and its own key,
 * builds a change bitmask from composer checks, and runs its body or calls W depending on
 * composer.T. When composer.u() is non-null, it stores a restart object holding its arguments and
 * changed in d.
 */
package unnamed;

public abstract class ProgressIndicators {
    public static final long surfaceColor = di7.h(3424525854L);
    public static final d96 percentTextStyle = d96.a(PlayerStyles.o, PlayerStyles.colorWhite, 0L, null, null, 0L, 0L, null,
            16777214);
    public static final d96 suffixTextStyle = PlayerStyles.p;

    public static final void SurfaceBox(kp3 modifier, jo0 content, b82 composer, int changed) {
        composer.e0(-1026532068);
        int n;
        // Mask 6 is the modifier's pair and mask 48 is the content's pair. Each pair is filled
        // only when the caller left it at 0, and the higher value means composer.g or composer.i
        // returned true. For example, changed 0 with g true and i false gives n = 4 | 16 = 20.
        if ((changed & 6) == 0) {
            n = (composer.g(modifier) ? 4 : 2) | changed;
        } else {
            n = changed;
        }
        if ((changed & 48) == 0) {
            n |= composer.i(content) ? 32 : 16;
        }
        // For n = 20, 20 & 19 = 16, which is not 18, so the second argument is true.
        if (composer.T(n & 1, (n & 19) != 18)) {
            ih3 measurePolicy = z90.c(yj1.R, false);
            int compositeKeyHash = Long.hashCode(composer.T);
            g94 localMap = composer.m();
            kp3 materialized = bs2.J(composer, modifier);
            // The sequence m, J, g0, then l(h13.E0) or q0 depending on composer.S, then setters
            // variant11, variant10 and variant12, au5.e, and finally variant9, recurs in every
            // layout in this class in this same order.
            composer.g0();
            if (composer.S) {
                composer.l(h13.E0);
            } else {
                composer.q0();
            }
            au5.h(DisplayHelper.variant11, composer, measurePolicy);
            au5.h(DisplayHelper.variant10, composer, localMap);
            Integer num = compositeKeyHash;
            au5.h(DisplayHelper.variant12, composer, num);
            au5.e(composer);
            au5.h(DisplayHelper.variant9, composer, materialized);
            // Shifting right by 3 and masking with 14 moves the content pair from mask 48 into the
            // low pair content.j reads; n = 20 gives 2.
            content.j(composer, n >> 3 & 14);
            composer.q(true);
        } else {
            composer.W();
        }
        d05 scope = composer.u();
        if (scope != null) {
            // The restart keeps the caller's changed rather than n, along with tag 5.
            scope.d = new ModifierContentRestart(modifier, content, changed, 5);
        }
    }

    public static final void Chip(jo0 content, b82 composer, int changed) {
        composer.e0(-1039126831);
        // content is not checked here, so only the low two bits matter: changed & 3 equal to 2 is
        // the only case that makes the second argument false.
        if (composer.T(changed & 1, (changed & 3) != 2)) {
            // Chip's box uses 112 and 52 through vp5.m and vp5.e over surfaceColor, with 12 and 6
            // passed to qt2.I.
            kp3 materialized = dz6.h(vp5.e(vp5.m(Arrangement.INSTANCE, 112.0F), 52.0F), surfaceColor, r65.a());
            // Passing 48 fills SurfaceBox's content pair, so its composer.i(content) check is
            // skipped. Bits 6 stay clear, so the modifier is still checked there.
            SurfaceBox(qt2.I(materialized, 12.0F, 6.0F), content, composer, 48);
        } else {
            composer.W();
        }
        d05 scope = composer.u();
        if (scope != null) {
            // Chip uses tag 4, Tag uses 3 and Pill uses 2 in otherwise identical ContentRestart
            // calls.
            scope.d = new ContentRestart(content, changed, 4);
        }
    }

    public static final void PercentIndicator(jo0 content, float percent, b82 composer, int changed) {
        composer.e0(-844201363);
        // Unlike SurfaceBox, the percent check runs whatever changed already holds, and only the
        // 32/16 pair is added.
        int n = changed | (composer.d(percent) ? 32 : 16);
        if (composer.T(n & 1, (n & 19) != 18)) {
            // percent goes through bs2.i with bounds 0 and 1, then is multiplied by 100 and passed
            // to mg3.I. percentInt feeds only the label.
            int percentInt = mg3.I(bs2.i(percent, 0.0F, 1.0F) * 100.0F);
            Modifier2 companion = Arrangement.INSTANCE;
            kp3 materialized = vp5.c(companion, 1.0F);
            p60 horizontal = yj1.a0;
            cm0 policy = am0.a(dj6.d, horizontal, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.T);
            g94 localMap = composer.m();
            kp3 materialized2 = bs2.J(composer, materialized);
            composer.g0();
            boolean inserting = composer.S;
            zn2 factory = h13.E0;
            if (inserting) {
                composer.l(factory);
            } else {
                composer.q0();
            }
            mo0 setPolicy = DisplayHelper.variant11;
            au5.h(setPolicy, composer, policy);
            mo0 setLocalMap = DisplayHelper.variant10;
            au5.h(setLocalMap, composer, localMap);
            Integer num7 = compositeKeyHash;
            mo0 setHash = DisplayHelper.variant12;
            au5.h(setHash, composer, num7);
            au5.e(composer);
            mo0 setModifier = DisplayHelper.variant9;
            au5.h(setModifier, composer, materialized2);
            // A second, nested layout built from b75.a with dj6.e and yj1.X holds content, a 6
            // spacer and the label. It reuses the outer factory and setters, and HashUtil.r
            // replaces the separate Integer setter call.
            kp3 modifier = vp5.c(companion, 1.0F);
            c75 policy2 = b75.a(dj6.e, yj1.X, composer, 54);
            int compositeKeyHash2 = Long.hashCode(composer.T);
            g94 localMap2 = composer.m();
            kp3 materialized3 = bs2.J(composer, modifier);
            composer.g0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.q0();
            }
            au5.h(setPolicy, composer, policy2);
            au5.h(setLocalMap, composer, localMap2);
            HashUtil.r(compositeKeyHash2, composer, setHash, composer);
            au5.h(setModifier, composer, materialized3);
            // content.j gets the literal 6 rather than bits derived from n.
            content.j(composer, 6);
            lt5.a(composer, vp5.m(companion, 6.0F));
            // The label is percentInt followed by a percent sign, so 42 gives 42%.
            final String text = "" + percentInt + "%";
            g86.b(text, vp5.m(companion, 40.0F), 0L, 0L, null, 0L, new t46(3), 0L, 0, false, 0, 0, percentTextStyle,
                    composer, 48, 12582912, 130044);
            // One q(true) follows the label and a second follows ProgressBar, matching the two g0
            // calls above.
            composer.q(true);
            lt5.a(composer, vp5.e(companion, 6.0F));
            // This shift moves percent's 32/16 pair down to 4/2, so n = 32 gives 4. In
            // ProgressBar, (4 & 14) == 4 then makes keyChanged true.
            ProgressBar(percent, composer, n >> 3 & 14);
            composer.q(true);
        } else {
            composer.W();
        }
        d05 scope = composer.u();
        if (scope != null) {
            scope.d = new PercentIndicatorRestart(content, percent, changed);
        }
    }

    public static final void ProgressBar(float progress, b82 composer, int changed) {
        composer.e0(-1160998710);
        int n;
        if ((changed & 6) == 0) {
            n = (composer.d(progress) ? 4 : 2) | changed;
        } else {
            n = changed;
        }
        // For example, n = 2, from a false composer.d result with no caller bits, gives false
        // here, and W is called.
        if (composer.T(n & 1, (n & 3) != 2)) {
            long color = PlayerStyles.colorWhite;
            long color2 = di7.g(1728053247);
            kp3 materialized = vp5.j(Arrangement.INSTANCE, 88.0F, 10.0F);
            // keyChanged is true only when progress's pair holds 4. The non-short-circuit | still
            // calls composer.f(color) when keyChanged is already true.
            boolean keyChanged = (n & 14) == 4;
            boolean anyChanged = composer.f(color) | keyChanged;
            Object remembered = composer.Q();
            // A new ProgressBarDrawer holding progress and both colors is stored through n0 when
            // anything changed or Q yields ep0.a; otherwise the Q result is passed on as is.
            if (anyChanged || remembered == ep0.a) {
                ProgressBarDrawer drawFun = new ProgressBarDrawer(progress, color, color2);
                composer.n0(drawFun);
                remembered = drawFun;
            }
            // The drawer goes to pm0.b with the 88 by 10 sizes from vp5.j.
            pm0.b(materialized, (o62) remembered, composer, 6);
        } else {
            composer.W();
        }
        d05 scope = composer.u();
        if (scope != null) {
            scope.d = new ProgressBarRestart(progress, changed);
        }
    }

    public static final void ToggleRow(Target label, boolean checked, kp3 modifier, b82 composer, int changed) {
        composer.e0(-2026773807);
        // 0x180 marks the modifier parameter as defaulted
        int flags = changed | (composer.g(label) ? 4 : 2) | (composer.h(checked) ? 32 : 16) | 384;
        kp3 usedModifier;
        // Worked example: with composer.g(label) and composer.h(checked) both false and changed 0,
        // flags is 2 | 16 | 384 = 402, and 402 & 147 = 146, so the second argument is false. A
        // true from either check sets 4 or 32 instead, which fall outside 147, so the result
        // differs from 146 and the body runs.
        if (composer.T(flags & 1, (flags & 147) != 146)) {
            qu1 fillMax = vp5.c;
            ih3 measurePolicy = z90.c(yj1.N, false);
            int compositeKeyHash = Long.hashCode(composer.T);
            g94 localMap = composer.m();
            kp3 materialized2 = bs2.J(composer, fillMax);
            composer.g0();
            if (composer.S) {
                composer.l(h13.E0);
            } else {
                composer.q0();
            }
            au5.h(DisplayHelper.variant11, composer, measurePolicy);
            au5.h(DisplayHelper.variant10, composer, localMap);
            Integer num = compositeKeyHash;
            au5.h(DisplayHelper.variant12, composer, num);
            au5.e(composer);
            au5.h(DisplayHelper.variant9, composer, materialized2);
            yj1 boxScope = yj1.f0;
            r60 vertical = yj1.O;
            Modifier2 companion = Arrangement.INSTANCE;
            kp3 modifier2 = qt2.L(boxScope.y(companion, vertical), 0.0F, 40.0F, 0.0F, 0.0F, 13);
            en1 enter = zm1.b(bq7.U(80, 6, null), 2);
            tf6 scaleSpec = bq7.U(100, 6, null);
            long origin = kd6.b;
            // Shifting flags right by 3 and masking with 14 moves checked's pair down; flags
            // holding 32 gives 4. The enter spec joins an 80 zm1.b spec with an l95 built from
            // 0.96 and a 100 spec.
            qp3.k(checked, modifier2, enter.a(new en1(new yd6(null, null, null, new l95(0.96F, origin, scaleSpec), null, 119))),
                    zm1.c(bq7.U(80, 6, null), 2), null, q90.e0(987631279, new ToggleRowContent(7, label), composer),
                    composer, (flags >> 3 & 14) | 200064, 16);
            composer.q(true);
            // After composing, the restart gets Arrangement.INSTANCE as the modifier. After skipping, it gets the
            // caller's modifier.
            usedModifier = companion;
        } else {
            composer.W();
            usedModifier = modifier;
        }
        d05 scope = composer.u();
        if (scope != null) {
            // changed is stored as received, without the 384 added locally.
            scope.d = new ToggleRowRestart(label, checked, usedModifier, changed, 0);
        }
    }

    public static final void Tag(jo0 content, b82 composer, int changed) {
        composer.e0(1743841121);
        if (composer.T(changed & 1, (changed & 3) != 2)) {
            // Tag repeats Chip's build with 120 and 46, and with 10 and 5 passed to qt2.I.
            kp3 materialized = dz6.h(vp5.e(vp5.m(Arrangement.INSTANCE, 120.0F), 46.0F), surfaceColor, r65.a());
            SurfaceBox(qt2.I(materialized, 10.0F, 5.0F), content, composer, 48);
        } else {
            composer.W();
        }
        d05 scope = composer.u();
        if (scope != null) {
            scope.d = new ContentRestart(content, changed, 3);
        }
    }

    public static final void DurationDelta(long current, long delta, long bufferedPosition, b82 composer, int changed) {
        DisplayHelper icons = DisplayHelper.variant19;
        composer.e0(-1786118946);
        // Each long gets its own pair, 4/2, 32/16 and 256/128, and the higher value records a true
        // result from composer.f.
        int n = changed | (composer.f(current) ? 4 : 2) | (composer.f(delta) ? 32 : 16)
                | (composer.f(bufferedPosition) ? 256 : 128);
        if (composer.T(n & 1, (n & 147) != 146)) {
            // forward is 1 for any delta of 0 or more and selects icons.y; a negative delta
            // selects icons.J.
            int forward = delta >= 0L ? 1 : 0;
            // Long division truncates toward zero, so -1500 gives -1 and -999 gives 0. sign is +
            // only for deltaS >= 0, so a delta of -999 takes the icons.J branch yet still gets +.
            long deltaS = delta / 1000L;
            String sign;
            if (deltaS >= 0L) {
                sign = "+";
            } else {
                sign = "";
            }
            Modifier2 companion = Arrangement.INSTANCE;
            kp3 materialized = vp5.c(companion, 1.0F);
            c75 policy = b75.a(dj6.e, yj1.X, composer, 54);
            int compositeKeyHash = Long.hashCode(composer.T);
            g94 localMap = composer.m();
            kp3 materialized2 = bs2.J(composer, materialized);
            composer.g0();
            boolean inserting = composer.S;
            zn2 factory = h13.E0;
            if (inserting) {
                composer.l(factory);
            } else {
                composer.q0();
            }
            mo0 setPolicy = DisplayHelper.variant11;
            au5.h(setPolicy, composer, policy);
            mo0 setLocalMap = DisplayHelper.variant10;
            au5.h(setLocalMap, composer, localMap);
            Integer num = compositeKeyHash;
            mo0 setHash = DisplayHelper.variant12;
            au5.h(setHash, composer, num);
            au5.e(composer);
            mo0 setModifier = DisplayHelper.variant9;
            au5.h(setModifier, composer, materialized2);
            if (forward != 0) {
                composer.c0(-821497853);
                icons.y(null, 22.0F, PlayerStyles.colorWhite, composer, 3120);
                composer.q(false);
            } else {
                composer.c0(-821399800);
                icons.J(null, 22.0F, PlayerStyles.colorWhite, composer, 3120);
                composer.q(false);
            }
            lt5.a(composer, vp5.m(companion, 6.0F));
            p60 center = yj1.a0;
            cm0 policy2 = am0.a(dj6.d, center, composer, 48);
            int compositeKeyHash2 = Long.hashCode(composer.T);
            g94 localMap2 = composer.m();
            kp3 materialized3 = bs2.J(composer, companion);
            composer.g0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.q0();
            }
            au5.h(setPolicy, composer, policy2);
            au5.h(setLocalMap, composer, localMap2);
            HashUtil.r(compositeKeyHash2, composer, setHash, composer);
            au5.h(setModifier, composer, materialized3);
            // The first text uses only current and bufferedPosition; the second is built from
            // deltaS, sign and s and is shown in suffixTextStyle.
            g86.b(EngineSettings.f(current, bufferedPosition), vp5.m(companion, 62.0F), 0L, 0L, null, 0L, new t46(3), 0L, 0,
                    false, 0, 0, percentTextStyle, composer, 48, 12582912, 130044);
            g86.b(FloatHashing.h(deltaS, sign, "s"), vp5.m(companion, 62.0F), 0L, 0L, null, 0L, new t46(3), 0L, 0, false, 0,
                    0, suffixTextStyle, composer, 48, 12582912, 130044);
            // Two q(true) calls match the two g0 calls: first the inner column, then the outer
            // row.
            composer.q(true);
            composer.q(true);
        } else {
            composer.W();
        }
        d05 scope = composer.u();
        if (scope != null) {
            scope.d = new DurationDeltaRestart(current, delta, bufferedPosition, changed);
        }
    }

    public static final void Pill(jo0 content, b82 composer, int changed) {
        composer.e0(-149117740);
        if (composer.T(changed & 1, (changed & 3) != 2)) {
            // Pill repeats the build with 104 and 42, and passes 10, 0 and 2 to qt2.J instead of
            // using qt2.I.
            kp3 materialized = dz6.h(vp5.e(vp5.m(Arrangement.INSTANCE, 104.0F), 42.0F), surfaceColor, r65.a());
            SurfaceBox(qt2.J(materialized, 10.0F, 0.0F, 2), content, composer, 48);
        } else {
            composer.W();
        }
        d05 scope = composer.u();
        if (scope != null) {
            scope.d = new ContentRestart(content, changed, 2);
        }
    }

    public static final void FormattedValue(double value, b82 composer, int changed) {
        composer.e0(-1700651168);
        // composer.c(value) sets the 4/2 pair for the double, and the body runs unless n & 3
        // equals 2.
        int n = changed | (composer.c(value) ? 4 : 2);
        if (composer.T(n & 1, (n & 3) != 2)) {
            Modifier2 companion = Arrangement.INSTANCE;
            kp3 materialized = vp5.c(companion, 1.0F);
            c75 policy = b75.a(dj6.e, yj1.X, composer, 54);
            int compositeKeyHash = Long.hashCode(composer.T);
            g94 localMap = composer.m();
            kp3 materialized2 = bs2.J(composer, materialized);
            composer.g0();
            if (composer.S) {
                composer.l(h13.E0);
            } else {
                composer.q0();
            }
            au5.h(DisplayHelper.variant11, composer, policy);
            au5.h(DisplayHelper.variant10, composer, localMap);
            Integer num4 = compositeKeyHash;
            au5.h(DisplayHelper.variant12, composer, num4);
            au5.e(composer);
            au5.h(DisplayHelper.variant9, composer, materialized2);
            // The icon and an 8 spacer come before the text that SpeedFormatter.a(value) produces
            // in percentTextStyle.
            DisplayHelper.variant19.drawMenuIcon(null, PlayerStyles.colorWhite, composer, 3120);
            lt5.a(composer, vp5.m(companion, 8.0F));
            g86.b(SpeedFormatter.a(value), vp5.m(companion, 48.0F), 0L, 0L, null, 0L, new t46(3), 0L, 0, false, 0, 0,
                    percentTextStyle, composer, 48, 12582912, 130044);
            composer.q(true);
        } else {
            composer.W();
        }
        d05 scope = composer.u();
        if (scope != null) {
            // value and the caller's changed are kept for the restart, not n.
            scope.d = new FormattedValueRestart(value, changed);
        }
    }
}
