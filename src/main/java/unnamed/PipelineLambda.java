/*
 * Runs one of two two-argument bodies, chosen by kind. Kind 0 forwards its six captured values,
 * the ab2 and wz0.R(7) to pg.b, and ignores the value of param2. Kind 1 builds a modifier and an
 * mv0 that is cached in the ab2. The mv0 is rebuilt only when any captured input reports a change,
 * and both are passed to s47.b.
 */
package unnamed;

import java.util.Map;
import kotlin.Unit;

public final class PipelineLambda implements ca2 {

    /**
     * Holds 0 or 1. Any value other than 0 runs the second body.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final Object fourth;
    public final Object fifth;

    /**
     * Builds kind 0. The flags argument is not stored.
     */
    public PipelineLambda(pp0 content, m92 uiState, tt3 modifier, boolean paddingValues, oq3 onNavigateBack, ra4 onNavigateToMediaPicker, int flags) {
        kind = 0;
        this.first = content;
        this.second = uiState;
        this.third = modifier;
        this.flag = paddingValues;
        this.fourth = onNavigateBack;
        this.fifth = onNavigateToMediaPicker;
    }

    @Override
    public final Object k(Object param1, Object param2) {
        switch (this.kind) {
            case 0: {
                pp0 userSettingsRepository = (pp0) this.first;
                m92 uiState = (m92) this.second;
                tt3 modifier = (tt3) this.third;
                boolean paddingValues = this.flag;
                oq3 onNavigateBack = (oq3) this.fourth;
                ra4 onNavigateToMediaPicker = (ra4) this.fifth;

                ab2 ab = (ab2) param1;
                ((Integer) param2).getClass();
                int _int = wz0.R(7);
                pg.b(userSettingsRepository, uiState, modifier, paddingValues, onNavigateBack, onNavigateToMediaPicker, ab, _int);
                return Unit.INSTANCE;
            }
            default: {
                Map languages = (Map) this.first;
                sv3 selectedLanguage = (sv3) this.second;
                o92 onLanguageChange = (o92) this.third;
                boolean enabled = this.flag;
                h66 onEnabledChange = (h66) this.fourth;
                uz3 onResetToDefault = (uz3) this.fifth;

                ab2 ab = (ab2) param1;
                int flag = (Integer) param2;
                // The body runs only when ab.T accepts the low bit of flag and whether the low two
                // bits differ from 2; otherwise ab.W() runs. For example, flag 3 calls T(1, true).
                int unchecked = (ab.T(flag & 1, (flag & 3) != 2) ? 1 : 0);
                if (unchecked != 0) {
                    me5 scopeRestartableComposable = new me5(15);
                    tt3 modifier2 = ui5.b(qt3.s, false, scopeRestartableComposable);
                    // Uses the non-short-circuit | so that all six checks run every time. With ||,
                    // the checks after the first true one would be skipped. selectedLanguage is
                    // compared by its ordinal.
                    boolean state = ab.g(languages) | ab.e(selectedLanguage.ordinal()) | ab.g(onLanguageChange) | ab.h(enabled) | ab.g(onEnabledChange) | ab.g(onResetToDefault);
                    Object result = ab.Q();
                    // Rebuilds the mv0 when any input changed or nothing is cached yet, and stores
                    // it with n0 so the next run can reuse it.
                    if (state || result == kq0.a) {
                        mv0 mv0 = new mv0(languages, selectedLanguage, onLanguageChange, enabled, onEnabledChange, onResetToDefault);
                        ab.n0(mv0);
                        result = mv0;
                    }
                    s47.b(modifier2, null, null, null, null, null, false, null, (o92) result, ab, 6, 510);
                } else {
                    ab.W();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds kind 1.
     */
    public PipelineLambda(Map languages, sv3 value, o92 onChange, boolean enabled, h66 onEnabledChange, uz3 onResetToDefault) {
        kind = 1;
        this.first = languages;
        this.second = value;
        this.third = onChange;
        this.flag = enabled;
        this.fourth = onEnabledChange;
        this.fifth = onResetToDefault;
    }

}
