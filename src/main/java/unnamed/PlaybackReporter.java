/*
 * Reports playback progress for one player session. It tracks the content, media source and play
 * session ids plus a session status, and turns player lifecycle calls into START and STOP progress
 * reports. updateState opens a new session, onPlaybackEnded closes or transitions it, and
 * flushPending sends whatever a resume transition yields. All three end in dispatchEvent, which
 * launches a ProgressReportCoroutine on the shared scope and returns at once.
 */
package unnamed;

import android.os.SystemClock;

import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class PlaybackReporter {
   public static final CoroutineScope2 scope;
   public static final kotlinx.coroutines.sync.Mutex lock;
   public final PlayerDataBridge clock;
   public final PlaybackController player;
   public final PlayerLaunchPayload config;
   public final EpisodeRequest2 sessionInfo;
   public final Task seasonNumber;
   public final Task episodeNumber;
   public final Task enabledFlag;
   public ReportSession sessionState;
   /**
    * Holds a resume position taken from the kernel handoff rather than a duration; the first START
    * sent by flushEvents consumes it.
    */
   public Long durationMs;
   public Long startRealtimeMs;
   public String contentId;
   public String mediaSourceId;
   public String playSessionId;
   /**
    * Once set, this stays true across endings and is cleared only when updateState starts a new
    * session.
    */
   public boolean hasCompleted;
   public boolean stopPending;

   static {
      CompletableJob job = JobFactory.newJob();
      CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
      // All reporters share this scope and its single job; the immediate main dispatcher runs a
      // launched report without re-posting when already on the main thread.
      scope = new CoroutineScope2(job.plus(Dispatchers.getMain().getImmediate()));
      lock = kotlinx.coroutines.sync.MutexKt.Mutex(false);
   }

   public PlaybackReporter(PlaybackController player, PlayerDataBridge clock, PlayerLaunchPayload config, EpisodeRequest2 sessionInfo, Task seasonNumber, Task episodeNumber, Task enabledFlag) {
      super();
      LaunchPlaybackInfo playbackInfo = config.playbackInfo;
      this.player = player;
      this.clock = clock;
      this.config = config;
      this.sessionInfo = sessionInfo;
      this.seasonNumber = seasonNumber;
      this.episodeNumber = episodeNumber;
      this.enabledFlag = enabledFlag;
      this.sessionState = new ReportSession(SessionStatus.IDLE);
      String episodeId = config.currentEpisodeId;
      // The content id prefers the current episode id and falls back to the media item.
      this.contentId = episodeId == null ? config.mediaItem : episodeId;
      String sourceId;
      // The source id is taken from playbackInfo when non-blank, else from config when non-blank,
      // else left null.
      resolveSource: {
         if (playbackInfo != null) {
            sourceId = playbackInfo.mediaSourceId;
            if (sourceId != null) {
               if (StringSearchUtil.isBlank(sourceId)) {
                  sourceId = null;
               }

               if (sourceId != null) {
                  break resolveSource;
               }
            }
         }

         sourceId = config.mediaSourceId;
         if (sourceId == null || StringSearchUtil.isBlank(sourceId)) {
            sourceId = null;
         }
      }

      this.mediaSourceId = sourceId;
      String sessionId;
      // The session id prefers a non-blank playbackInfo value; the config fallback is not checked
      // for blankness before normalizing.
      if (playbackInfo != null) {
         sessionId = playbackInfo.playSessionId;
         if (sessionId != null) {
            if (StringSearchUtil.isBlank(sessionId)) {
               sessionId = null;
            }

            if (sessionId == null) {
               sessionId = config.playSessionId;
            }
         } else {
            sessionId = config.playSessionId;
         }
      } else {
         sessionId = config.playSessionId;
      }

      this.playSessionId = TextNormalizer.normalize(sessionId);
      KernelHandoff handoff = config.kernelHandoff;
      Long startPosition = null;
      if (handoff != null) {
         long positionMs = handoff.positionMs;
         // Negative handoff positions are clamped to zero; for example, -500 becomes 0.
         startPosition = positionMs < 0L ? 0L : positionMs;
      }

      this.durationMs = startPosition;
   }

   public static void flushEvents(PlaybackReporter reporter, List events, boolean completed, int mask) {
      // Bit 2 of mask forces primaryFlag to false, and bit 4 forces completed to false. Mask 6
      // from flushPending clears both, while mask 2 from onPlaybackEnded keeps the caller's
      // completed value.
      boolean primaryFlag = (mask & 2) == 0;
      boolean completedFlag = (mask & 4) != 0 ? false : completed;
      PlaybackController player = reporter.player;

      for (PlaybackProgress event : (List<PlaybackProgress>) events) {
         long position = player.getPosition();
         // The pending resume position is used once: a START sends the live position if it is
         // above zero, otherwise the stored one, and clears the stored value either way. For
         // example, a stored 120000 with the player at 0 sends 120000.
         if (event == PlaybackProgress.START) {
            Number pending = reporter.durationMs;
            if (pending != null) {
               long pendingValue = pending.longValue();
               Long current = null;
               reporter.durationMs = null;
               Long boxedPosition = position;
               if (position > 0L) {
                  current = boxedPosition;
               }

               if (current != null) {
                  position = current;
               } else {
                  position = pendingValue;
               }
            }
         }

         // Mask 3968 has bit 0x800 set, so the stored playSessionId is sent rather than null.
         sendEvent(reporter, event, reporter.contentId, reporter.mediaSourceId, position, player.getDuration(), primaryFlag, completedFlag, null, 3968);
      }

   }

   public final void dispatchEvent(PlaybackProgress event, String contentId, String mediaSourceId, long position, long duration, boolean primaryFlag, boolean completed, Integer seasonNumber, Integer episodeNumber, String primaryId, String secondaryId, String playSessionId) {
      // A null contentId falls back to config.mediaItem.
      String resolvedId = contentId == null ? this.config.mediaItem : contentId;
      if (event != PlaybackProgress.STOP) {
         // Every event except STOP stamps startRealtimeMs with the monotonic elapsedRealtime
         // clock.
         this.startRealtimeMs = SystemClock.elapsedRealtime();
      }

      // Wall-clock time is taken before launching, so the report's timestamp is fixed at dispatch.
      long currentTimeMillis = System.currentTimeMillis();
      ProgressReportCoroutine report = new ProgressReportCoroutine(this, position, duration, event, resolvedId, primaryId, mediaSourceId, primaryFlag, completed, playSessionId, secondaryId, seasonNumber, episodeNumber, currentTimeMillis);
      BaseProcessor.launch(scope, null, null, report, 3);
   }

   public static void sendEvent(PlaybackReporter reporter, PlaybackProgress event, String contentId, String mediaSourceId, long position, long duration, boolean primaryFlag, boolean completed, String playSessionId, int mask) {
      // Season and episode numbers and ids are read at send time. Bit 0x800 of mask picks the stored playSessionId
      // over the argument.
      reporter.dispatchEvent(event, contentId, mediaSourceId, position, duration, primaryFlag, completed, (Integer) reporter.seasonNumber.invoke(), (Integer) reporter.episodeNumber.invoke(), reporter.sessionInfo.sourceId(), reporter.sessionInfo.seriesId(), (mask & 0x800) != 0 ? reporter.playSessionId : playSessionId);
   }

   public final void updateState(String contentId, String mediaSourceId, String playSessionId, long position, long duration, long startPosition, String primaryId, String secondaryId, String stopPlaySessionId, Integer seasonNumber, Integer episodeNumber) {
      ReportSession state = this.sessionState;
      List events = CollectionsKt.createListBuilder();
      SessionStatus status = (SessionStatus) state.value;
      PlaybackProgress stop = PlaybackProgress.STOP;
      SessionStatus active = SessionStatus.ACTIVE;
      // A STOP is queued only for an ACTIVE session, so an idle or stopped session goes straight
      // to START.
      if (status == active) {
         events.add(stop);
      }

      PlaybackProgress start = PlaybackProgress.START;
      events.add(start);
      List built = CollectionsKt.build(events);
      // The state becomes ACTIVE before any report is sent.
      ReportSession next = new ReportSession(active);
      this.sessionState = next;
      ListIterator iterator = built.listIterator(0);

      while (true) {
         ListIterator eventIterator = iterator;
         if (!eventIterator.hasNext()) {
            return;
         }

         int ordinal = ((PlaybackProgress) eventIterator.next()).ordinal();
         // Ordinal 0 resets the session fields and sends START, and ordinal 2 sends STOP with the
         // ids stored at that moment. Ordinal 1 is skipped, and any other ordinal ends in
         // noBranchMatched.
         if (ordinal != 0) {
            if (ordinal != 1) {
               if (ordinal == 2) {
                  // The stop report uses the duration and stopPlaySessionId arguments, with both
                  // flags false.
                  this.dispatchEvent(stop, this.contentId, this.mediaSourceId, position, duration, false, false, seasonNumber, episodeNumber, primaryId, secondaryId, stopPlaySessionId);
                  continue;
               }

               WhenErrors.noBranchMatched();
               return;
            }
            continue;
         }

         // A new session drops any pending resume position and clears the completion and
         // stop-pending flags. The start is reported at startPosition rather than at the player's
         // position.
         this.durationMs = null;
         this.contentId = contentId;
         this.mediaSourceId = mediaSourceId;
         this.playSessionId = TextNormalizer.normalize(playSessionId);
         this.hasCompleted = false;
         this.stopPending = false;
         // 1920 lacks bit 0x800, so the playSessionId argument is sent. It was just stored, so the
         // value is the same.
         sendEvent(this, start, this.contentId, this.mediaSourceId, startPosition, this.player.getDuration(), false, false, this.playSessionId, 1920);
      }
   }

   public final void onPlaybackEnded() {
      boolean pending = this.stopPending;
      ReportSession state = this.sessionState;
      Pair2 transition;
      // With stopPending set, an IDLE session yields no events and keeps its state, while any
      // other status yields one STOP and becomes STOPPED. Without it, endTransition decides.
      if (pending) {
         if ((SessionStatus) state.value == SessionStatus.IDLE) {
            transition = new Pair2(EmptyList.INSTANCE, state);
         } else {
            transition = new Pair2(CollectionsKt.listOf(PlaybackProgress.STOP), new ReportSession(SessionStatus.STOPPED));
         }
      } else {
         transition = state.endTransition();
      }

      this.sessionState = (ReportSession) transition.second;
      boolean completed = false;
      this.stopPending = false;
      if (!this.hasCompleted) {
         PlaybackController player = this.player;
         long position = player.getPosition();
         long duration = player.getDuration();
         // Playback counts as completed from 90 percent onward; for example, 5400000 of 6000000
         // gives exactly 0.9. A duration of zero or less never counts.
         if (duration > 0L && (double) position / duration >= 0.9D) {
            completed = true;
         }
      } else {
         completed = true;
      }

      this.hasCompleted = completed;
      flushEvents(this, (List) transition.first, completed, 2);
   }

   public final void flushPending() {
      // Does nothing unless the enabled flag currently reads true.
      if (!(Boolean) this.enabledFlag.invoke()) {
         return;
      }

      Pair2 transition = this.sessionState.resumeTransition();
      List events = (List) transition.first;
      this.sessionState = (ReportSession) transition.second;
      // stopPending is cleared only when the resume transition produced events.
      if (!events.isEmpty()) {
         this.stopPending = false;
      }

      flushEvents(this, events, false, 6);
   }

   public final void updateContentInfo(String title, String type) {
      String resolvedType = null;
      // A null or blank first argument keeps the current mediaSourceId.
      if (title != null) {
         if (StringSearchUtil.isBlank(title)) {
            title = null;
         }

         if (title == null) {
            title = this.mediaSourceId;
         }
      } else {
         title = this.mediaSourceId;
      }

      this.mediaSourceId = title;
      if (type != null) {
         // The second argument is trimmed, and an empty result keeps the current playSessionId.
         // Unlike the other paths, the new value is not passed through TextNormalizer.
         String trimmed = StringSearchUtil.trim(type).toString();
         if (trimmed != null) {
            if (trimmed.length() > 0) {
               resolvedType = trimmed;
            }

            if (resolvedType == null) {
               resolvedType = this.playSessionId;
            }
         } else {
            resolvedType = this.playSessionId;
         }
      } else {
         resolvedType = this.playSessionId;
      }

      this.playSessionId = resolvedType;
   }
}
