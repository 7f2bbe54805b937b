/*
 * SwitchCallable packs many unrelated small actions into one Task: `kind` picks a branch in
 * invoke, and `receiver` and `payload` carry the two operands that the branch casts to the types
 * it expects. The branches cover key dispatch, accessibility bounds refresh, holder assignments, a
 * slot-table search, ExoPlayer preload, dispose, subtitle-settings and initialize steps, ASS
 * handler updates, image decoding, and HTTP/2 listener and settings handling. Case 26 is the only
 * branch that creates another instance: it queues a kind-27 instance that passes the merged
 * settings to the connection listener. Any throwable, checked or not, leaves invoke unchanged
 * through rethrow.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.Format;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;
import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;

import io.github.dradavo.ass.media.AssHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;

public final class SwitchCallable implements Task {
   /**
    * Selects the branch in invoke. Values 0 to 28 have their own cases, and any other value runs
    * the default image-decode branch.
    */
   public final int kind;
   /**
    * Untyped first operand. Each branch casts it to its own type, so a mismatched kind fails with
    * ClassCastException.
    */
   public final Object receiver;
   public final Object payload;

   /**
    * The parameters come in the order receiver, payload, kind, which is not the order the fields
    * are declared in; case 26 builds its kind-27 follow-up in this order.
    */
   public SwitchCallable(Object receiver, Object payload, int kind) {
      this.kind = kind;
      this.receiver = receiver;
      this.payload = payload;
   }

   @Override
   public Object invoke() {
      // Wrapping the whole switch sends every failure, including checked exceptions from the
      // HTTP/2 and decode branches, through rethrow unchanged.
      try {
         switch (this.kind) {
            case 0:
               // Returns whatever dispatch yields for the key event rather than Unit.
               return KeyDispatcher.dispatch((KeyDispatcher)this.receiver, (KeyEvent)this.payload);
            case 1: {
               // Compares each animation's current source value with the value recorded on the
               // previous call and refreshes only when one has moved.
               BoundsNode node = (BoundsNode)this.receiver;
               LayoutHost host = (LayoutHost)this.payload;
               FloatAnim startAnim = node.startAnim;
               FloatAnim endAnim = node.endAnim;
               Float startValue = node.startValue;
               Float endValue = node.endValue;
               // The delta is 0 when the animation or its recorded value is null, so the first
               // call after a value is cleared never triggers a refresh. For example, a source of
               // 12.5 against a stored 10 gives 2.5, and the refresh runs.
               float startDelta = startAnim != null && startValue != null
                  ? ((Number)startAnim.source.call()).floatValue() - startValue.floatValue()
                  : 0.0F;
               float endDelta = endAnim != null && endValue != null
                  ? ((Number)endAnim.source.call()).floatValue() - endValue.floatValue()
                  : 0.0F;
               if (startDelta != 0.0F || endDelta != 0.0F) {
                  // The index is looked up before the bounds refresh and used afterwards to find
                  // the node whose trackers and events are updated.
                  int index = host.indexOf(node.key);
                  NodeRef leftRef = (NodeRef)host.root().find(host.leftKeyRef);
                  if (leftRef != null) {
                     // boundsOf or setBoundsInScreen may throw IllegalStateException. It is
                     // swallowed so that the right handle, the invalidate and the event step still
                     // run.
                     try {
                        AccessibilityNodeHandle leftHandle = host.leftView;
                        if (leftHandle != null) {
                           Rect bounds = host.boundsOf(leftRef);
                           leftHandle.info.setBoundsInScreen(bounds);
                        }
                     } catch (IllegalStateException ignored) {
                     }
                  }

                  NodeRef rightRef = (NodeRef)host.root().find(host.rightKeyRef);
                  if (rightRef != null) {
                     // Same handling as the left side; a failure here does not stop the invalidate
                     // below.
                     try {
                        AccessibilityNodeHandle rightHandle = host.rightView;
                        if (rightHandle != null) {
                           Rect bounds = host.boundsOf(rightRef);
                           rightHandle.info.setBoundsInScreen(bounds);
                        }
                     } catch (IllegalStateException ignored) {
                     }
                  }

                  // Redraw is requested after both screen bounds are set and before the events are
                  // applied.
                  host.view.invalidate();
                  NodeRef targetRef = (NodeRef)host.root().find(index);
                  if (targetRef != null) {
                     NodeInfo info = targetRef.node;
                     if (info != null) {
                        ComposerEvents events = info.events;
                        if (events != null) {
                           // Trackers are updated only when the target node exists and carries
                           // events, and they are set before apply so the events see them.
                           if (startAnim != null) {
                              host.leftTracker.set(index, startAnim);
                           }

                           if (endAnim != null) {
                              host.rightTracker.set(index, endAnim);
                           }

                           host.apply(events);
                        }
                     }
                  }
               }

               // The stored values are refreshed whether or not anything moved. source.call() is
               // read again here, so the stored value is a fresh read rather than the one used for
               // the delta.
               if (startAnim != null) {
                  node.startValue = (Float)startAnim.source.call();
               }

               if (endAnim != null) {
                  node.endValue = (Float)endAnim.source.call();
               }

               return Unit.INSTANCE;
            }
            // Runs the payload task and stores its result in the holder.
            case 2:
               ((ImageHolder)this.receiver).value = ((Task)this.payload).invoke();
               return Unit.INSTANCE;
            case 3:
               ((Consumer)this.receiver).accept(this.payload);
               return Unit.INSTANCE;
            case 4:
               ((ActionFunction2)this.receiver).invoke((AspectMode)this.payload);
               return Unit.INSTANCE;
            case 5:
               ((ValueHolder)this.receiver).provider = (Task)this.payload;
               return Unit.INSTANCE;
            case 6: {
               MeasuredNode layoutNode = (MeasuredNode)this.receiver;
               MeasureScope scope = (MeasureScope)this.payload;
               // Recomputes the layout state from the scope's current density, its layout
               // direction and the scope itself.
               layoutNode.layoutState = layoutNode.measurePolicy.resolve(scope.density.value(), scope.getLayoutDirection(), scope);
               return Unit.INSTANCE;
            }
            case 7: {
               EditorValue next = (EditorValue)this.receiver;
               MutableState state = (MutableState)this.payload;
               // The state is written only when selection or composition differs. A value that
               // differs only in other fields is not written.
               if (!TextRange.isEqual(next.selection, ((EditorValue)state.getValue()).selection)
                  || !CertUtil.areEqual(next.composition, ((EditorValue)state.getValue()).composition)) {
                  state.setValue(next);
               }

               return Unit.INSTANCE;
            }
            case 8: {
               ChainHolder holder = (ChainHolder)this.receiver;
               ChainEntry fallback = (ChainEntry)this.payload;
               // A null holder skips everything and returns the payload fallback.
               if (holder != null) {
                  List callbacks = holder.callbacks;
                  boolean empty = callbacks.isEmpty();
                  ChainEntry current = holder.current;
                  // With no callbacks, current is stored back unchanged. Otherwise each callback,
                  // in list order, may move the cursor, and the cursor's final entry becomes
                  // current.
                  if (!empty) {
                     ChainCursor cursor = new ChainCursor(current);
                     int size = callbacks.size();

                     for (int index = 0; index < size; index++) {
                        ((ActionFunction2)callbacks.get(index)).invoke(cursor);
                     }

                     current = cursor.current;
                  }

                  holder.current = current;
                  // The returned entry is the new current, or the fallback when current ended up
                  // null.
                  if (current != null) {
                     fallback = current;
                  }
               }

               return fallback;
            }
            case 9: {
               Task provider = (Task)this.receiver;
               AttachableNode owner = (AttachableNode)this.payload;
               // A non-null result from the provider wins; the owner's size is used only when the
               // provider is absent or returns null.
               if (provider != null) {
                  Constraints constraints = (Constraints)provider.invoke();
                  if (constraints != null) {
                     return constraints;
                  }
               }

               // getConfig is called on the payload before any null check, so the payload must be
               // non-null. A detached owner yields a null result.
               if (!owner.getConfig().attached) {
                  owner = null;
               }

               Object result = null;
               if (owner != null) {
                  // Builds bounds at offset 0 with the owner's measured size.
                  result = RectBounds.of(0L, MathUtils2.toSize(owner.measuredSize));
               }

               return result;
            }
            case 10: {
               ViewBinder binder = (ViewBinder)this.receiver;
               ViewEvent event = (ViewEvent)this.payload;
               binder.eventSink.send(event);
               return Unit.INSTANCE;
            }
            case 11: {
               RootHolder root = (RootHolder)this.receiver;
               Object target = this.payload;
               Composer composer = root.composer;
               GroupTable table = composer.slotTable;
               IndexRange found = null;
               // Values are matched by identity (==), not equals. A ForgetMarker is also matched
               // through the value it wraps.
               SlotReader reader = table.openReader();

               // Find the first group whose node or slot holds the target.
               try {
                  search:
                  for (int group = 0; group < table.groupsSize; group++) {
                     if (reader.isNode(group)) {
                        Object nodeValue = reader.node(group);
                        ForgetMarker nodeMarker = nodeValue instanceof ForgetMarker ? (ForgetMarker)nodeValue : null;
                        // A node match records the group with a null slot, and the plain break
                        // leaves the group loop.
                        if (nodeValue == target || (nodeMarker != null ? nodeMarker.value : null) == target) {
                           found = new IndexRange(group, null);
                           break;
                        }
                     }

                     // groups holds five ints per group, and field 4 of the next group marks where
                     // that group's slots begin. For the last group, slotsSize ends the range. For
                     // example, a start of 10 with the next group starting at 14 gives 4 slots.
                     int[] groups = reader.groups;
                     int start = Slots.dataIndex(group, groups);
                     int next = group + 1;
                     int count = (next < reader.groupsCount ? groups[next * 5 + 4] : reader.slotsSize) - start;

                     for (int slot = 0; slot < count; slot++) {
                        Object slotValue = reader.slot(group, slot);
                        ForgetMarker slotMarker = slotValue instanceof ForgetMarker ? (ForgetMarker)slotValue : null;
                        if (slotValue == target || (slotMarker != null ? slotMarker.value : null) == target) {
                           found = new IndexRange(group, slot);
                           // The labelled break leaves both loops, so the first match in group
                           // order, and slot order within a group, wins.
                           break search;
                        }
                     }
                  }
               } finally {
                  // The reader is closed even if a read throws.
                  reader.close();
               }

               List path;
               if (found != null) {
                  int group = found.group;
                  Integer slot = found.slot;
                  SlotReader pathReader = table.openReader();
                  ArrayList collected;
                  try {
                     // A second reader is opened because the search reader is already closed; it
                     // too is closed in finally.
                     collected = SlotReader.collectPath(pathReader, group, slot);
                  } finally {
                     pathReader.close();
                  }

                  // The collected slot path is followed by the composer's current stack.
                  path = ListMerge.plus(collected, composer.currentStack());
               } else {
                  // When no group or slot holds the target, the path is empty but the composition
                  // data is still returned.
                  path = EmptyList.INSTANCE;
               }

               return new ComposerResult(path, composer.compositionData);
            }
            case 12: {
               // Runs the payload task to get a time mark, measures elapsed time from it, and
               // packs the result into a MeasuredTime.
               long packed = Durations.pack(((MonotonicSource)this.receiver).measure((TimeMark)((Task)this.payload).invoke()));
               return new MeasuredTime(packed);
            }
            case 13: {
               PendingChannels holder = (PendingChannels)this.receiver;
               ClosableChannel channel = (ClosableChannel)this.payload;
               // Appends the channel to the pending list; duplicates are not checked.
               holder.pending.add(channel);
               return Unit.INSTANCE;
            }
            case 14: {
               AssRenderer renderer = (AssRenderer)this.receiver;
               ExoPlayer player = (ExoPlayer)this.payload;
               // Reads the player's current size and tracks itself, whereas kinds 19 and 20
               // receive them as payloads.
               AssHandler handler = renderer.handler;
               // The video size is pushed to the handler before the tracks.
               handler.onVideoSizeChanged(player.getVideoSize());
               handler.onTracksChanged(player.getCurrentTracks());
               return Unit.INSTANCE;
            }
            case 15: {
               ExoKernel kernel = (ExoKernel)this.receiver;
               PreloadRequest request = (PreloadRequest)this.payload;
               // Previous preload state is cleared and the token increments by one on every
               // request, before the new item is built.
               kernel.preloadUrl = null;
               kernel.preloadState = null;
               kernel.preloadEpisodeId = null;
               kernel.preloadToken += 1L;
               String url = request.url;
               String episodeId = request.episodeId;
               String mediaId = request.mediaId;
               Map headers = request.headers;
               // Non-empty headers are copied into a new HashMap, and empty ones share the
               // EmptyMapHolder instance.
               Map headerCopy = headers.isEmpty() ? EmptyMapHolder.INSTANCE : new HashMap<>(headers);
               // A null or blank episode id becomes null in the item. The log line below still
               // prints the raw request value.
               String episode = episodeId != null && !StringSearchUtil.isBlank(episodeId) ? episodeId : null;
               Iterable tracks = request.subtitles;
               ArrayList entries = new ArrayList<>(CollectionUtil.sizeOrDefault(tracks, 10));

               // Each subtitle is rebuilt field by field, so the item holds its own
               // ExternalSubtitle objects.
               for (ExternalSubtitle track : (Iterable<ExternalSubtitle>)tracks) {
                  entries.add(new ExternalSubtitle(track.streamIndex, track.url, track.codec, track.language, track.title, track.isSelected));
               }

               Integer selected = request.selectedSubtitle;
               // The item is appended as the playlist tail. Only on success is preloadUrl set;
               // that assignment sits inside the log expression.
               if (kernel.updatePlaylistTail(ListFactory.of(new PlaylistItem(url, headerCopy, null, episode, entries, selected, 0L, mediaId)))) {
                  ExoKernel.log(kernel, "INFO", "playlist preload submitted episodeId=" + episodeId + " url=" + (kernel.preloadUrl = request.url));
                  return Unit.INSTANCE;
               }

               // On failure the error helper is called with the message, and null is returned if
               // it does not throw.
               Failures.error("Unable to add the next item to the ExoPlayer playlist");
               return null;
            }
            case 16: {
               ExoKernel kernel = (ExoKernel)this.receiver;
               Ref.ObjectRef logHandle = (Ref.ObjectRef)this.payload;
               Log.d("ExoPlayerCore", "Disposing ExoPlayerCore");
               // State is reset first. The summary logs only when a session was started
               // (prepareStartMs > 0), and fps stays 0 without a player or video format.
               kernel.playerState = PlaybackState.copy(kernel.playerState, false, false, false, false, false, null, null, 0L, 0L, 0L, false, 0L, 0L, 0L, 0L, false, 65535);
               if (kernel.prepareStartMs > 0L) {
                  String decoder = kernel.decoderMode;
                  // The decoder label is "?" when no mode is recorded, and otherwise kind:mode.
                  String decoderLabel = decoder != null ? ExoKernel.decoderKind(decoder) + ":" + decoder : "?";
                  float fps = 0.0F;
                  ExoPlayer player = kernel.player;
                  if (player != null) {
                     Format format = player.getVideoFormat();
                     if (format != null) {
                        fps = format.frameRate;
                     }
                  }

                  int stalls = kernel.stallCount;
                  long stallMs = kernel.totalStallMs;
                  long dropped = kernel.droppedFrames;
                  StringBuilder builder = new StringBuilder("summary stalls=");
                  builder.append(stalls);
                  builder.append(" stallMs=");
                  builder.append(stallMs);
                  // The summary line has the form stalls, stallMs, droppedTotal, decoder, then
                  // fps.
                  StringBuilders.appendLong(builder, " droppedTotal=", dropped, " decoder=");
                  ExoKernel.log(kernel, "INFO", builder.append(decoderLabel).append(" fps=").append(fps).toString());
               }

               ExoKernel.log(kernel, "INFO", "dispose");
               // The deferred init is dropped before the handler is cleared so that nothing can
               // re-post it.
               kernel.deferredInitRunnable = null;
               // Every pending callback and message on the handler is dropped, not only the
               // position poll, before the player is released.
               kernel.mainHandler.removeCallbacksAndMessages(null);
               kernel.releasePlayer();
               NativeSubtitlePresenter presenter = kernel.subtitlePresenter;
               SubtitleOverlayView sink = presenter.sink;
               // The overlay's listener is cleared before the presenter lets go of its sink and
               // detaches its view.
               if (sink != null) {
                  sink.listener = null;
               }

               presenter.sink = null;
               presenter.detachView();
               presenter.view = null;
               kernel.subtitleSink = null;
               String logPath = kernel.diagnosticsSessionId;
               // The payload ref receives the deferred from detaching the diagnostics session, or
               // null when no session was attached; the session id is then cleared.
               logHandle.element = logPath != null ? PlaybackLogStore.INSTANCE.detach(logPath).deferred : null;
               kernel.diagnosticsSessionId = null;
               return Unit.INSTANCE;
            }
            case 17: {
               ExoKernel kernel = (ExoKernel)this.receiver;
               // The settings are stored on the kernel before they are parsed into a style.
               ResolvedSubtitleStyle style = ResourceParsingUtils.parseSubtitleStyle(kernel.subtitleSettings = (PlayerSettings)this.payload);
               // update reports whether the subtitle scale changed; only a change triggers the
               // player restart below.
               boolean changed = kernel.rendererOptions.update(style.scale);
               NativeSubtitlePresenter overlay = kernel.subtitlePresenter;
               overlay.style = style;
               if (overlay.view != null) {
                  // Incrementing the generation before rendering gives this request a number above
                  // every earlier one. It runs only when a view is attached.
                  overlay.requestRender(++overlay.renderGeneration, 0);
               }

               // Cues already pending are delivered again with the new style unless the presenter
               // is suspended.
               if (!overlay.suspended && !overlay.pendingCues.isEmpty()) {
                  overlay.deliverCues(overlay.pendingCues);
               }

               if (changed) {
                  Handler handler = kernel.mainHandler;
                  Runnable restart = kernel.scheduledTask;
                  if (restart != null) {
                     // Any previously scheduled restart is cancelled, so several changes within
                     // 120 ms lead to one restart, 120 ms after the last.
                     handler.removeCallbacks(restart);
                  }

                  handler.postDelayed(kernel.scheduledTask = kernel::restartPlayer, 120L);
               }

               ExoKernel.log(kernel, "INFO", "applySubtitleSettings applied");
               return Unit.INSTANCE;
            }
            case 18: {
               ExoKernel kernel = (ExoKernel)this.receiver;
               PreparedEpisode request = (PreparedEpisode)this.payload;
               // The detail page's track choices, read once the first tracks are known.
               kernel.trackPreferencesApplied = false;
               kernel.audioManuallySelected = request.hasExplicitAudioSelection;
               kernel.subtitleManuallySelected = request.hasExplicitSubtitleSelection;
               kernel.pendingAudioLanguage = request.audioLanguageHint;
               kernel.pendingSubtitleLanguage = request.subtitleLanguageHint;
               kernel.preselectAudioOrdinal = request.selectedEmbeddedAudioOrdinal;
               kernel.preselectSubtitleOrdinal = request.selectedEmbeddedSubtitleOrdinal;
               // External subtitles are copied into a new list.
               ArrayList entries = new ArrayList<>(request.externalSubtitles);
               kernel.setCacheKey(request.videoCacheIdentity);
               String url = request.url;
               String mediaId = request.videoCacheIdentity;
               // Non-empty headers are copied, and empty ones use the shared empty map.
               Map headers = request.headers.isEmpty() ? EmptyMapHolder.INSTANCE : new HashMap<>(request.headers);
               String episodeId = request.episodeId;
               Integer selected = request.selectedExternalSubtitleStreamIndex;
               long duration = request.durationMs;
               // Negative durations are clamped to 0; for example, -1 becomes 0.
               long safeDuration = duration < 0L ? 0L : duration;
               List playlist = ListFactory.of(new PlaylistItem(url, headers, null, episodeId, entries, selected, safeDuration, mediaId));
               long startPositionMs = request.startPositionMs;
               PlayerSettings settings = request.settings;
               boolean resume = request.keyframeStart;
               if (playlist.isEmpty()) {
                  throw new IllegalArgumentException("applyPlaylist requires at least one item (origin=initialize)");
               }

               int configuredSize = settings != null ? settings.getInt("exoMaxBufferSize", -1) : -1;
               int bufferMb;
               // A positive exoMaxBufferSize is taken in MB. Otherwise the current config's byte
               // size is converted: the default 314572800 bytes / 1048576 gives 300, and the
               // result is at least 1.
               if (configuredSize > 0) {
                  bufferMb = configuredSize;
               } else {
                  BufferConfig current = kernel.bufferConfig;
                  bufferMb = (current != null ? current.maxBufferBytes : 314572800) / 1048576;
                  if (bufferMb < 1) {
                     bufferMb = 1;
                  }
               }

               int configuredDuration = settings != null ? settings.getInt("exoMaxBufferDuration", -1) : -1;
               int bufferMs;
               // A positive exoMaxBufferDuration is used as is. Otherwise the current value is
               // kept, or 300000 when there is no config.
               if (configuredDuration > 0) {
                  bufferMs = configuredDuration;
               } else {
                  BufferConfig current = kernel.bufferConfig;
                  bufferMs = current != null ? current.maxBufferMs : 300000;
               }

               // The duration comes first and the size in MB second.
               BufferConfig buffer = ExoKernel.createBufferConfig(bufferMs, bufferMb);
               String logPath = null;
               if (settings != null) {
                  String rawPath = settings.getString("playbackLogPath", null);
                  if (rawPath != null) {
                     // The path is trimmed, and a path that trims to empty counts as absent.
                     String trimmed = StringSearchUtil.trim(rawPath).toString();
                     if (trimmed.length() > 0) {
                        logPath = trimmed;
                     }
                  }
               }

               // Only non-null settings replace both the player and subtitle settings and update
               // the renderer scale; otherwise the earlier settings stay.
               if (settings != null) {
                  kernel.playerSettings = settings;
                  kernel.subtitleSettings = settings;
                  kernel.rendererOptions.update(ResourceParsingUtils.parseSubtitleStyle(settings).scale);
               }

               PlayerSettings playerSettings = kernel.playerSettings;
               // The proxy flag comes from playerSettings, which may be the previous settings when
               // the request carries none. proxyApplied is reset so the flag can be applied again.
               ProxySettings.useSystemProxy = playerSettings != null ? playerSettings.getBoolean("useSystemProxy", false) : false;
               kernel.proxyApplied = false;
               // With settings present, a new log path attaches a session. No path detaches the
               // old one if there was one. Without settings the session is left as it is.
               if (settings != null) {
                  String newPath = null;
                  if (logPath != null) {
                     String trimmed = StringSearchUtil.trim(logPath).toString();
                     if (trimmed.length() > 0) {
                        newPath = trimmed;
                     }
                  }

                  String oldPath = kernel.diagnosticsSessionId;
                  kernel.diagnosticsSessionId = newPath;
                  if (newPath == null) {
                     if (oldPath != null) {
                        PlaybackLogStore.INSTANCE.detach(oldPath);
                     }
                  } else {
                     PlaybackLogStore.INSTANCE.attach(newPath);
                  }
               }

               // coerceIn(0, 0, size - 1) is 0 for this one-item playlist.
               PlaylistItem first = (PlaylistItem)playlist.get(RangesKt.coerceIn(0, 0, playlist.size() - 1));
               kernel.playlist = playlist;
               kernel.currentUrl = first.url;
               kernel.endedOverride = false;
               kernel.sourceRetryCount = 0;
               // The error state is reset only when an error flag or message is present.
               if (kernel.playerState.hasError || kernel.playerState.errorMessage != null) {
                  kernel.playerState = PlaybackState.copy(kernel.playerState, false, false, false, false, false, null, null, 0L, 0L, 0L, false, 0L, 0L, 0L, 0L, false, 130847);
               }

               kernel.decoderMode = null;
               kernel.droppedFrames = 0L;
               kernel.droppedFramesWindowStartMs = 0L;
               kernel.stallStartMs = 0L;
               kernel.lastPositionMs = 0L;
               kernel.prepareStartMs = 0L;
               kernel.firstFrameTimeMs = 0L;
               kernel.firstFrameRendered = false;
               kernel.hasBeenReady = false;
               kernel.stallCount = 0;
               kernel.totalStallMs = 0L;
               kernel.lastPositionUpdateMs = 0L;
               // prepareStartMs is zeroed with the other counters, then set to now, so a later
               // dispose writes the summary.
               kernel.prepareStartMs = SystemClock.elapsedRealtime();
               String firstUrl = first.url;
               Map firstHeaders = first.headers;
               int subtitleCount = first.externalSubtitles.size();
               // LinkedHashMap keeps the details in insertion order: decoder, optional durationMs,
               // the buffer values, then ass.
               Map<String, String> details = new LinkedHashMap<>();
               // This reads preferSoftwareDecoder before either branch below sets it false, so the
               // label reflects the previous value.
               String decoderMode = kernel.preferSoftwareDecoder ? "software-first" : "hardware-first(fallback)";
               details.put("decoder", decoderMode);
               long durationMs = first.durationMs;
               // durationMs appears only when positive, so the clamped 0 is omitted.
               if (durationMs > 0L) {
                  String durationText = String.valueOf(durationMs);
                  details.put("durationMs", durationText);
               }

               String maxBufferMs = String.valueOf(buffer.maxBufferMs);
               details.put("maxBufferMs", maxBufferMs);
               String maxBufferBytes = String.valueOf(buffer.maxBufferBytes);
               details.put("maxBufferBytes", maxBufferBytes);
               details.put("ass", "auto");
               ExoKernel.log(kernel, "INFO", PlaybackLogFormatter.formatPlaybackMeta("EXO", firstUrl, firstHeaders, startPositionMs, subtitleCount, details));
               long resumeTolerance;
               // A keyframe start gets a tolerance of 10000000 unless exactResume is set, which
               // gives 0; a normal start always gets 0.
               if (resume) {
                  PlayerSettings current = kernel.playerSettings;
                  resumeTolerance = current != null && current.getBoolean("exactResume", false) ? 0L : 10000000L;
               } else {
                  resumeTolerance = 0L;
               }

               // The existing player is reused only when it exists, software decoding is not
               // preferred, and the new buffer config equals the current one. Any difference
               // rebuilds the player.
               if (kernel.player != null && !kernel.preferSoftwareDecoder && buffer.equals(kernel.bufferConfig)) {
                  ExoPlayer player = kernel.player;
                  if (player != null) {
                     PlayerSettings current = kernel.playerSettings;
                     int refreshMode;
                     if (current != null && current.getBoolean("forceHighestRefreshRate", false)) {
                        refreshMode = Integer.MIN_VALUE;
                     } else {
                        refreshMode = 0;
                     }

                     // MIN_VALUE is used when forceHighestRefreshRate is set.
                     player.setVideoChangeFrameRateStrategy(refreshMode);
                  }

                  ExoKernel.log(kernel, "INFO", "reusing existing player instance");
                  // Retry and fallback state is reset before the playlist is applied to the reused
                  // player.
                  kernel.decoderRetryCount = 0;
                  kernel.preferSoftwareDecoder = false;
                  kernel.decoderFallbackActive = false;
                  kernel.sourceRetryCount = 0;
                  kernel.setPlaylistInternal(playlist, RangesKt.coerceIn(0, 0, playlist.size() - 1), startPositionMs, true, first.selectedExternalSubtitleId, resumeTolerance);
               } else {
                  ExoKernel.log(kernel, "INFO", "building new player instance");
                  // The old player is released before the new buffer config is stored and a player
                  // is built from a fresh track selector.
                  kernel.releasePlayer();
                  kernel.playlist = playlist;
                  kernel.currentUrl = first.url;
                  kernel.preferSoftwareDecoder = false;
                  kernel.bufferConfig = buffer;
                  kernel.player = kernel.buildPlayer(kernel.buildTrackSelector(), buffer);
                  kernel.setPlaylistInternal(playlist, RangesKt.coerceIn(0, 0, playlist.size() - 1), startPositionMs, true, first.selectedExternalSubtitleId, resumeTolerance);
               }

               return Unit.INSTANCE;
            }
            case 19: {
               AssRenderer renderer = (AssRenderer)this.receiver;
               Tracks tracks = (Tracks)this.payload;
               // Forwards the tracks to the ASS handler.
               renderer.handler.onTracksChanged(tracks);
               return Unit.INSTANCE;
            }
            case 20: {
               AssRenderer renderer = (AssRenderer)this.receiver;
               VideoSize videoSize = (VideoSize)this.payload;
               // Forwards the video size to the ASS handler.
               renderer.handler.onVideoSizeChanged(videoSize);
               return Unit.INSTANCE;
            }
            case 21:
               ((ImageHolder)this.receiver).value = Durations.decode((Source21)this.payload, ColorSpaces.standard);
               return Unit.INSTANCE;
            case 22:
               ((ImageHolder)this.receiver).value = ((Source22)this.payload).load();
               return Unit.INSTANCE;
            case 23:
               ((ImageHolder)this.receiver).value = Durations.decode((Source23)this.payload, ColorSpaces.standard);
               return Unit.INSTANCE;
            case 24:
               ((ConnectionHelper)this.receiver).handle((Http2Frame)this.payload);
               return Unit.INSTANCE;
            case 25: {
               Http2Connection connection = (Http2Connection)this.receiver;
               Http2Stream stream = (Http2Stream)this.payload;

               try {
                  connection.listener.onStream(stream);
               } catch (Exception failure) {
                  // The listener may throw IOException without declaring it.
                  if (!(failure instanceof IOException)) {
                     // Any failure that is not an IOException propagates through rethrow.
                     throw failure;
                  }

                  IOException error = (IOException)failure;
                  // The IOException is logged through the platform logger with level 4, and the
                  // stream is then closed with PROTOCOL_ERROR.
                  okhttp3.internal.platform.Platform.Companion.get().log("Http2Connection.Listener failure for " + connection.connectionName, 4, error);

                  try {
                     stream.close(Http2ErrorCode.PROTOCOL_ERROR, error);
                  } catch (Exception closeFailure) {
                     // An IOException from closing is swallowed; other failures propagate.
                     if (!(closeFailure instanceof IOException)) {
                        throw closeFailure;
                     }
                  }
               }

               return Unit.INSTANCE;
            }
            case 26: {
               Http2Reader reader = (Http2Reader)this.receiver;
               Http2Settings incoming = (Http2Settings)this.payload;
               ImageHolder merged = new ImageHolder();
               Http2Connection connection = (Http2Connection)reader.connection;
               Http2Stream[] streams = null;
               long delta;
               // The writer lock is taken before the connection lock, so new settings are applied
               // and written to the peer as one step.
               synchronized (connection.writer) {
                  synchronized (connection) {
                     Http2Settings previous = connection.peerSettings;
                     Http2Settings combined = new Http2Settings();

                     // Ten setting ids are merged. Ids set in the previous settings are copied
                     // first, then ids set in the incoming frame override them. For example,
                     // previous id 4 = 65535 and incoming id 4 = 131072 give 131072.
                     for (int index = 0; index < 10; index++) {
                        if ((1 << index & previous.setMask) != 0) {
                           combined.set(index, previous.values[index]);
                        }
                     }

                     for (int index = 0; index < 10; index++) {
                        if ((1 << index & incoming.setMask) != 0) {
                           combined.set(index, incoming.values[index]);
                        }
                     }

                     merged.value = combined;
                     // The change in initial window size is applied to every open stream. For
                     // example, 65535 to 131072 gives a delta of 65537.
                     delta = (long)combined.initialWindowSize() - previous.initialWindowSize();
                     if (delta != 0L && !connection.streams.isEmpty()) {
                        // Streams are copied to an array while the connection is locked so they
                        // can be updated after the locks are released.
                        streams = (Http2Stream[])connection.streams.values().toArray(new Http2Stream[0]);
                     }

                     Http2Settings updated = (Http2Settings)merged.value;
                     connection.peerSettings = updated;
                     // The listener is not called here; a kind-27 task on the settings queue does
                     // that later with the merged holder.
                     Http2TaskQueue.execute(connection.settingsQueue, connection.connectionName + " onSettings", new SwitchCallable(connection, merged, 27));
                  }

                  try {
                     connection.writer.applySettings((Http2Settings)merged.value);
                  } catch (IOException error) {
                     Http2ErrorCode code = Http2ErrorCode.PROTOCOL_ERROR;
                     // A failure writing the settings closes the connection with PROTOCOL_ERROR as
                     // both codes.
                     connection.close(code, code, error);
                  }
               }

               if (streams != null) {
                  int length = streams.length;

                  for (int index = 0; index < length; index++) {
                     Http2Stream stream = streams[index];
                     // Each stream's window is changed under that stream's own lock. Waiters are
                     // woken only when the window grows, since a shrink cannot unblock them.
                     synchronized (stream) {
                        stream.sendWindow += delta;
                        if (delta > 0L) {
                           stream.notifyAll();
                        }
                     }
                  }
               }

               return Unit.INSTANCE;
            }
            case 27: {
               Http2Connection connection = (Http2Connection)this.receiver;
               ImageHolder holder = (ImageHolder)this.payload;
               // Delivers the merged settings that case 26 stored in the holder.
               connection.listener.onSettings(connection, (Http2Settings)holder.value);
               return Unit.INSTANCE;
            }
            case 28: {
               ResolverConfig config = (ResolverConfig)this.receiver;
               Format info = (Format)this.payload;
               // Delegates to the config's target resolver and returns its result.
               return ((FormatResolver)config.target).resolve(info);
            }
            default: {
               RequestHolder request = (RequestHolder)this.receiver;
               BooleanValue flags = (BooleanValue)this.payload;
               ImageHolder decoderHolder = new ImageHolder();
               ImageSource source = request.source;
               ImageRange header = source.peek();
               // When the header starts with either signature, the source is rewrapped through
               // buffered wrappers into a ResourceSource that uses the request's context.
               if (header.rangeEquals(0L, ImageLimits.SECONDARY_SIGNATURE) || header.rangeEquals(0L, ImageLimits.PRIMARY_SIGNATURE)) {
                  BufferWrapper1 buffered = new BufferWrapper1(source.peek());
                  BufferWrapper2 wrapped = new BufferWrapper2(buffered);
                  Context context = request.options.getContext();
                  source = new ResourceSource(wrapped, new ContextMapper(context, 4), null);
               }

               try {
                  // The header listener gets decoderHolder, and whatever decoder it stores there
                  // is closed in finally.
                  return ImageDecoder.decodeDrawable(request.createSource(source), new ImageDecodeHeaderListener(decoderHolder, request, flags));
               } finally {
                  ImageDecoder decoder = (ImageDecoder)decoderHolder.value;
                  if (decoder != null) {
                     decoder.close();
                  }

                  // The source is closed even when decoding throws; after the rewrap above this is
                  // the wrapped source.
                  source.close();
               }
            }
         }
      } catch (Throwable thrown) {
         // rethrow always throws, so this throw is never reached and only satisfies the compiler.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable, checked or not, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Under erasure the cast to T checks nothing, so the original throwable propagates as is,
      // even if it is checked.
      throw (T)thrown;
   }
}
