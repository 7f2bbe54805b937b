package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;

import io.github.dradavo.ass.media.AssHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Result;
import kotlin.Unit;

/**
 * Builds one media item from a playlist request, including the subtitle configs and episode
 * metadata. l() later wraps it in a delegate source that uses a libass-backed extractor when the
 * renderer can be created, and default extractors when it cannot.
 */
public final class AssMediaSource extends kp0 {
   public final Context context;
   public final PlaylistItem request;
   public final SourceFactory sourceFactory;
   public final MemoryBudget memoryBudget;
   public final long startPositionMs;
   public final Interceptor interceptor;
   public final ak3 mediaItem;
   public v40 delegateSource;
   public volatile AssRenderer renderer;
   public boolean hasStartPosition;

   public AssMediaSource(Context context, PlaylistItem request, SourceFactory sourceFactory, MemoryBudget memoryBudget, Interceptor interceptor) {
      this(context, request, sourceFactory, memoryBudget, 0L, interceptor);
   }

   /**
    * @param context          Used for libass initialization.
    * @param request          Content URL, subtitle tracks, optional companion URL and episode id.
    * @param sourceFactory    Data source factory handed to the inner media source factory.
    * @param memoryBudget     Budget passed to the renderer.
    * @param startPositionMs  Start position forwarded to the first created period.
    * @param interceptor      Optional wrapper around the extractors factory.
    */
   public AssMediaSource(Context context, PlaylistItem request, SourceFactory sourceFactory, MemoryBudget memoryBudget, long startPositionMs, Interceptor interceptor) {
      super();
      this.context = context;
      this.request = request;
      this.sourceFactory = sourceFactory;
      this.memoryBudget = memoryBudget;
      this.startPositionMs = startPositionMs;
      this.interceptor = interceptor;
      // A zero or negative start position never wraps a period in b().
      this.hasStartPosition = startPositionMs > 0L;
      List subtitles = request.externalSubtitles;
      Uri uri = Uri.parse(request.url);
      ax1 clippingBuilder = new ax1();
      new v22(7);
      List streamKeys = Collections.EMPTY_LIST;
      wy1 emptyList = bp2.N;
      bp2 subtitleConfigs = i15.Q;
      uj3 liveBuilder = new uj3();
      xj3 requestMetadata = xj3.b;
      // HTTP(S) links whose last path segment matches "m3u8" are flagged as HLS
      String mimeType = !ky5.o(uri.getScheme(), "http") && !ky5.o(uri.getScheme(), "https")
            || !ky5.o(uri.getLastPathSegment(), "m3u8") ? null : "application/x-mpegURL";
      if (!subtitles.isEmpty()) {
         // Keep only the first track for each id
         HashSet seenIds = new HashSet<>();
         ArrayList uniqueTracks = new ArrayList<>();
         Iterator iterator = subtitles.iterator();
         while (iterator.hasNext()) {
            Object track = iterator.next();
            if (seenIds.add(((ExternalSubtitle) track).streamIndex)) {
               uniqueTracks.add(track);
            }
         }
         ArrayList configs = new ArrayList<>(dl0.z0(uniqueTracks, 10));
         int size = uniqueTracks.size();
         int index = 0;
         while (index < size) {
            String[] codecs = new String[1];
            Object item = uniqueTracks.get(index);
            index++;
            ExternalSubtitle track = (ExternalSubtitle) item;
            String trackUrl = track.url;
            int trackId = track.streamIndex;
            codecs[0] = track.codec;
            Set assCodecs = SubtitleFormats.ASS_CODECS;
            String subtitleMime = (String) cl0.K0(SubtitleFormats.normalizeCodecs(codecs));
            // Prefer the declared codec; otherwise guess from the URL's file extension
            resolve: {
               if (subtitleMime != null) {
                  if (SubtitleFormats.isAss(subtitleMime)) {
                     subtitleMime = "text/x-ssa";
                     break resolve;
                  }
                  boolean isPgs;
                  if (SubtitleFormats.PGS_CODECS.contains(subtitleMime)) {
                     isPgs = true;
                  } else {
                     isPgs = cy5.x(subtitleMime, "pgs", false);
                  }
                  if (isPgs) {
                     subtitleMime = "application/pgs";
                     break resolve;
                  }
                  if (SubtitleFormats.SRT_CODECS.contains(subtitleMime)) {
                     subtitleMime = "application/x-subrip";
                     break resolve;
                  }
                  if (SubtitleFormats.VTT_CODECS.contains(subtitleMime)) {
                     subtitleMime = "text/vtt";
                     break resolve;
                  }
                  if (SubtitleFormats.TTML_CODECS.contains(subtitleMime)) {
                     subtitleMime = "application/ttml+xml";
                     break resolve;
                  }
                  if (SubtitleFormats.DVB_CODECS.contains(subtitleMime)) {
                     subtitleMime = "application/dvbsubs";
                     break resolve;
                  }
                  if (SubtitleFormats.TX3G_CODECS.contains(subtitleMime)) {
                     subtitleMime = "application/x-quicktime-tx3g";
                     break resolve;
                  }
                  if (SubtitleFormats.VOBSUB_CODECS.contains(subtitleMime)) {
                     subtitleMime = "application/vobsub";
                     break resolve;
                  }
                  // Already a text/ or application/ MIME type
                  if (cy5.x(subtitleMime, "/", false) && (ky5.t(subtitleMime, "text/", false) || ky5.t(subtitleMime, "application/", false))) {
                     break resolve;
                  }
               }
               // Reached only when no codec mapping succeeded.
               Object path;
               try {
                  path = Uri.parse(cy5.Y(trackUrl).toString()).getPath();
               } catch (Throwable error) {
                  path = new Result.Failure(error);
               }
               if (path instanceof Result.Failure) {
                  path = null;
               }
               String urlPath = (String) path;
               String lowerPath;
               if (urlPath != null) {
                  // Locale.ROOT keeps the extension checks independent of the device locale (a
                  // Turkish locale would lower-case "I" differently).
                  lowerPath = urlPath.toLowerCase(Locale.ROOT);
               } else {
                  lowerPath = cy5.Y(cy5.V(cy5.V(trackUrl, "?"), "#")).toString().toLowerCase(Locale.ROOT);
               }
               if (ky5.n(lowerPath, ".ass", false) || ky5.n(lowerPath, ".ssa", false)) {
                  subtitleMime = "text/x-ssa";
               } else if (!ky5.n(lowerPath, ".sup", false)) {
                  if (ky5.n(lowerPath, ".srt", false)) {
                     subtitleMime = "application/x-subrip";
                  } else if (!ky5.n(lowerPath, ".vtt", false) && !ky5.n(lowerPath, ".webvtt", false)) {
                     if (!ky5.n(lowerPath, ".ttml", false) && !ky5.n(lowerPath, ".xml", false)) {
                        if (!ky5.n(lowerPath, ".sub", false) && !ky5.n(lowerPath, ".idx", false)) {
                           // Any unrecognized extension, including none at all, ends up as SubRip.
                           subtitleMime = "application/x-subrip";
                        } else {
                           subtitleMime = "application/vobsub";
                        }
                     } else {
                        subtitleMime = "application/ttml+xml";
                     }
                  } else {
                     subtitleMime = "text/vtt";
                  }
               } else {
                  subtitleMime = "application/pgs";
               }
            }
            Integer selectedId = request.selectedExternalSubtitleId;
            // Only the track whose id equals selectedSubtitleId gets flag 1. With a null
            // selection, no track is flagged.
            int selectionFlags = selectedId == null || selectedId.intValue() != trackId ? 0 : 1;
            gl2 subtitleBuilder = new gl2(Uri.parse(track.url));
            subtitleBuilder.S = xo3.n(subtitleMime);
            String language = track.language;
            if (language.length() == 0) {
               // "und" is the ISO 639 code for an undetermined language.
               language = "und";
            }
            subtitleBuilder.P = language;
            subtitleBuilder.Q = track.title;
            subtitleBuilder.N = selectionFlags;
            subtitleBuilder.R = yt5.r(trackId, "ext-");
            configs.add(new zj3(subtitleBuilder));
         }
         // Without subtitles, subtitleConfigs stays i15.Q.
         subtitleConfigs = bp2.p(configs);
      }

      String episodeId = request.episodeId;
      if (episodeId != null) {
         // The episode id travels in the request metadata extras under "capy_episode_id". A null
         // id keeps the default metadata.
         BaseBundle extras = new Bundle();
         extras.putString("capy_episode_id", episodeId);
         xn1 metadataBuilder = new xn1(12, false);
         metadataBuilder.N = extras;
         requestMetadata = new xj3(metadataBuilder);
      }

      // The main item carries the HLS MIME guess and the subtitle configs, and uses this source as
      // its tag.
      wj3 localConfig = uri != null
         ? new wj3(uri, mimeType, null, streamKeys, subtitleConfigs, this, -9223372036854775807L)
         : null;
      this.mediaItem = new ak3(
         "",
         new tj3(clippingBuilder),
         localConfig,
         new vj3(liveBuilder),
         fk3.C,
         requestMetadata
      );
   }

