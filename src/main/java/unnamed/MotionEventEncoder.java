/*
 * Encodes one Android MotionEvent pointer into the binary pointer record that the Flutter engine
 * reads. It maps Android actions and tool types to numeric change and kind codes, transforms
 * coordinates by a caller-supplied matrix, and writes a fixed sequence of longs and doubles into a
 * ByteBuffer. Trackpad pan-zoom gestures are detected by their start events and tracked per device
 * id in a map that lives across calls. They are reported with pan offsets from the start point
 * until an ending change removes the entry. Optionally, each event is copied into a shared
 * EventTracker under a new id.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.util.LongSparseArray;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.PriorityQueue;

public final class MotionEventEncoder {
    public static final Matrix SCRATCH_MATRIX = new Matrix();
    // Start positions of trackpad gestures, keyed by device id.
    public final HashMap pointerPositions = new HashMap<>();
    public final io.flutter.embedding.engine.renderer.e flutterRenderer;
    public final EventTracker tracker;
    /**
     * When true, every encoded event gets a fresh id and a retained copy in the tracker; when
     * false, the id written is 0.
     */
    public final boolean trackMotionEvents;

    /**
     * Every encoder shares one EventTracker through EventTracker.instance, which is created with
     * argument 23 on first use.
     */
    public MotionEventEncoder(io.flutter.embedding.engine.renderer.e eVar, boolean trackMotionEvents) {
        this.flutterRenderer = eVar;
        EventTracker eventTracker = EventTracker.instance;
        if (eventTracker == null) {
            eventTracker = new EventTracker(23);
            EventTracker.instance = eventTracker;
        }
        this.tracker = eventTracker;
        this.trackMotionEvents = trackMotionEvents;
    }

    /**
     * Maps an Android masked action to the change code used in the record: DOWN (0) and
     * POINTER_DOWN (5) give 4, UP (1) and POINTER_UP (6) give 6, MOVE (2) gives 5, HOVER_MOVE (7)
     * and SCROLL (8) give 3, CANCEL (3) gives 0, and anything else gives -1.
     */
    public static int mapPointerButton(int i10) {
        if (i10 != 0) {
            if (i10 != 1) {
                if (i10 == 5) {
                    return 4;
                }
                if (i10 != 6) {
                    if (i10 == 2) {
                        return 5;
                    }
                    if (i10 != 7) {
                        if (i10 == 3) {
                            return 0;
                        }
                        if (i10 != 8) {
                            return -1;
                        }
                    }
                    return 3;
                }
            }
            return 6;
        }
        return 4;
    }

    /**
     * Writes exactly 36 eight-byte fields, 12 longs and 24 doubles or 288 bytes in all, and every
     * branch writes the same count so records stay aligned. The packet must have that much room
     * left. A pointerChange of -1, or a pan-zoom pointer whose change has no pan-zoom equivalent,
     * writes nothing.
     */
    public final void addPointerForIndex(MotionEvent event, int pointerIndex, int pointerChange, int pointerData, Matrix transformMatrix, ByteBuffer packet, Context context) {
        if (pointerChange != -1) {
            int pointerId = event.getPointerId(pointerIndex);
            int pointerKind = 3;
            // The tool type fills the low three bits of the device id.
            int deviceId = pointerId << 3 | event.getToolType(pointerIndex) & 7;
            int toolType = event.getToolType(pointerIndex);
            // Android tool types: finger (1) becomes kind 0, stylus (2) kind 2, mouse (3) kind 1,
            // eraser (4) keeps kind 3, and any other value becomes kind 5.
            if (toolType != 1) {
                if (toolType != 2) {
                    if (toolType != 3) {
                        if (toolType != 4) {
                            pointerKind = 5;
                        }
                    } else {
                        pointerKind = 1;
                    }
                } else {
                    pointerKind = 2;
                }
            } else {
                pointerKind = 0;
            }
            float[] position = {event.getX(pointerIndex), event.getY(pointerIndex)};
            // mapPoints rewrites the array in place, so every coordinate written below is already
            // in the transformed space.
            transformMatrix.mapPoints(position);
            HashMap pointerPositions = this.pointerPositions;
            long buttons;
            if (pointerKind == 1) {
                buttons = event.getButtonState() & 0x1f;
                // A mouse-kind pointer with no buttons pressed, from SOURCE_MOUSE (8194), and with
                // change 4 starts a pan-zoom gesture; its transformed position is stored as the
                // gesture's start point.
                if (buttons == 0L && event.getSource() == 8194 && pointerChange == 4) {
                    pointerPositions.put(deviceId, position);
                }
            } else if (pointerKind == 2) {
                // For a stylus, the button state is shifted right four bits and masked to four
                // bits.
                buttons = event.getButtonState() >> 4 & 0xf;
            } else {
                buttons = 0L;
            }
            boolean isPanZoom = pointerPositions.containsKey(deviceId);
            int panZoomChange;
            // Changes 4, 5, and 6 or 0 become pan-zoom changes 7, 8 and 9. Any other change
            // returns before anything is tracked or written.
            if (isPanZoom) {
                if (pointerChange == 4) {
                    panZoomChange = 7;
                } else if (pointerChange == 5) {
                    panZoomChange = 8;
                } else if (pointerChange != 6 && pointerChange != 0) {
                    panZoomChange = -1;
                } else {
                    panZoomChange = 9;
                }
                if (panZoomChange == -1) {
                    return;
                }
            } else {
                panZoomChange = -1;
            }
            long motionEventId;
            // The copy is added to the tracker before any bytes are written, and its id becomes
            // the record's first field.
            if (this.trackMotionEvents) {
                EventTracker tracker = this.tracker;
                motionEventId = EventIdCounter.counter.incrementAndGet();
                Object counter = EventIdCounter.counter;
                MotionEvent copy = MotionEvent.obtain(event);
                ((LongSparseArray) tracker.eventById).put(motionEventId, copy);
                ((PriorityQueue) tracker.pendingIds).add(motionEventId);
            } else {
                motionEventId = 0L;
            }
            int signalKind;
            if (event.getActionMasked() == 8) {
                signalKind = 1;
            } else {
                signalKind = 0;
            }
            // The event time in milliseconds is scaled to microseconds, so 1500 ms becomes
            // 1,500,000.
            long timeStamp = event.getEventTime() * 1000L;
            packet.putLong(motionEventId);
            packet.putLong(timeStamp);
            // Pan-zoom records report the pan-zoom change and kind 4 in place of the pointer's own
            // change and kind.
            if (isPanZoom) {
                packet.putLong(panZoomChange);
                packet.putLong(4L);
            } else {
                packet.putLong(pointerChange);
                packet.putLong(pointerKind);
            }
            packet.putLong(signalKind);
            packet.putLong(deviceId);
            packet.putLong(0L);
            if (isPanZoom) {
                // For pan-zoom, the position fields hold the gesture's start point, and the offset
                // of the current point goes into the pan fields further down.
                float[] start = (float[]) pointerPositions.get(deviceId);
                packet.putDouble(start[0]);
                packet.putDouble(start[1]);
            } else {
                packet.putDouble(position[0]);
                packet.putDouble(position[1]);
            }
            packet.putDouble(0.0);
            packet.putDouble(0.0);
            packet.putLong(buttons);
            packet.putLong(0L);
            packet.putLong(0L);
            packet.putDouble(event.getPressure(pointerIndex));
            InputDevice.MotionRange motionRange;
            double pressureMin;
            double pressureMax;
            // The pressure range comes from the device's AXIS_PRESSURE (2) motion range and falls
            // back to 0 to 1 when there is no device or no range.
            if (event.getDevice() != null && (motionRange = event.getDevice().getMotionRange(2)) != null) {
                pressureMin = motionRange.getMin();
                pressureMax = motionRange.getMax();
            } else {
                pressureMax = 1.0;
                pressureMin = 0.0;
            }
            packet.putDouble(pressureMin);
            packet.putDouble(pressureMax);
            // Only a stylus reports AXIS_DISTANCE (24) here and AXIS_TILT (25) below;
            // AXIS_ORIENTATION (8) is written for every kind.
            if (pointerKind == 2) {
                packet.putDouble(event.getAxisValue(24, pointerIndex));
                packet.putDouble(0.0);
            } else {
                packet.putDouble(0.0);
                packet.putDouble(0.0);
            }
            packet.putDouble(event.getSize(pointerIndex));
            packet.putDouble(event.getToolMajor(pointerIndex));
            packet.putDouble(event.getToolMinor(pointerIndex));
            packet.putDouble(0.0);
            packet.putDouble(0.0);
            packet.putDouble(event.getAxisValue(8, pointerIndex));
            if (pointerKind == 2) {
                packet.putDouble(event.getAxisValue(25, pointerIndex));
            } else {
                packet.putDouble(0.0);
            }
            packet.putLong(pointerData);
            // Only ACTION_SCROLL (8) events carry scroll deltas. AXIS_HSCROLL (10) and
            // AXIS_VSCROLL (9) are negated and scaled by the view's scroll factors, with 48 used
            // without a context; a vertical axis value of 1.0 with factor 48 gives deltaY -48.
            if (signalKind == 1) {
                double horizontalFactor;
                double verticalFactor;
                if (context != null) {
                    horizontalFactor = ViewConfiguration.get(context).getScaledHorizontalScrollFactor();
                    verticalFactor = ViewConfiguration.get(context).getScaledVerticalScrollFactor();
                } else {
                    horizontalFactor = 48.0;
                    verticalFactor = 48.0;
                }
                double scrollDeltaX = horizontalFactor * -event.getAxisValue(10, pointerIndex);
                double scrollDeltaY = verticalFactor * -event.getAxisValue(9, pointerIndex);
                packet.putDouble(scrollDeltaX);
                packet.putDouble(scrollDeltaY);
            } else {
                packet.putDouble(0.0);
                packet.putDouble(0.0);
            }
            // Example: a start point of (100, 50) and a current point of (130, 40) give pan
            // offsets of (30, -10).
            if (isPanZoom) {
                float[] start = (float[]) pointerPositions.get(deviceId);
                packet.putDouble(position[0] - start[0]);
                packet.putDouble(position[1] - start[1]);
            } else {
                packet.putDouble(0.0);
                packet.putDouble(0.0);
            }
            packet.putDouble(0.0);
            packet.putDouble(0.0);
            packet.putDouble(1.0);
            packet.putDouble(0.0);
            packet.putLong(0L);
            // The entry is removed only after the pan offsets are written, so the ending record
            // still reports the last offset, and the next event from this device is encoded as an
            // ordinary pointer.
            if (isPanZoom && panZoomChange == 9) {
                pointerPositions.remove(Integer.valueOf(deviceId));
            }
        }
    }
}
