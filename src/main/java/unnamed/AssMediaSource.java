/*
 * Turns a PlaylistItem into a single MediaItem in the constructor. prepareSourceInternal() then
 * builds the real child source from that item and publishes the child's timelines as its own. The
 * constructor resolves a MIME type for each unique external subtitle track and attaches episode
 * metadata. Preparation tries to create an AssRenderer, picks the extractor chain based on whether
 * that worked, optionally merges a companion stream, and stores the result in delegateSource.
 * Period creation and release are passed to delegateSource, so they only work between prepare and
 * release. hasStartPosition is a one-shot flag, so at most the first created period is wrapped
 * with the resume tolerance.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.source.CompositeMediaSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MergingMediaSource;
import androidx.media3.exoplayer.upstream.Allocator;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.ExtractorsFactory;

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
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Builds one media item from a playlist request, including the subtitle configs and episode
 * metadata. prepareSourceInternal() later wraps it in a delegate source that uses a libass-backed
 * extractor when the renderer can be created, and default extractors when it cannot.
 */
public final class AssMediaSource extends CompositeMediaSource<Unit> {
   /**
    * Read only in prepareSourceInternal(), where it creates the libass handler.
    */
   public final Context context;
   public final PlaylistItem request;
   public final DataSource.Factory sourceFactory;
   public final MemoryBudget memoryBudget;
   public final long resumeToleranceUs;
   public final SourceCallback interceptor;
   /**
    * Built once in the constructor and returned unchanged by getMediaItem(). The same instance is
    * what prepareSourceInternal() turns into the child source.
    */
   public final MediaItem mediaItem;
   /**
    * Null until prepareSourceInternal() runs and null again after releaseSourceInternal(). While
    * it is null, createPeriod() and releasePeriod() throw IllegalStateException.
    */
   public MediaSource delegateSource;
   /**
    * Null before preparation, after release, and whenever renderer creation failed.
    */
   public volatile AssRenderer renderer;
   /**
    * One-shot: it is set from the tolerance in the constructor and cleared by the first
    * createPeriod() call.
    */
   public boolean hasStartPosition;

   /**
    * Passes a tolerance of 0, which leaves hasStartPosition false, so createPeriod() never wraps a
    * period.
    */
   public AssMediaSource(Context context, PlaylistItem request, DataSource.Factory sourceFactory, MemoryBudget memoryBudget, SourceCallback interceptor) {
      this(context, request, sourceFactory, memoryBudget, 0L, interceptor);
   }

