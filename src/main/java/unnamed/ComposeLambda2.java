/*
 * Runs one of three two-argument bodies, chosen by kind, which each constructor fixes. Each
 * constructor stores its five captured values in the shared Object fields first to fifth, and k
 * casts them back in the matching case. Kinds 0 and 2 take an ab2 and an Integer flag. Kind 1
 * takes two Long values and forwards them to a seek callback and to bn5.i. Every case returns
 * Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

public final class ComposeLambda2 implements ca2 {

    /**
     * Holds 0, 1 or 2. The switch in k sends any value other than 0 and 1 to the last case.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Builds kind 0. The arguments fill first through fifth in parameter order.
     */
    public ComposeLambda2(tt3 modifier, uz3 state, pp0 userSettingsRepository, l60 scopedScope, m92 onClick) {
        kind = 0;
        this.first = modifier;
        this.second = state;
        this.third = userSettingsRepository;
        this.fourth = scopedScope;
        this.fifth = onClick;
    }

    @Override
    public final Object k(Object param1, Object param2) {
        switch (this.kind) {
            case 0: {
                tt3 modifier = (tt3) this.first;
                uz3 state = (uz3) this.second;
                pp0 userSettingsRepository = (pp0) this.third;
                l60 scopedScope = (l60) this.fourth;
                m92 onClick = (m92) this.fifth;

                ab2 ab = (ab2) param1;
                int flag = (Integer) param2;
                // The body runs only when ab.T accepts the low bit of flag and whether the low two
                // bits differ from 2; otherwise ab.W() runs instead. For example, flag 2 calls
                // T(0, false).
                int unchecked = (ab.T(flag & 1, (flag & 3) != 2) ? 1 : 0);
                if (unchecked != 0) {
                    // Reuses the value cached in ab. Only when Q returns the kq0.a marker is a new
                    // ui over state built and stored with n0, so later runs get the same object
                    // back.
                    Object result = ab.Q();
                    if (result == kq0.a) {
                        result = new ui(state, 4);
                        ab.n0(result);
                    }
                    tt3 modifier1 = p51.b0(modifier, (o92) result);
                    jl3 mainVPGtFactor = sa0.c(qm1.M, true);
                    // Hashes the long field ab.T, not the method of the same name. The result is
                    // stored under ug2.V below.
                    int i = Long.hashCode(ab.T);
                    sd4 sd = ab.m();
                    tt3 tt2 = ak5.S(ab, modifier1);
                    eq0.d.getClass();
                    // The steps from g0 to q(true) run in a fixed sequence: ab.S picks l(y43.D0)
                    // or q0, the hu5 calls store the factor, sd, the hash and tt2, and the two
                    // child calls run before q(true).
                    ab.g0();
                    if (ab.S) {
                        ab.l(y43.D0);
                    } else {
                        ab.q0();
                    }
                    hu5.f(ug2.U, ab, mainVPGtFactor);
                    hu5.f(ug2.T, ab, sd);
                    hu5.f(ug2.V, ab, Integer.valueOf(i));
                    hu5.d(ab);
                    hu5.f(ug2.S, ab, tt2);
                    userSettingsRepository.k(ab, 0);
                    scopedScope.b(onClick, ab, 6);
                    ab.q(true);
                } else {
                    ab.W();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                uz3 onSeek = (uz3) this.second;
                uz3 position = (uz3) this.first;
                uz3 duration = (uz3) this.third;
                uz3 state = (uz3) this.fourth;
                pb4 focusRequester = (pb4) this.fifth;

                Long boxed = (Long) param1;
                long a = boxed;
                long c = (Long) param2;
                ((o92) onSeek.getValue()).a(boxed);
                bn5.i(duration, state, focusRequester, new xb2(a, c, ((Number) ((m92) position.getValue()).b()).longValue()));
                return Unit.INSTANCE;
            }
            default: {
                String mediaUri = (String) this.first;
                y56 context2 = (y56) this.second;
                o92 thumbnailSource = (o92) this.third;
                o92 position = (o92) this.fourth;
                m92 onPlay = (m92) this.fifth;

                ab2 ab = (ab2) param1;
                ((Integer) param2).getClass();
                ju4.f(mediaUri, context2, thumbnailSource, position, onPlay, ab, wz0.R(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds kind 1. Note the swap: onSeek goes into second and position into first, and case 1
     * reads them back the same way.
     */
    public ComposeLambda2(uz3 onSeek, uz3 position, uz3 duration, uz3 state, pb4 focusRequester) {
        kind = 1;
        this.second = onSeek;
        this.first = position;
        this.third = duration;
        this.fourth = state;
        this.fifth = focusRequester;
    }

    /**
     * Builds kind 2. The flags argument is not stored.
     */
    public ComposeLambda2(String mediaUri, y56 context, o92 thumbnailSource, o92 position, m92 onPlay, int flags) {
        kind = 2;
        this.first = mediaUri;
        this.second = context;
        this.third = thumbnailSource;
        this.fourth = position;
        this.fifth = onPlay;
    }

}
