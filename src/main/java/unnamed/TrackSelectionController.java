/*
 * Chooses which steering id the media sources load from, and switches them when asked. The
 * constructor groups the source's tracks by type, requires at least one audio group, and seeds the
 * allowed ids and the current id from the first one. trySwitch picks the next acceptable candidate
 * through selectTrack, which on a change calls updateRequests to point every loader at the new id;
 * the abandoned id is then excluded and a delayed task is posted. buildQuery and applyUriMapping
 * are static helpers that rewrite track URIs for a selection, and reset tears down the steering
 * state and stops the controller.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import androidx.media3.common.C;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.upstream.Loader;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.UnmodifiableListIterator;

public final class TrackSelectionController {
   public final ImmutableList audioTracks;
   /**
    * Ids a candidate must belong to, seeded from the keys of the first audio group.
    */
   public final HashSet<String> allowedIds;
   public final ImmutableList videoTracks;
   /**
    * Ordered preference list that selectTrack walks from the start; trySwitch does nothing while
    * it is null.
    */
   public ImmutableList candidates;
   public final SteeringState holder;
   public final ImmutableList textTracks;
   /**
    * Ids switched away from by trySwitch; reset leaves them in place.
    */
   public final HashSet<String> excludedIds;
   public final HandlerWrapper handler;
   public final SteeringListener listener;
   public final SourceHost host;
   public final ImmutableList imageTracks;
   public String currentId;
   /**
    * trySwitch acts only while this is true, and reset clears it.
    */
   public boolean started;

   public TrackSelectionController(MediaSourceEventListener.EventDispatcher config, TrackSourceSet sources, SourceHost host, SteeringListener listener) {
      ChannelDispatcher dispatcher = new ChannelDispatcher(5, config);
      this.holder = new SteeringState(dispatcher);
      this.host = host;
      this.listener = listener;
      ImmutableList audio = sources.tracksOfType(0);
      // getClass() here only forces a NullPointerException if a track list is null.
      audio.getClass();
      this.audioTracks = audio;
      ImmutableList text = sources.tracksOfType(1);
      text.getClass();
      this.textTracks = text;
      ImmutableList video = sources.tracksOfType(2);
      video.getClass();
      this.videoTracks = video;
      ImmutableList image = sources.tracksOfType(3);
      image.getClass();
      this.imageTracks = image;
      boolean hasAudio;
      if (!this.audioTracks.isEmpty()) {
         hasAudio = true;
      } else {
         hasAudio = false;
      }

      // Fails when there is no audio group, since the first audio group seeds the ids below.
      MediaUtil.checkState(hasAudio);
      UriGroup firstGroup = (UriGroup)this.audioTracks.get(0);
      firstGroup.getClass();
      ImmutableSet keys = firstGroup.getKeys();

      HashSet allowed = new HashSet((Collection)keys);
      this.allowedIds = allowed;
      this.excludedIds = new HashSet();
      Looper looper = Util.getCurrentOrMainLooper();
      // Delayed tasks posted by trySwitch run on the current thread's looper, or on the main
      // looper when the thread has none.
      this.handler = new HandlerWrapper(new Handler(looper, (Handler.Callback)null));
      this.currentId = ((UriGroup)this.audioTracks.get(0)).currentKey;
   }

   public static final Uri.Builder buildQuery(Uri uri, UriRewrite rewrite) {
      Uri.Builder builder = uri.buildUpon();
      builder = builder.clearQuery();
      String authority = rewrite.authority;
      if (authority != null) {
         // The authority is replaced only when the rewrite supplies one.
         builder.authority(authority);
      }

      // The TreeMap sorts names, and rewrite parameters override originals of the same name:
      // ?b=1&a=2 rewritten with b=3 gives ?a=2&b=3.
      TreeMap params = new TreeMap();
      Iterator names = uri.getQueryParameterNames().iterator();

      while (names.hasNext()) {
         String name = (String)names.next();
         // getQueryParameter returns only the first value, so a repeated name keeps just its first
         // value.
         String value = uri.getQueryParameter(name);
         value.getClass();
         params.put(name, value);
      }

      params.putAll(rewrite.queryParameters);

      for (Map.Entry entry : (Set<Map.Entry>)params.entrySet()) {
         builder.appendQueryParameter((String)entry.getKey(), (String)entry.getValue());
      }

      return builder;
   }

   public static final void applyUriMapping(SteeringSelection selection, List<UriGroup> groups, ImmutableList.Builder mappedUris, ImmutableList.Builder originalUris) {
      UriRewrite rewrite = selection.rewrite;
      ImmutableMap overrides = rewrite.uriOverrides;
      Iterator iterator = groups.iterator();

      while (iterator.hasNext()) {
         UriGroup group = (UriGroup)iterator.next();
         // Each group must hold a URI for the selection's key; a missing one fails at the null
         // check below.
         Uri uri = (Uri)group.uriMap.get(selection.key);
         String id = group.owner.id;
         uri.getClass();
         Uri mapped;
         // An override keyed by the group owner's id replaces the URI outright; otherwise the URI
         // keeps its path and gets the rewritten query.
         if (overrides.containsKey(id)) {
            mapped = (Uri)overrides.get(id);
            mapped.getClass();
         } else {
            mapped = buildQuery(uri, rewrite).build();
         }

         if (mapped != null) {
            // Both builders grow together, so index i in mappedUris corresponds to index i in
            // originalUris.
            mappedUris.add(mapped);
            originalUris.add(uri);
         }
      }

   }

   public final boolean trySwitch(long delayMs) {
      if (this.started && this.candidates != null) {
         String previousId = this.currentId;
         this.selectTrack(delayMs);
         // A switch counts only when selectTrack changed the id; the old id is then excluded, and
         // a DispatchRunnable2 holding it is posted after delayMs.
         if (!this.currentId.equals(previousId)) {
            this.excludedIds.add(previousId);
            DispatchRunnable2 restore = new DispatchRunnable2(this, previousId, 7);
            this.handler.handler.postDelayed((Runnable)restore, delayMs);
            return true;
         }
      }

      return false;
   }

   public final void updateRequests(long positionUs) {
      String id = this.currentId;
      TrackSourceSet sources = (TrackSourceSet)this.host.source;
      boolean reset;
      // A full reset is requested only when the position is unset and no steering request is
      // active.
      if (positionUs == C.TIME_UNSET && sources.activeRequest == null) {
         reset = true;
      } else {
         reset = false;
      }

      Iterator loaders = ((Collection)sources.loadersByKey.values()).iterator();

      while (loaders.hasNext()) {
         TrackLoader loader = (TrackLoader)loaders.next();
         Uri uri;
         // With a known position, each loader offers its next URI; if it has none, or the position
         // is unset, the loader reloads with the new id.
         if (positionUs != C.TIME_UNSET) {
            uri = loader.uriSource.nextUri();
         } else {
            uri = null;
         }

         if (uri == null) {
            loader.reload(id, reset);
         } else {
            loader.load(uri, positionUs, id);
         }
      }

   }

   public final void selectTrack(long positionUs) {
      String previousId = this.currentId;
      UnmodifiableListIterator iterator = this.candidates.listIterator(0);

      while (iterator.hasNext()) {
         String candidate = (String)iterator.next();
         // With a known position the current id is skipped, so a switch moves away from it when
         // any other candidate qualifies; an unset position lets the current id be picked again.
         if ((positionUs != C.TIME_UNSET && candidate.equals(previousId)) || !this.allowedIds.contains(candidate) || this.excludedIds.contains(candidate)) {
            continue;
         }

         // The first acceptable candidate wins; if none qualifies, currentId is left unchanged.
         this.currentId = candidate;
         break;
      }

      // Loaders are updated only on an actual change: with candidates [a, b], a current and b
      // excluded, a is kept and no requests are sent.
      if (!this.currentId.equals(previousId)) {
         this.updateRequests(positionUs);
      }

   }

   /**
    * Releases the steering loader and its handler, clears the request, response and callback,
    * cancels this controller's pending delayed tasks and marks it stopped; currentId, excludedIds
    * and candidates are kept.
    */
   public final void reset() {
      SteeringState state = this.holder;
      Loader loader = state.loader;
      if (loader != null) {
         loader.release(null);
         state.loader = null;
      }

      HandlerWrapper stateHandler = state.handler;
      if (stateHandler != null) {
         stateHandler.removeAll();
         state.handler = null;
      }

      state.request = null;
      state.response = null;
      state.callback = null;
      state.loading = false;
      this.handler.removeAll();
      this.started = false;
   }
}
