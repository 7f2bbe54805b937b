/*
 * Tests how MdkPlayerCore turns libmdk's status bits and media events into PlayerEvents. Each test
 * builds MdkActivity without setting it up and takes its core. It collects eventFlow on the
 * Unconfined dispatcher, so each emission is recorded as soon as it is made. It then calls the
 * libmdk callbacks directly. Idling the playbackHandler's looper runs the work those callbacks
 * posted before the events are checked.
 */
package com.renvorio.capyplayer.nativeplayer.kernel

import com.renvorio.capyplayer.nativeplayer.activity.MdkActivity
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.BufferingChanged
import unnamed.ErrorKind
import unnamed.PlaybackCompleted
import unnamed.PlaybackError
import unnamed.PlayerEvent

@RunWith(RobolectricTestRunner::class)
class MdkMediaEventTaskTest {

    // libmdk reports (newStatus, oldStatus): buffering (bit 16) starts, then the media turns invalid
    // (bit 31) twice; only the first invalid status is reported.
    @Test
    fun bufferingStartAndInvalidMediaAreEmittedOnce() = runBlocking {
        val core = Robolectric.buildActivity(MdkActivity::class.java).get().createPlayerCore() as MdkPlayerCore
        val events = CopyOnWriteArrayList<PlayerEvent>()
        val collector = launch(Dispatchers.Unconfined) { core.eventFlow.collect { events += it } }

        core.onMediaStatusChanged(16, 0)
        // Int.MIN_VALUE is bit 31 alone, so this status keeps buffering (16) and adds invalid. The
        // old status already had 16, so buffering is not reported a second time.
        core.onMediaStatusChanged(16 or Int.MIN_VALUE, 16)
        // A second invalid status, arriving from an old status of 0, must not produce a second
        // error.
        core.onMediaStatusChanged(Int.MIN_VALUE, 0)
        shadowOf(core.playbackHandler.looper).idle()
        collector.cancel()

        // Two events: the buffering start from the first call and the single invalid-media error.
        assertEquals(2, events.size)
        assertTrue((events[0] as BufferingChanged).isBuffering)
        val error = events[1] as PlaybackError
        assertEquals(ErrorKind.UNKNOWN, error.kind)
        assertEquals("Media is invalid or unsupported", error.message)
        assertTrue(core.isBuffering())
        // mediaStatus keeps the last raw status passed in, which here is bit 31 alone.
        assertEquals(Int.MIN_VALUE, core.mediaStatus)
    }

    // The reader's End (bit 64) is deferred while paused and completes playback once playing with
    // nothing left buffered (libmdk with no media reads 0 for both).
    @Test
    fun endIsDeferredWhilePausedAndCompletesWhilePlaying() = runBlocking {
        val core = Robolectric.buildActivity(MdkActivity::class.java).get().createPlayerCore() as MdkPlayerCore
        // Gives the core a fresh bridge with the core as its listener, so the End checks below
        // read that bridge.
        core.bridge = MdkBridge(core)
        val events = CopyOnWriteArrayList<PlayerEvent>()
        val collector = launch(Dispatchers.Unconfined) { core.eventFlow.collect { events += it } }
        val looper = shadowOf(core.playbackHandler.looper)

        // Before prepare the core is not playing, so this End is held back and playWhenReady stays
        // true.
        core.onMediaStatusChanged(64, 0)
        looper.idle()
        assertFalse(events.contains(PlaybackCompleted))
        assertTrue(core.playWhenReady)

        // Once prepare has run, the same End (64, 0) is no longer deferred and completes playback.
        core.prepare()
        core.onMediaStatusChanged(64, 0)
        looper.idle()
        collector.cancel()
        assertTrue(events.contains(PlaybackCompleted))
        assertTrue(core.isEnded())
    }

    // libmdk's media events: a non-negative code is no error; an error is sorted by its words,
    // and the same error again in a row is reported once.
    @Test
    fun negativeMediaEventsAreErrorsReportedOncePerMessage() = runBlocking {
        val core = Robolectric.buildActivity(MdkActivity::class.java).get().createPlayerCore() as MdkPlayerCore
        val events = CopyOnWriteArrayList<PlayerEvent>()
        val collector = launch(Dispatchers.Unconfined) { core.eventFlow.collect { events += it } }

        // Code 0 is not negative, so this event is not an error.
        core.onMediaEvent(0L, "decoder.video", "open failed")
        core.onMediaEvent(-1L, "decoder.video", "open failed")
        // The same type and message as the line before, so it is dropped as a repeat.
        core.onMediaEvent(-1L, "decoder.video", "open failed")
        // A different message from reader.buffering, so it counts as a new error of kind NETWORK.
        core.onMediaEvent(-5L, "reader.buffering", "Connection timed out")
        shadowOf(core.playbackHandler.looper).idle()
        collector.cancel()

        val errors = events.filterIsInstance<PlaybackError>()
        assertEquals(listOf(ErrorKind.UNSUPPORTED_CODEC, ErrorKind.NETWORK), errors.map { it.kind })
        assertEquals("decoder.video: open failed", errors[0].message)
        // getErrorMessage gives the latest error as "type: message".
        assertEquals("reader.buffering: Connection timed out", core.getErrorMessage())
    }
}