   /**
    * @param context          Used for libass initialization.
    * @param request          Content URL, subtitle tracks, optional companion URL and episode id.
    * @param sourceFactory    Data source factory handed to the inner media source factory.
    * @param memoryBudget     Budget passed to the renderer.
    * @param resumeToleranceUs How far the first period's start may move to a sync sample (0: exact).
    * @param interceptor      Optional wrapper around the extractors factory.
    */
   public AssMediaSource(Context context, PlaylistItem request, DataSource.Factory sourceFactory, MemoryBudget memoryBudget, long resumeToleranceUs, SourceCallback interceptor) {
      super();
      this.context = context;
      this.request = request;
      this.sourceFactory = sourceFactory;
      this.memoryBudget = memoryBudget;
      this.resumeToleranceUs = resumeToleranceUs;
      this.interceptor = interceptor;
      // With no tolerance no period is wrapped in createPeriod().
      this.hasStartPosition = resumeToleranceUs > 0L;
      List subtitles = request.externalSubtitles;
      Uri uri = Uri.parse(request.url);
      // These empty defaults are replaced only when subtitle tracks or an episode id are present.
      List subtitleConfigs = Collections.EMPTY_LIST;
      MediaItem.RequestMetadata requestMetadata = MediaItem.RequestMetadata.EMPTY;
      // HTTP(S) links whose last path segment matches "m3u8" are flagged as HLS
      String mimeType = !StringsKt.equals(uri.getScheme(), "http", true) && !StringsKt.equals(uri.getScheme(), "https", true)
            || !StringsKt.equals(uri.getLastPathSegment(), "m3u8", true) ? null : "application/x-mpegURL";
      if (!subtitles.isEmpty()) {
         // Keep only the first track for each id
         HashSet seenIds = new HashSet<>();
         ArrayList uniqueTracks = new ArrayList<>();
         Iterator iterator = subtitles.iterator();
         while (iterator.hasNext()) {
            Object track = iterator.next();
            // HashSet.add returns false for an id it has already seen, so a later track with the
            // same streamIndex is dropped. For example, ids 2, 5, 2 keep the first 2 and then 5.
            if (seenIds.add(((ExternalSubtitle) track).streamIndex)) {
               uniqueTracks.add(track);
            }
         }
         ArrayList configs = new ArrayList<>(uniqueTracks.size());
         int size = uniqueTracks.size();
         int index = 0;
         while (index < size) {
            // The codec goes in a one-element array because parseCodecs takes an array.
            // firstOrNull gives null when nothing comes back, and that sends the track to the
            // URL-based guess.
            String[] codecs = new String[1];
            Object item = uniqueTracks.get(index);
            index++;
            ExternalSubtitle track = (ExternalSubtitle) item;
            String trackUrl = track.url;
            int trackId = track.streamIndex;
            codecs[0] = track.codec;
            Set assCodecs = SubtitleMimeTypes.blankSubtitleTypes;
            String subtitleMime = CollectionsKt.firstOrNull(SubtitleMimeTypes.parseCodecs(codecs));
            // Prefer the declared codec; otherwise guess from the URL's file extension
            resolve: {
               // A known codec is mapped to one canonical MIME type by the first set it belongs
               // to. Each break leaves the block with that type and skips the URL guess below.
               if (subtitleMime != null) {
                  if (SubtitleMimeTypes.isTextMime(subtitleMime)) {
                     subtitleMime = "text/x-ssa";
                     break resolve;
                  }
                  boolean isPgs;
                  if (SubtitleMimeTypes.pgsMimeTypes.contains(subtitleMime)) {
                     isPgs = true;
                  } else {
                     isPgs = cy5.x(subtitleMime, "pgs", false);
                  }
                  if (isPgs) {
                     subtitleMime = "application/pgs";
                     break resolve;
                  }
                  if (SubtitleMimeTypes.srtMimeTypes.contains(subtitleMime)) {
                     subtitleMime = "application/x-subrip";
                     break resolve;
                  }
                  if (SubtitleMimeTypes.unlabeledMimeTypes.contains(subtitleMime)) {
                     subtitleMime = "text/vtt";
                     break resolve;
                  }
                  if (SubtitleMimeTypes.ttmlMimeTypes.contains(subtitleMime)) {
                     subtitleMime = "application/ttml+xml";
                     break resolve;
                  }
                  if (SubtitleMimeTypes.dvbMimeTypes.contains(subtitleMime)) {
                     subtitleMime = "application/dvbsubs";
                     break resolve;
                  }
                  if (SubtitleMimeTypes.tx3gMimeTypes.contains(subtitleMime)) {
                     subtitleMime = "application/x-quicktime-tx3g";
                     break resolve;
                  }
                  if (SubtitleMimeTypes.vobSubMimeTypes.contains(subtitleMime)) {
                     subtitleMime = "application/vobsub";
                     break resolve;
                  }
                  // Already a text/ or application/ MIME type
                  if (cy5.x(subtitleMime, "/", false) && (ky5.t(subtitleMime, "text/", false) || ky5.t(subtitleMime, "application/", false))) {
                     // Such a type is kept unchanged. Any other value, and a null one, falls
                     // through to the URL-based guess.
                     break resolve;
                  }
               }
               // A parse failure is caught as a Result.Failure and then replaced by null, which
               // selects the fallback below instead of throwing.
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
                  // Locale.ROOT makes the result independent of the device locale. Under a Turkish
                  // locale, for example, ".IDX" would otherwise not lowercase to ".idx".
                  lowerPath = urlPath.toLowerCase(Locale.ROOT);
               } else {
                  // Used when no path was parsed: the raw URL after the cy5.V calls with "?" and
                  // "#", lowercased the same way.
                  lowerPath = cy5.Y(cy5.V(cy5.V(trackUrl, "?"), "#")).toString().toLowerCase(Locale.ROOT);
               }
               // The checks run in a fixed order: .ass/.ssa, .sup, .srt, .vtt/.webvtt, .ttml/.xml,
               // then .sub/.idx. A path matching none of them is treated as SubRip.
               if (ky5.n(lowerPath, ".ass", false) || ky5.n(lowerPath, ".ssa", false)) {
                  subtitleMime = "text/x-ssa";
               } else if (!ky5.n(lowerPath, ".sup", false)) {
                  if (ky5.n(lowerPath, ".srt", false)) {
                     subtitleMime = "application/x-subrip";
                  } else if (!ky5.n(lowerPath, ".vtt", false) && !ky5.n(lowerPath, ".webvtt", false)) {
                     if (!ky5.n(lowerPath, ".ttml", false) && !ky5.n(lowerPath, ".xml", false)) {
                        if (!ky5.n(lowerPath, ".sub", false) && !ky5.n(lowerPath, ".idx", false)) {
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
            // selectionFlags is 1, media3's C.SELECTION_FLAG_DEFAULT, only for the track whose id
            // equals selectedExternalSubtitleId. With a null selection every track gets 0. For
            // example, a selected id of 4 with tracks 2 and 4 marks only ext-4.
            Integer selectedId = request.selectedExternalSubtitleId;
            int selectionFlags = selectedId == null || selectedId.intValue() != trackId ? 0 : 1;
            MediaItem.SubtitleConfiguration.Builder subtitleBuilder = new MediaItem.SubtitleConfiguration.Builder(Uri.parse(track.url));
            subtitleBuilder.setMimeType(subtitleMime);
            // An empty language becomes "und", the ISO 639 code for undetermined, so a config
            // never carries an empty language tag.
            String language = track.language;
            if (language.length() == 0) {
               language = "und";
            }
            subtitleBuilder.setLanguage(language);
            subtitleBuilder.setLabel(track.title);
            subtitleBuilder.setSelectionFlags(selectionFlags);
            // The "ext-" id stays unique per config because tracks with a duplicate streamIndex
            // were dropped above.
            subtitleBuilder.setId("ext-" + trackId);
            configs.add(subtitleBuilder.build());
         }
         // Without subtitles, subtitleConfigs stays empty.
         subtitleConfigs = configs;
      }

      // The id travels in the request metadata extras under "capy_episode_id". With no id, the
      // metadata stays RequestMetadata.EMPTY.
      String episodeId = request.episodeId;
      if (episodeId != null) {
         BaseBundle extras = new Bundle();
         extras.putString("capy_episode_id", episodeId);
         requestMetadata = new MediaItem.RequestMetadata.Builder().setExtras((Bundle) extras).build();
      }

      // A null MIME type leaves the content type to DefaultMediaSourceFactory's inference from the
      // URI. setTag(this) makes the item's local configuration point back at this source.
      this.mediaItem = new MediaItem.Builder()
         .setUri(uri)
         .setMimeType(mimeType)
         .setSubtitleConfigurations(subtitleConfigs)
         .setTag(this)
         .setRequestMetadata(requestMetadata)
         .build();
   }

   @Override
   public final MediaItem getMediaItem() {
      return mediaItem;
   }

   @Override
   public final void prepareSourceInternal(TransferListener transferListener) {
      // The base call must come first, because CompositeMediaSource stores the transfer listener
      // and event handler there for later prepareChildSource() calls.
      super.prepareSourceInternal(transferListener);

      // ── 1. libass load ──────────────────────────────────────────────────────
      Object result;
      // Any Throwable from creating the handler, limiter or renderer is captured instead of
      // thrown, so preparation goes on with default extractors.
      try {
         AssHandler handler = MathUtils2.create(this.context);
         MemoryBudget memoryBudget = this.memoryBudget;
         BandwidthLimiter limiter = new BandwidthLimiter(memoryBudget);
         result = new AssRenderer(handler, limiter);
      } catch (Throwable error) {
         result = new Result.Failure(error);
      }
      // The Result.Failure carries the caught exception, which is logged as a warning. The failure
      // then turns into a null renderer.
      Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
      if (error != null) {
         Log.w("AssMediaSource", "libass unavailable", error);
      }
      AssRenderer assRenderer = (AssRenderer) (result instanceof Result.Failure ? null : result);
      // This field is volatile because releaseSourceInternal() reads and clears it.
      this.renderer = assRenderer;

      // ── 2. data-source + extractor factory ──────────────────────────────────
      String companionUrl = request.companionUrl;
      String url = request.url;
      DefaultExtractorsFactory defaultExtractors = new DefaultExtractorsFactory();
      ExtractorsFactory assExtractor = defaultExtractors;
      // The parser factory is built even when the renderer is null, with a null adapter and
      // renderer. It is always installed as the subtitle parser factory below.
      AssHandlerAdapter handlerAdapter = assRenderer != null ? new AssHandlerAdapter(assRenderer.handler) : null;
      AssSubtitleParserFactory assExtractorFactory = new AssSubtitleParserFactory(handlerAdapter, assRenderer);
      // Only a working renderer switches extraction to AssExtractorsFactory, which is given the
      // default factory.
      if (assRenderer != null) {
         assExtractor = new AssExtractorsFactory(defaultExtractors, assExtractorFactory, assRenderer);
      }

      // The interceptor wraps whichever factory was chosen above, so it is outermost, and it also
      // receives the content URL.
      if (interceptor != null) {
         InterceptingFactory interceptingFactory = new InterceptingFactory(assExtractor, interceptor, url);
         assExtractor = interceptingFactory;
      }

      DefaultMediaSourceFactory config = new DefaultMediaSourceFactory(sourceFactory, assExtractor);
      config.setSubtitleParserFactory(assExtractorFactory);
      // No item of this source carries DRM.
      config.setDrmSessionManagerProvider(item -> DrmSessionManager.DRM_UNSUPPORTED);

      // DefaultMediaSourceFactory merges in side-loaded sources for any subtitle configurations on
      // this item.
      MediaSource mediaSource = config.createMediaSource(mediaItem);

      // ── 3. optional companion source ────────────────────────────────────────
      if (companionUrl != null && !cy5.G(companionUrl)) {
         // The companion uses the same factory, so it shares the extractors, interceptor and DRM
         // setting, but it has no subtitles or metadata.
         MediaItem companionMediaItem = MediaItem.fromUri(Uri.parse(companionUrl));

         MediaSource companionSource = config.createMediaSource(companionMediaItem);
         // MergingMediaSource plays both sources' periods in parallel, and preparation fails if
         // their timelines have different period counts.
         mediaSource = new MergingMediaSource(mediaSource, companionSource);
      }

      // ── 4. record + fan-out ─────────────────────────────────────────────────
      delegateSource = mediaSource;
      // Unit.INSTANCE is the only child id. From here on, the child's timelines arrive through
      // onChildSourceInfoRefreshed().
      prepareChildSource(Unit.INSTANCE, mediaSource);
   }

   @Override
   public final void onChildSourceInfoRefreshed(Unit id, MediaSource childSource, Timeline timeline) {
      // The timeline is published unchanged, since there is exactly one child.
      refreshSourceInfo(timeline);
   }

   @Override
   public final MediaPeriod createPeriod(MediaSource.MediaPeriodId mediaPeriodId, Allocator allocator, long j) {
      MediaSource delegate = this.delegateSource;
      if (delegate != null) {
         MediaPeriod mediaPeriod = delegate.createPeriod(mediaPeriodId, allocator, j);
         // Only the first period, when it resumes past 0, may start near rather than at its position
         boolean useClip = hasStartPosition && j > 0L;
         // The flag is cleared on every call. A first period requested at position 0 therefore
         // uses up the tolerance without being wrapped.
         hasStartPosition = false;
         // Example: with a tolerance of 2_000_000 us, a first request at 90_000_000 us returns a
         // StartPositionPeriod. Every later request returns the delegate's period as is.
         return useClip ? new StartPositionPeriod(mediaPeriod, resumeToleranceUs) : mediaPeriod;
      }
      // Reached when createPeriod() runs before preparation or after release.
      throw new IllegalStateException("Required value was null.");
   }

   @Override
   public final void releasePeriod(MediaPeriod mediaPeriod) {
      MediaSource delegate = this.delegateSource;
      if (delegate != null) {
         MediaPeriod innerPeriod = mediaPeriod;

         // Unwrap periods created with a resume tolerance
         if (mediaPeriod instanceof StartPositionPeriod) {
            StartPositionPeriod wrapper = (StartPositionPeriod) mediaPeriod;
            innerPeriod = wrapper.period;
         }

         // The delegate always gets back the period it created, never the wrapper.
         delegate.releasePeriod(innerPeriod);
      } else {
         throw new IllegalStateException("Required value was null.");
      }
   }

   @Override
   public final void releaseSourceInternal() {
      // The renderer is detached from the field before it is released, so a second releaseSourceInternal() sees null
      // and does nothing.
      super.releaseSourceInternal();
      // Once this is cleared, later createPeriod() or releasePeriod() calls throw.
      this.delegateSource = null;
      AssRenderer renderer = this.renderer;
      this.renderer = null;
      if (renderer != null) {
         // Locking on the renderer makes the released check-and-set atomic for any thread that
         // also synchronizes on it.
         synchronized (renderer) {
            // Release once; destroy right away only when the use count is zero
            if (!renderer.released) {
               renderer.released = true;
               // With a nonzero useCount, destroy() is not called here and the renderer is only
               // marked released.
               if (renderer.useCount == 0) {
                  renderer.destroy();
               }
            }
         }
      }
   }
}
