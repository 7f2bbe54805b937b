package unnamed

import android.content.Context
import android.widget.FrameLayout
import androidx.media3.common.text.Cue
import androidx.media3.ui.SubtitleView

/** The media3 kernel's text subtitle sink: draws the cues it is shown, and tells its listener when its size changes. */
class SubtitleOverlayView(context: Context) : FrameLayout(context) {
    @JvmField val subtitleView = SubtitleView(context)
    @JvmField var listener: (() -> Unit)? = null

    init {
        addView(subtitleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun showCues(cues: List<Any?>) {
        @Suppress("UNCHECKED_CAST")
        subtitleView.setCues(cues as List<Cue>)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        listener?.invoke()
    }
}