   @Override
   public final ak3 h() {
      return mediaItem;
   }

   @Override
   public final void l(androidx.media3.datasource.TransferListener transferListener) {
      this.j = androidx.media3.common.util.Util.createHandlerForCurrentLooper(null);

      // ── 1. libass load ──────────────────────────────────────────────────────
      Object result;
      // Throwable is caught so native loading errors are caught too. Playback then continues
      // without the ASS renderer.
      try {
         AssHandler handler = MathUtils2.create(this.context);
         MemoryBudget memoryBudget = this.memoryBudget;
         BandwidthLimiter limiter = new BandwidthLimiter(memoryBudget);
         result = new AssRenderer(handler, limiter);
      } catch (Throwable error) {
         result = new Result.Failure(error);
      }
      Throwable error = Result.a(result);
      if (error != null) {
         Log.w("AssMediaSource", "libass unavailable", error);
      }
      AssRenderer assRenderer = (AssRenderer) (result instanceof Result.Failure ? null : result);
      // This field is volatile because p() reads and clears it.
      this.renderer = assRenderer;

      // ── 2. data-source + extractor factory ──────────────────────────────────
      String companionUrl = request.companionUrl;
      String url = request.url;
      j61 defaultExtractors = new j61();
      ks1 assExtractor = defaultExtractors;
      AssHandlerAdapter handlerAdapter = assRenderer != null ? new AssHandlerAdapter(assRenderer.handler) : null;
      // This is built and registered through config.h even when the renderer is null; both of its
      // arguments are then null.
      EventBuilder assExtractorFactory = new EventBuilder(handlerAdapter, assRenderer);
      if (assRenderer != null) {
         assExtractor = new AssExtractorsFactory(defaultExtractors, assExtractorFactory, assRenderer);
      }

      // The interceptor wraps whichever factory was chosen above, so it wraps the ASS-aware one
      // when the renderer exists.
      if (interceptor != null) {
         InterceptingFactory interceptingFactory = new InterceptingFactory(assExtractor, interceptor, url);
         assExtractor = interceptingFactory;
      }

      k71 config = new k71(sourceFactory, assExtractor);
      config.h(assExtractorFactory);
      config.g(new k7(17));

      v40 mediaSource = config.d(mediaItem);

      // ── 3. optional companion source ────────────────────────────────────────
      if (companionUrl != null && !cy5.G(companionUrl)) {
         ax1 companionClipping = new ax1();
         new v22(7);
         List companionTracks = Collections.EMPTY_LIST;
         wy1 emptyList = bp2.N;
         i15 companionExtras = i15.Q;
         uj3 companionLive = new uj3();
         xj3 companionTextConfig = xj3.b;
         Uri companionUri = Uri.parse(companionUrl);

         wj3 companionConfig = companionUri != null
            ? new wj3(companionUri, null, null, companionTracks, companionExtras, null, -9223372036854775807L)
            : null;
         ak3 companionMediaItem = new ak3(
            "",
            new tj3(companionClipping),
            companionConfig,
            new vj3(companionLive),
            fk3.C,
            companionTextConfig
         );

         v40 companionSource = config.d(companionMediaItem);
         mediaSource = new kn3(mediaSource, companionSource);
      }

      // ── 4. record + fan-out ─────────────────────────────────────────────────
      delegateSource = mediaSource;
      x(Unit.INSTANCE, mediaSource);
   }

