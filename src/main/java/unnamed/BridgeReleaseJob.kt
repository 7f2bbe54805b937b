package unnamed

import com.renvorio.capyplayer.nativeplayer.kernel.MdkBridge

/** Releases an MDK bridge off the playback thread; dispose() joins it. */
class BridgeReleaseJob private constructor(bridge: MdkBridge) {
    private val thread = Thread({ bridge.release() }, "MdkBridge-release")

    fun join() = thread.join()

    companion object {
        fun start(bridge: MdkBridge): BridgeReleaseJob = BridgeReleaseJob(bridge).also { it.thread.start() }
    }
}
