package unnamed

import android.hardware.display.DisplayManager
import com.renvorio.capyplayer.nativeplayer.activity.MpvActivity

/** kind 0: the player page re-picks its refresh rate; kind 1: the mpv page resyncs its display state. */
class DisplayChangeListener(private val activity: BasePlayerActivity, private val kind: Int) : DisplayManager.DisplayListener {
    override fun onDisplayAdded(displayId: Int) = Unit

    override fun onDisplayRemoved(displayId: Int) = Unit

    override fun onDisplayChanged(displayId: Int) {
        if (kind == 0) activity.applyBestRefreshRate() else (activity as MpvActivity).applyDisplayState()
    }
}
