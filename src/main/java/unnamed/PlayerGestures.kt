package unnamed

import android.media.AudioManager
import android.view.ViewConfiguration
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.State
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.hypot

// What the gesture coroutine reads: the long-press state, the kernel's state, and the states of
// the indicator shown (GestureHandler: its content, or the brightness controller), of its hide
// timer (ActionFunction1) and the scope (GestureCallbacks) it runs in.
typealias GestureConfig = PlayerContext
typealias PlayerState = PlaybackState
typealias GestureHandler = Any?
typealias ActionFunction1 = Any?
typealias GestureCallbacks = kotlinx.coroutines.CoroutineScope
typealias SeekHandler = ActionFunction2

val PlaybackState.ready: Boolean
    get() = isReady

enum class SwipeAxis { HORIZONTAL, VERTICAL }

enum class GestureHint { BRIGHTNESS_LEFT, VOLUME_RIGHT }

/** A drag past the touch slop: the axis it took and how far it went, packed as floats (x high). */
class SwipeStart(@JvmField val orientation: SwipeAxis, @JvmField val offset: Long)

/** The indicator a gesture shows: what changes (seek, brightness, volume, speed) and its value. */
class GestureIndicator(@JvmField val kind: String, @JvmField val value: Any)

/** Shows an indicator and hides it a second after the last change. */
fun showIndicator(indicator: MutableState<Any?>, hideJob: MutableState<Any?>, scope: GestureCallbacks, content: GestureIndicator) {
    indicator.value = content
    (hideJob.value as Job?)?.cancel()
    hideJob.value = scope.launch {
        delay(1000L)
        indicator.value = null
    }
}

private fun x(packed: Long) = Float.fromBits((packed shr 32).toInt())
private fun y(packed: Long) = Float.fromBits(packed.toInt())

/** A held long press's speed step: the speed's indicator, when the settings show it. */
class SeekAction(
    @Suppress("unused") private val volume: State<VolumeControl>,
    private val settings: State<PlayerGestureSettings>,
    private val indicator: State<GestureHandler>,
    private val hideJob: State<ActionFunction1>,
    private val scope: GestureCallbacks,
) {
    fun invoke(speed: Double) {
        @Suppress("UNCHECKED_CAST")
        if (settings.value.showLongPressSpeed) showIndicator(indicator as MutableState<Any?>, hideJob as MutableState<Any?>, scope, GestureIndicator("speed", speed))
    }
}

/** A brightness or volume change's indicator (kind 17): the level in percent. */
class ControllerAction(
    private val indicator: State<GestureHandler>,
    private val hideJob: State<ActionFunction1>,
    private val scope: GestureCallbacks,
    private val kind: Int,
) : ActionFunction2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(level: Any?): Any? {
        showIndicator(indicator as MutableState<Any?>, hideJob as MutableState<Any?>, scope, level as GestureIndicator)
        return Unit
    }
}

/** A horizontal seek drag's step: the kernel previews the target and the indicator shows it against the start. */
class DispatchingFunction(
    private val preview: State<SeekHandler>,
    private val duration: State<Task>,
    private val indicator: State<GestureHandler>,
    private val hideJob: State<ActionFunction1>,
    private val scope: GestureCallbacks,
) : SuspendFunction2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(target: Any?, start: Any?): Any? {
        preview.value.invoke(target)
        showIndicator(indicator as MutableState<Any?>, hideJob as MutableState<Any?>, scope,
            GestureIndicator("seek", longArrayOf(target as Long, target - start as Long, (duration.value.execute() as Number).toLong())))
        return Unit
    }
}

/** A state holding an action, typed as the coroutine's action states (ActionDispatcher6 reads it as an ActionFunction2). */
@Suppress("UNCHECKED_CAST")
private fun actionState(action: ActionFunction2): State<Nothing> = mutableStateOf(action) as State<Nothing>

/** Runs the action a state holds: kind 11 the seek at a drag's end, 9 clears a hint, 1 asks for the controls' auto-hide. */
class ActionDispatcher6(private val holder: State<*>, private val kind: Int) : ActionFunction2 {
    override fun invoke(value: Any?): Any? = (holder.value as ActionFunction2).invoke(value)
}

typealias ActionDispatcher4 = ActionDispatcher6
typealias ActionDispatcher5 = ActionDispatcher6