   @Override
   public final void w(Object id, v40 childSource, ya6 timeline) {
      // The child's timeline is forwarded unchanged.
      m(timeline);
   }

   @Override
   public final lk3 b(cl3 mediaPeriodId, dc allocator, long j) {
      v40 delegate = this.delegateSource;
      if (delegate != null) {
         lk3 mediaPeriod = delegate.b(mediaPeriodId, allocator, j);
         // Only the first period with a positive position starts at the requested position
         boolean useClip = hasStartPosition && j > 0L;
         // The flag is cleared on every call. A first period requested at position 0 therefore
         // uses up the start position without being wrapped.
         hasStartPosition = false;
         return useClip ? new StartPositionPeriod(mediaPeriod, startPositionMs) : mediaPeriod;
      }
      ga.q("Required value was null.");
      return null;
   }

   @Override
   public final void n(lk3 mediaPeriod) {
      v40 delegate = this.delegateSource;
      if (delegate != null) {
         lk3 innerPeriod = mediaPeriod;

         // Unwrap periods created with a start position
         if (mediaPeriod instanceof StartPositionPeriod) {
            StartPositionPeriod wrapper = (StartPositionPeriod) mediaPeriod;
            innerPeriod = wrapper.period;
         }

         delegate.n(innerPeriod);
      } else {
         ga.q("Required value was null.");
      }
   }

   @Override
   public final void p() {
      // The renderer is detached from the field before it is released, so a second p() sees null
      // and does nothing.
      super.p();
      this.delegateSource = null;
      AssRenderer renderer = this.renderer;
      this.renderer = null;
      if (renderer != null) {
         synchronized (renderer) {
            // Release once; destroy right away only when the use count is zero
            if (!renderer.released) {
               renderer.released = true;
               // While users are still active, destroy is not called here.
               if (renderer.useCount == 0) {
                  renderer.destroy();
               }
            }
         }
      }
   }
}
