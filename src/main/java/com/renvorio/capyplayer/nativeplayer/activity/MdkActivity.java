/*
 * Provides the built-in player page for the MDK kernel, giving the base activity an MdkPlayerCore
 * and a kernel type fixed at MDK.
 */
package com.renvorio.capyplayer.nativeplayer.activity;

import com.renvorio.capyplayer.nativeplayer.kernel.MdkPlayerCore;

import unnamed.BasePlayerActivity;
import unnamed.KernelType;
import unnamed.PlaybackController;

/**
 * MDK 内核的内置播放页，内核固定为 {@link KernelType#MDK}。
 */
public final class MdkActivity extends BasePlayerActivity {

    public final KernelType kernelType = KernelType.MDK;

    @Override
    public final PlaybackController createPlayerCore() {
        // The core is given the activity itself, not the application context.
        return new MdkPlayerCore(this);
    }

    @Override
    public final KernelType getKernel() {
        return kernelType;
    }
}
