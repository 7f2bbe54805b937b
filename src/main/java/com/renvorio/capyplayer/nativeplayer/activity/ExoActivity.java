/*
 * Provides the built-in player page for the Exo kernel. The base activity gets its playback core
 * from createPlayerCore, which builds it on the application context, and reads a kernel type that
 * is fixed at EXO.
 */
package com.renvorio.capyplayer.nativeplayer.activity;

import android.content.Context;

import java.util.Objects;

import unnamed.BasePlayerActivity;
import unnamed.ExoKernel;
import unnamed.KernelType;
import unnamed.PlaybackController;

/**
 * Exo 内核的内置播放页，内核固定为 {@link KernelType#EXO}。
 */
public final class ExoActivity extends BasePlayerActivity {

    public final KernelType kernelType = KernelType.EXO;

    @Override
    public final PlaybackController createPlayerCore() {
        final Context context = Objects.requireNonNull(getApplicationContext());
        return new ExoKernel(context);
    }

    @Override
    public final KernelType getKernel() {
        return kernelType;
    }
}
