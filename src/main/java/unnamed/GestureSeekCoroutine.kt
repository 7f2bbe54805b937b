/*
 * Handles one touch gesture on the player surface: it loads the down event, reads the node's
 * packed size, and, once the player is ready, asks PlayerGestures.loadSeekInfo for a swipe
 * orientation. When settings.enabled is set, only horizontal swipes with long-press speed
 * adjustment turned on go to runHorizontalSeek. Otherwise, horizontal swipes run runLongPressSeek
 * while busyFlag is held true, and vertical swipes start a volume or brightness gesture picked by
 * where the touch landed. Each State is read through .value inside invoke, so every gesture sees
 * the values current at that moment.
 */
package unnamed

import androidx.compose.runtime.State

/**
 * The State holders are passed straight into the dispatcher objects built below, so those objects
 * can read later values themselves.
 */
class GestureSeekCoroutine(
    private val sensitivity: Float,
    private val settings: GestureConfig,
    private val playerState: State<PlayerState>,
    private val gestureState: State<PlayerGestureSettings>,
    private val audioController: State<VolumeControl>,
    private val seekController: State<GestureHandler>,
    private val overlayController: State<ActionFunction1>,
    private val callbacks: GestureCallbacks,
    private val busyFlag: State<ActionFunction2>,
    private val startTimeProvider: State<Task>,
    private val endTimeProvider: State<Task>,
    private val timeline: State<SeekHandler>,
    private val seekHandler: State<ActionDispatcher6>,
    private val gestureHandler: State<GestureHandler>,
    private val volumeHandler: State<VolumeControl>,
    private val hintState: State<ActionDispatcher4>,
    private val hideHintAction: State<ActionDispatcher5>,
) : IndexedFlowBase() {

    override suspend fun invoke(host: SuspendingHost) {

        val down: TrackItem = SeekSources.load(host, 2)
        // Packed size: width in the high 32 bits, height in the low 32 bits.
        val rawSize = host.node.boundsSize
        // Clamping each side to at least 1 keeps the divisions in the vertical branch finite; a
        // zero width becomes 1f instead of giving Infinity or NaN.
        val rawWidth = (rawSize shr 32).toInt().toFloat()
        val videoWidthPx = if (rawWidth < 1f) 1f else rawWidth
        val rawHeight = (rawSize and 0xFFFFFFFFL).toInt().toFloat()
        val videoHeightPx = if (rawHeight < 1f) 1f else rawHeight
        val position = down.position

        // The down event is already loaded at this point, so a gesture that starts before the
        // player is ready ends here with no action.
        if (!playerState.value.ready) return

        // A null result means no swipe orientation was found, and the gesture is dropped.
        val gesture = PlayerGestures.loadSeekInfo(
            host,
            position,
            sensitivity,
            down.id,
        ) ?: return

        val orientation = gesture.orientation

        if (settings.enabled) {
            if (orientation == SwipeAxis.HORIZONTAL) {
                if (gestureState.value.longPressSpeedAdjustmentEnabled) {
                    // The high 32 bits of the packed offset hold the float bits of its x
                    // component, which is the horizontal distance already travelled.
                    val paneResweep = Float.fromBits((gesture.offset shr 32).toInt())
                    val sink = SeekAction(
                        audioController,
                        gestureState,
                        seekController,
                        overlayController,
                        callbacks,
                    )
                    PlayerGestures.runHorizontalSeek(
                        host,
                        videoWidthPx,
                        down.id,
                        paneResweep,
                        settings,
                        sink,
                    )
                }
            }
        } else {
            when (orientation) {
                SwipeAxis.HORIZONTAL -> {
                    // The finally block resets the flag even if the seek throws or the coroutine
                    // is cancelled.
                    busyFlag.value(true)
                    try {
                        // Both results are cast to Number. A non-numeric value throws
                        // ClassCastException, and the finally block still clears the flag.
                        val speedUp = (startTimeProvider.value.execute() as Number).toLong()
                        val speedDown = (endTimeProvider.value.execute() as Number).toLong()
                        val onSpeedUp = DispatchingFunction(
                            timeline,
                            endTimeProvider,
                            seekController,
                            overlayController,
                            callbacks,
                        )
                        val onSpeedDown = ActionDispatcher6(seekHandler, 11)
                        PlayerGestures.runLongPressSeek(
                            host,
                            position,
                            videoWidthPx,
                            speedUp,
                            speedDown,
                            down.id,
                            onSpeedUp,
                            onSpeedDown,
                        )
                    } finally {
                        busyFlag.value(false)
                    }
                }
                SwipeAxis.VERTICAL -> {
                    // Dividing by the clamped size gives a fraction of the surface. For example, a
                    // touch at x=200 on a 1000px width gives 0.2.
                    val surfaceX = Float.fromBits((position shr 32).toInt()) / videoWidthPx
                    val hintEdge = Float.fromBits((position and 0xFFFFFFFFL).toInt()) / videoHeightPx
                    // Touches in the top 15% of the height never get a hint, whatever their x. At
                    // y=100 of 1000, hintEdge is 0.1, so the hint is null.
                    val gestureHint = when {
                        hintEdge < 0.15f -> null
                        surfaceX < 0.3f -> GestureHint.BRIGHTNESS_LEFT
                        surfaceX > 0.7f -> GestureHint.VOLUME_RIGHT
                        else -> null
                    }
                    // A touch in the middle band, from 0.3 to 0.7 across, gives no hint, so the
                    // vertical swipe does nothing.
                    if (gestureHint != null) {
                        val clearHint = ActionDispatcher4(hintState, 9)
                        val requestAutoHide = ActionDispatcher5(hideHintAction, 1)
                        PlayerGestures.runVolumeBrightnessGesture(
                            host,
                            position,
                            videoHeightPx,
                            gestureHint,
                            gestureHandler.value,
                            volumeHandler.value,
                            down.id,
                            ControllerAction(
                                seekController,
                                overlayController,
                                callbacks,
                                17,
                            ),
                            clearHint,
                            requestAutoHide,
                        )
                    }
                }
            }
        }
    }
}