object PlayerGestures {
    /**
     * The player screen's gesture layer, when the settings allow gestures: drags (GestureSeekCoroutine)
     * seek, and set the brightness on the left and the volume on the right; a long press
     * (PointerGestureHandler) plays at the settings' long-press speed while held.
     */
    @JvmStatic
    fun layer(activity: BasePlayerActivity, kernel: PlaybackController, controls: ControlsState, settings: PlayerGestureSettings): tt3 {
        if (!settings.gestureControlsEnabled) return qt3.s
        val held = PlayerContext()
        held.onSpeed = ActionFunction2 { kernel.setSpeed(it as Double) }
        val indicator = mutableStateOf<Any?>(null)
        val hideJob = mutableStateOf<Any?>(null)
        val scope = activity.lifecycleScope
        val playing = object : State<PlayerState> {
            override val value: PlayerState
                get() = kernel.getPlaybackState()
        }
        val volume = mutableStateOf<VolumeControl>(AudioVolumeController(activity.getSystemService(AudioManager::class.java)))
        val none = actionState(ActionFunction2 { Unit })
        val drags = GestureSeekCoroutine(ViewConfiguration.get(activity).scaledTouchSlop.toFloat(), held, playing,
            mutableStateOf(settings), volume, indicator, hideJob, scope,
            mutableStateOf(ActionFunction2 { if (it as Boolean) controls.visible.setValue(true) }),
            mutableStateOf(Task { kernel.getPosition() }), mutableStateOf(Task { kernel.getDuration() }),
            mutableStateOf(ActionFunction2 { controls.seekTarget = it as Long; Unit }),
            actionState(ActionFunction2 { controls.seek(kernel, it as Long) }),
            mutableStateOf<GestureHandler>(WindowBrightnessController(activity.window)), volume,
            actionState(ActionFunction2 { indicator.value = null }),
            // The controls here have no auto-hide timer to restart.
            none)
        // The long press: the settings' speed for the side it is on, the speed before it at its release.
        var before = 1.0
        val press = PointerGestureHandler({
            if (held.enabled) kernel.setSpeed(before)
        }, { offset ->
            val left = Float.fromBits(((offset as Long) shr 32).toInt()) < activity.resources.displayMetrics.widthPixels / 2f
            val speed = if (left) {
                if (settings.longPressLeftSlowPlayback) settings.longPressSlowSpeed
                else if (settings.longPressLeftFastPlayback) settings.longPressFastSpeed else null
            } else if (settings.longPressRightFastPlayback) settings.longPressFastSpeed else null
            if (speed != null) {
                before = (controls.speed.value as Double)
                held.enabled = true
                held.speed = speed
                kernel.setSpeed(speed)
            }
        }, ViewConfiguration.getLongPressTimeout().toLong(), held)
        return TouchInput({ DownDetector.eachGesture(it, drags) }, press)
    }

    /** Follows the pressed pointer until it lifts (null then) or passes the slop: the axis and distance of that move. */
    suspend fun loadSeekInfo(host: SuspendingHost, start: Long, slop: Float, id: Long): SwipeStart? {
        while (true) {
            val change = follow(host, id) ?: continue
            if (!change.pressed || change.isConsumed()) return null
            val dx = x(change.position) - x(start)
            val dy = y(change.position) - y(start)
            if (hypot(dx, dy) > slop) {
                val axis = if (abs(dx) > abs(dy)) SwipeAxis.HORIZONTAL else SwipeAxis.VERTICAL
                return SwipeStart(axis, (dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xFFFFFFFFL))
            }
        }
    }

    private suspend fun follow(host: SuspendingHost, id: Long): TrackItem? =
        host.nextEvent(LoadStrategy.Main).items.firstOrNull { (it as TrackItem).id == id } as TrackItem?

    /**
     * While a long press holds the speed up, a sideways drag steps it through the speed menu's
     * choices, one step per tenth of the width; the press is left to end it, so nothing is consumed.
     */
    suspend fun runHorizontalSeek(host: SuspendingHost, width: Float, id: Long, moved: Float, config: GestureConfig, sink: SeekAction) {
        val speeds = PlaybackHelper.SPEEDS
        val base = speeds.indexOfFirst { it >= config.speed }.let { if (it < 0) speeds.size - 1 else it }
        var dx = moved
        while (config.enabled) {
            val step = (dx / (width / 10f)).toInt()
            val speed = speeds[(base + step).coerceIn(0, speeds.size - 1)]
            if (speed != config.speed) {
                config.speed = speed
                config.onSpeed?.invoke(speed)
                sink.invoke(speed)
            }
            val change = follow(host, id) ?: continue
            if (!change.pressed) return
            dx = x(change.position) - config.startX
        }
    }

    /**
     * A horizontal drag seeks: the full width spans the duration, from the position when it
     * began; each move previews the target and the release seeks there.
     */
    suspend fun runLongPressSeek(host: SuspendingHost, start: Long, width: Float, from: Long, duration: Long, id: Long,
                                 onDrag: DispatchingFunction, onEnd: ActionDispatcher6) {
        var target = from
        while (true) {
            val change = follow(host, id) ?: continue
            if (!change.pressed) {
                onEnd.invoke(target)
                return
            }
            change.consume()
            target = (from + ((x(change.position) - x(start)) / width * duration).toLong()).coerceIn(0L, duration)
            onDrag.invoke(target, from)
        }
    }

    /** A vertical drag on one side: up raises the level, the full height spanning it all; brightness on the left, volume on the right. */
    suspend fun runVolumeBrightnessGesture(host: SuspendingHost, start: Long, height: Float, hint: GestureHint, brightness: GestureHandler,
                                           volume: VolumeControl, id: Long, onChange: ControllerAction, clearHint: ActionDispatcher6,
                                           requestAutoHide: ActionDispatcher6) {
        val from = if (hint == GestureHint.BRIGHTNESS_LEFT) (brightness as BrightnessController).current() else volume.current()
        while (true) {
            val change = follow(host, id) ?: continue
            if (!change.pressed) {
                clearHint.invoke(null)
                requestAutoHide.invoke(true)
                return
            }
            change.consume()
            val level = (from + (y(start) - y(change.position)) / height).coerceIn(0f, 1f)
            if (hint == GestureHint.BRIGHTNESS_LEFT) (brightness as BrightnessController).setBrightness(level) else volume.setVolume(level)
            onChange.invoke(GestureIndicator(if (hint == GestureHint.BRIGHTNESS_LEFT) "brightness" else "volume", level))
        }
    }
}
