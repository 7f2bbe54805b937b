/*
 * A Runnable with two loops on an mpv player, chosen by kind, and each repost themselves on the
 * player's handler. Kind 0 parses mpv's sub-lines property as JSON, keeps the non-blank texts of
 * lines that have not yet ended, and passes them to the subtitle renderer every 3 seconds. Every
 * other kind publishes a position event when it changes, starts throttled health-log and stats
 * jobs on the IO context, and reposts itself every 250 ms while playing, otherwise every 1000 ms.
 */
package unnamed;

import android.os.SystemClock;

import dev.jdtech.mpv.MPVLib;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Result;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PlayerTicker implements Runnable {

    public final int kind;

    public final MpvPlayerCore player;

    public PlayerTicker(MpvPlayerCore mpvPlayerCore, int i) {
        this.kind = i;
        this.player = mpvPlayerCore;
    }

  @Override
  public final void run() {
    switch (kind) {
    case 0:
    SubtitleRenderer subtitleRenderer = this.player.subtitleRenderer;
    // Without a renderer the method returns without reposting, which ends the subtitle loop.
    if (subtitleRenderer == null) {
      return;
    }
    MPVLib mPVLib = this.player.mpv;
    if (mPVLib != null) {
      String stringPropertyOrNull = mPVLib.getPropertyString("sub-lines");
      if (stringPropertyOrNull != null) {
        final MpvPlayerCore mpvPlayerCore = this.player;
        Object parsed;
        try {
          // Converts the position to seconds to match the "end" times; for example, 12500 ms
          // becomes 12.5.
          double positionSec = mpvPlayerCore.positionMs / 1000.0;
          JSONArray jSONArray = new JSONArray(stringPropertyOrNull);
          kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(0, jSONArray.length());
          ArrayList arrayList = new ArrayList();
          parsed = arrayList;
          Iterator it = range.iterator();
          while (it.hasNext()) {
            JSONObject jSONObjectOptJSONObject = jSONArray.optJSONObject(((kotlin.collections.IntIterator) it).nextInt());
            String strOptString = null;
            if (jSONObjectOptJSONObject != null) {
              // A missing end reads as NaN and the line is kept. At position 12.5, a line ending
              // at 12.0 is skipped, while one ending at 12.5 is kept because the test is strictly
              // less than.
              double dDoubleValue = jSONObjectOptJSONObject.optDouble("end", Double.NaN);
              // lines that already ended before the current position are skipped
              if (Double.isNaN(dDoubleValue) || !(dDoubleValue < positionSec)) {
                strOptString = jSONObjectOptJSONObject.optString("text");
                // Blank texts are dropped along with missing ones.
                if (StringSearchUtil.isBlank(strOptString)) {
                  strOptString = null;
                }
              }
            }
            if (strOptString != null) {
              arrayList.add(strOptString);
            }
          }
        } catch (Throwable th) {
          // Any exception while parsing, such as malformed JSON, becomes a Failure, which is then
          // read as an empty list.
          parsed = new Result.Failure(th);
        }
        List listN = (List) (parsed instanceof Result.Failure ? EmptyList.INSTANCE : parsed);
        // setCues is called only when at least one text remains.
        if (!listN.isEmpty()) {
          subtitleRenderer.setCues(listN);
        }
      }
    }
    // Reposts even when mpv or the property was null, so the loop keeps polling.
    this.player.handler.postDelayed(this, 3000L);
    return;
    default:

      // Once the player is released, the loop ends without reposting.
      if (this.player.released.get()) {
        return;
      }
      MPVLib pVLib2 = this.player.mpv;
      if (pVLib2 != null) {
        PositionChangedEvent positionChangedEvent = new PositionChangedEvent(this.player.positionMs, this.player.cacheDurationMs, this.player.seekRanges);
        // Compares by equals with the last event, so an unchanged position, cache or seek range is
        // not dispatched again.
        if (!positionChangedEvent.equals(this.player.lastPositionEvent)) {
          this.player.lastPositionEvent = positionChangedEvent;
          this.player.dispatchPosition(positionChangedEvent);
        }
        // Health logging happens only during steady playback: playing, ready, with a usable source
        // and not buffering, ended or failed.
        if (this.player.hasUsableSource() && this.player.playbackState.isPlaying && this.player.playbackState.isReady && !this.player.playbackState.isBuffering && !this.player.playbackState.isEnded && !this.player.playbackState.hasError) {
          kotlinx.coroutines.Job deferredType = this.player.healthLogJob;
          // A previous health job that is still active blocks a new one.
          if (deferredType == null || !deferredType.isActive()) {
            MPVLib mPVLib3 = this.player.mpv;
            if (mPVLib3 != null) {
              MpvPlayerCore mpvPlayerCore3 = this.player;
              long jElapsedRealtime = SystemClock.elapsedRealtime();
              // The 5000 ms throttle uses elapsedRealtime, which wall-clock changes do not affect.
              if (jElapsedRealtime - mpvPlayerCore3.lastHealthLogAt >= 5000) {
                mpvPlayerCore3.lastHealthLogAt = jElapsedRealtime;
                // Position, buffer, speed and stall values are captured here, before the job is
                // launched on the IO context.
                long generation = mpvPlayerCore3.seekGeneration;
                String str = "health posMs=" + mpvPlayerCore3.positionMs + " bufferedMs=" + mpvPlayerCore3.cacheDurationMs + " speed=" + mpvPlayerCore3.speed + " stalls=" + mpvPlayerCore3.pendingFrameCount;
                long bufferTime = mpvPlayerCore3.lastBufferTime;
                mpvPlayerCore3.healthLogJob = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(CoroutineContextHolder.ioContext), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HealthLogTask(mpvPlayerCore3, mPVLib3, str, bufferTime, generation, null));
              }
            }
          }
        }
        MpvPlayerCore mpvPlayerCore4 = this.player;
        MPVLib pVLib3 = mpvPlayerCore4.mpv;
        if (pVLib3 != null && mpvPlayerCore4.statsEnabled && mpvPlayerCore4.playbackState.isPlaying) {
          kotlinx.coroutines.Job deferredType2 = mpvPlayerCore4.statsJob;
          // Allows at most one stats job at a time, and at most one start per 1000 ms.
          if (deferredType2 == null || !deferredType2.isActive()) {
            long jElapsedRealtime2 = SystemClock.elapsedRealtime();
            if (jElapsedRealtime2 - mpvPlayerCore4.lastStatsPollAt >= 1000) {
              mpvPlayerCore4.lastStatsPollAt = jElapsedRealtime2;
              mpvPlayerCore4.statsJob = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(CoroutineContextHolder.ioContext), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CoroutineTask3(mpvPlayerCore4, pVLib3, null, 7));
            }
          }
        }
      }
      this.player.handler.postDelayed(this, this.player.playbackState.isPlaying ? 250L : 1000L);
      return;
    }
  }
}
