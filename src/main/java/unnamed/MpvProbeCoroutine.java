/*
 * Probes libmpv capabilities by creating a throwaway MPVLib with user config, scripts and audio
 * and video output disabled, initialising it and reading two version properties. It sets
 * MpvCapabilities.androidHdr from one and returns the other as a Boolean, destroying the instance
 * on every exit path. invoke builds a fresh coroutine through create and runs the body directly
 * with Unit.
 */
package unnamed;

import android.content.Context;

import dev.jdtech.mpv.MPVLib;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MpvProbeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invokeSuspend(final Object result) {
        final CoroutineScope scope = (CoroutineScope) this.result;
        final Object currentResult = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failed Result.
        ResultKt.throwOnFailure(result);
        boolean hdr10EnabledMpv = false;
        MPVLib mPVLibCreate = null;
        try {
            // A null instance from create skips every option and init call; both property reads
            // then yield null and both flags end up false.
            mPVLibCreate = MPVLib.Companion.create(this.context);
            if (mPVLibCreate != null) {
                MpvResults.check(mPVLibCreate.setOptionString("config", "no"));
            }
            if (mPVLibCreate != null) {
                MpvResults.check(mPVLibCreate.setOptionString("scripts", ""));
            }
            if (mPVLibCreate != null) {
                MpvResults.check(mPVLibCreate.setOptionString("vo", "null"));
            }
            if (mPVLibCreate != null) {
                MpvResults.check(mPVLibCreate.setOptionString("ao", "null"));
            }
            // init runs after the options so they take effect at startup.
            if (mPVLibCreate != null) {
                mPVLibCreate.init();
            }
            final MpvCapabilities capabilities = MpvCapabilities.INSTANCE;
            // A property counts as supported only when it reads exactly "1"; a missing property,
            // any other value or a null instance gives false.
            MpvCapabilities.androidHdr = Equality.areEqual(mPVLibCreate != null ? mPVLibCreate.getPropertyString("capy-android-hdr-version") : null, "1");
            hdr10EnabledMpv = Equality.areEqual(mPVLibCreate != null ? mPVLibCreate.getPropertyString("capy-preload-version") : null, "1");
        } catch (final Exception e) {
            // A failed probe only means the features stay off.
            if (mPVLibCreate != null) {
                try {
                    mPVLibCreate.destroy();
                } catch (final Throwable e1) {
                    new Result.Failure(e1);
                }
            }
            // hdr10EnabledMpv is assigned last in the try, so any caught Exception or
            // LinkageError, such as a failed native library load, returns false here after
            // cleanup.
            return hdr10EnabledMpv;
        } catch (final LinkageError e) {
            if (mPVLibCreate != null) {
                try {
                    mPVLibCreate.destroy();
                } catch (final Throwable e1) {
                    new Result.Failure(e1);
                }
            }
            return hdr10EnabledMpv;
        } catch (final Throwable e) {
            if (mPVLibCreate != null) {
                try {
                    mPVLibCreate.destroy();
                } catch (final Throwable e1) {
                    new Result.Failure(e1);
                }
            }
            // Other Throwables, including Errors, propagate after the instance is destroyed.
            throw e;
        }
        if (mPVLibCreate != null) {
            try {
                // A failure while destroying is swallowed and does not change the returned value.
                mPVLibCreate.destroy();
            } catch (final Throwable e) {
                new Result.Failure(e);
            }
        }
        return hdr10EnabledMpv;
    }

    @Override
    public final Object invoke(final Object p, final Object cFlowProducer) {
        return ((MpvProbeCoroutine) this.create((CoroutineScope) p, (Continuation) cFlowProducer)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(final Object result, final Continuation continuation) {
        final MpvProbeCoroutine coroutine = new MpvProbeCoroutine(this.context, continuation);
        coroutine.result = result;
        return coroutine;
    }

    public MpvProbeCoroutine(final Context context, final Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }
    
public Object result;
public final Context context;
}
