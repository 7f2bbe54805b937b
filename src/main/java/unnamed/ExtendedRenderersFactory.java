/*
 * Assembles the ordered array of renderers for a player: video renderers first, then audio, then
 * one subtitle renderer, four metadata renderers, and a few trailing renderers. Each
 * buildRenderers call reads the mutable settings fields, so a change takes effect on the next
 * call. Optional decoder extensions are loaded by reflection and inserted next to the standard
 * renderer. A missing extension class is skipped, while any other construction failure throws
 * IllegalStateException. The standard video and audio renderers are then swapped in place for
 * DecodingVideoRenderer and DtsAudioRenderer. One audio sink component set is built per call and
 * shared by every audio renderer.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.media3.decoder.ffmpeg.FfmpegAudioRenderer;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.Result;

/**
 * Builds the player's renderers, adding extension and FFmpeg decoders where they are available.
 */
public final class ExtendedRenderersFactory {

    public static final CoroutineErrors defaultBackoffPolicy = new CoroutineErrors(5);
    public final Context appContext;
    public final AudioCapabilitiesProvider audioCapabilitiesProvider;
    /**
     * A value of 0 adds no reflective extensions, and 2 inserts them just before the standard
     * video or audio renderer. Any other value appends them right after it.
     */
    public int extensionMode;
    /**
     * Defaults to 5000 and is passed to the video renderer builder, to each video extension, to
     * DecodingVideoRenderer and to the ffdecoder extension.
     */
    public long allowedJoiningTimeMs;
    public boolean decoderFallbackEnabled;
    public CodecSelector codecSelector;
    public final TrackSelectorFactory trackSelectorFactory;
    public final SinkFactory sinkFactory;

    /**
     * May be null. In that case a plain SubtitleRenderer is used and no SpatializerRenderer is
     * added.
     */
    public final MediaClock mediaClock;
    /**
     * False by default. When true, the ffdecoder video extension goes to index 0 ahead of every
     * other renderer, and DecodingVideoRenderer also receives the flag.
     */
    public boolean preferExtensionRenderers;

    public ExtendedRenderersFactory(Context context, MediaClock mediaClock, TrackSelectorFactory player, SinkFactory playerInstance) {
        Context checkedContext = (Context) context;
        this.appContext = checkedContext;
        // One capabilities provider per factory, shared by the video builder,
        // DecodingVideoRenderer, StandardAudioRenderer and DtsAudioRenderer.
        this.audioCapabilitiesProvider = new AudioCapabilitiesProvider(checkedContext);
        // With mode 0 as the default, no reflective extensions load until the field is changed.
        this.extensionMode = 0;
        this.allowedJoiningTimeMs = 5000L;
        this.codecSelector = CodecSelector.DEFAULT;
        this.mediaClock = mediaClock;
        this.trackSelectorFactory = player;
        this.sinkFactory = playerInstance;
    }


    /**
     * Builds a fresh list on each call. eventHandler must be non-null, because its Looper is read
     * for the subtitle and metadata renderers. The listeners are handed to renderers as given.
     */
    public final PlayerRenderer[] buildRenderers(
            Handler eventHandler,
            SurfaceListener videoRendererEventListener,
            SurfaceListener audioRendererEventListener,
            SurfaceListener textRendererOutput,
            SurfaceListener metadataRendererOutput) {

        ArrayList<PlayerRenderer> renderersList = new ArrayList<>();

        // Settings are copied to locals once, so the video and audio sections see the same values
        // within one call.
        int extensionRendererMode = this.extensionMode;
        CodecSelector mediaCodecSelector = this.codecSelector;
        boolean enableDecoderFallback = this.decoderFallbackEnabled;
        long videoAllowedJoiningTimeMs = this.allowedJoiningTimeMs;
        // Fails fast with NullPointerException if the factory was made with a null context.
        Objects.requireNonNull(appContext);

        videoRenderer:
        {
            VideoRendererBuilder videoBuilder = new VideoRendererBuilder(appContext);
            videoBuilder.capabilitiesProvider =
                    audioCapabilitiesProvider;
            videoBuilder.codecSelector = mediaCodecSelector;
            videoBuilder.allowedJoiningTimeMs = videoAllowedJoiningTimeMs;
            videoBuilder.enableDecoderFallback = enableDecoderFallback;
            videoBuilder.eventHandler = eventHandler;
            videoBuilder.eventListener =
                    videoRendererEventListener;
            // Used here as maxDroppedFramesToNotify; every reflective video extension receives the
            // same 50 as its last constructor argument.
            videoBuilder.maxDroppedFramesToNotify = 50;
            // The builder is new, so built is false and this passes. Setting built right after
            // makes any second build of the same builder fail.
            MediaUtil.checkState(!videoBuilder.built);
            // Handler and listener must be set together or not at all.
            MediaUtil.checkState(videoBuilder.eventHandler == null && videoBuilder.eventListener == null
                    || videoBuilder.eventHandler != null && videoBuilder.eventListener != null);
            videoBuilder.built = true;
            // A temporary entry that the replacement loop after this block swaps for
            // DecodingVideoRenderer at the same index.
            renderersList.add(new StandardVideoRenderer(videoBuilder));
            // Mode 0 turns extensions off; mode 2 places them before the default renderer.
            if (extensionRendererMode == 0) {
                break videoRenderer;
            }
            // Only the standard renderer is in the list here, so its size is 1. Mode 1 gives index
            // 1, placing extensions after it, and mode 2 gives index 0, placing them before it.
            // Each successful insert advances the index, so extensions keep the load order VP9,
            // AV1, FFmpeg.
            int extensionIndex = renderersList.size();
            if (extensionRendererMode == 2) {
                extensionIndex--;
            }

            // Only ClassNotFoundException means the extension is absent. A missing constructor, or
            // an exception thrown inside it, becomes IllegalStateException and stops the build.
            try {
                Class<?> libvpxVideoRendererClass =
                        Class.forName("androidx.media3.decoder.vp9.LibvpxVideoRenderer");
                Constructor<?> constructor =
                        libvpxVideoRendererClass.getConstructor(
                                long.class,
                                android.os.Handler.class,
                                VideoRendererEventListener.class,
                                int.class);

                PlayerRenderer vp9Renderer = (PlayerRenderer) constructor
                        .newInstance(
                                videoAllowedJoiningTimeMs,
                                eventHandler,
                                videoRendererEventListener,
                                50);
                renderersList.add(extensionIndex++, vp9Renderer);
                MediaUtil.logInfo("DefaultRenderersFactory", "Loaded LibvpxVideoRenderer.");
            } catch (ClassNotFoundException e) {
                // Expected if the app was built without the extension.
            } catch (Exception e) {
                throw new IllegalStateException("Error instantiating VP9 extension", e);
            }

            try {
                Class<?> libdav1dVideoRendererClass =
                        Class.forName("androidx.media3.decoder.av1.Libdav1dVideoRenderer");
                Constructor<?> constructor =
                        libdav1dVideoRendererClass.getConstructor(
                                long.class,
                                android.os.Handler.class,
                                VideoRendererEventListener.class,
                                int.class);

                PlayerRenderer av1Renderer = (PlayerRenderer) constructor
                        .newInstance(
                                videoAllowedJoiningTimeMs,
                                eventHandler,
                                videoRendererEventListener,
                                50);
                renderersList.add(extensionIndex++, av1Renderer);
                MediaUtil.logInfo("DefaultRenderersFactory", "Loaded Libdav1dVideoRenderer.");
            } catch (ClassNotFoundException e) {
                // Expected if the app was built without the extension.
            } catch (Exception e) {
                throw new IllegalStateException("Error instantiating AV1 extension", e);
            }

            // The FFmpeg video renderer class is referenced directly rather than by name, so there
            // is no absent-class branch. Any failure here throws IllegalStateException.
            try {
                Constructor<?> ffmpegVideoRendererConstructor =
                        FfmpegVideoRenderer.class.getConstructor(
                                long.class,
                                android.os.Handler.class,
                                VideoRendererEventListener.class,
                                int.class);
                PlayerRenderer ffmpegVideoRenderer =
                        (PlayerRenderer)
                                ffmpegVideoRendererConstructor.newInstance(
                                        videoAllowedJoiningTimeMs,
                                        eventHandler,
                                        videoRendererEventListener,
                                        50);
                renderersList.add(extensionIndex++, ffmpegVideoRenderer);
                MediaUtil.logInfo(
                        "DefaultRenderersFactory",
                        "Loaded FfmpegVideoRenderer.");
            } catch (Exception e) {
                throw new IllegalStateException("Error instantiating FFmpeg extension", e);
            }
        }

        // At this point the list holds only video renderers. Each StandardVideoRenderer is
        // replaced at its own index, which keeps the extensions' positions around it.
        int videoRendererCount = renderersList.size();
        for (int i = 0; i < videoRendererCount; i++) {
            if (renderersList.get(i) instanceof StandardVideoRenderer) {
                renderersList.set(
                        i,
                        new DecodingVideoRenderer(
                                appContext,
                                audioCapabilitiesProvider,
                                mediaCodecSelector,
                                allowedJoiningTimeMs,
                                decoderFallbackEnabled,
                                eventHandler,
                                videoRendererEventListener,
                                preferExtensionRenderers,
                                trackSelectorFactory));
            }
        }

        Object ffmpegVideoExtension;
        // Every Throwable, Errors included, is caught and stored as a Result.Failure, so a failure
        // here never stops the build.
        try {
            ffmpegVideoExtension = new io.github.anilbeesetti.nextlib.media3ext.ffdecoder.b(
                    allowedJoiningTimeMs,
                    eventHandler,
                    videoRendererEventListener
            );
        } catch (Throwable e) {
            ffmpegVideoExtension = new Result.Failure(e);
        }
        Throwable videoExtensionError = Result.a(ffmpegVideoExtension);
        // A failure is only logged as a warning, and building continues with the renderers already
        // in the list.
        if (videoExtensionError != null) {
            Log.w("CapyRenderersFactory", "FFmpeg video extension unavailable; using MediaCodec only", videoExtensionError);
        }

        // Holds null when construction failed, otherwise the extension instance.
        io.github.anilbeesetti.nextlib.media3ext.ffdecoder.b
                videoExtension =
                (io.github.anilbeesetti.nextlib.media3ext.ffdecoder.b)
                        (ffmpegVideoExtension instanceof Result.Failure ? null : ffmpegVideoExtension);

        // The extension is added after the replacement loop, so it is never swapped out. It goes
        // to index 0 when extensions are preferred and to the end of the video group otherwise.
        if (videoExtension != null) {
            if (preferExtensionRenderers) {
                renderersList.add(0, videoExtension);
            } else {
                renderersList.add(videoExtension);
            }
        }

        // The builder is new, so the checkState passes. An absent processor chain defaults to one
        // with no processors.
        PlayerBuilder audioPlayerBuilder = new PlayerBuilder();
        audioPlayerBuilder.context = appContext;
        AudioCapabilities defaultCapabilities = AudioCapabilities.DEFAULT_AUDIO_CAPABILITIES;
        MediaUtil.checkState(!audioPlayerBuilder.built);
        audioPlayerBuilder.built = true;
        if (audioPlayerBuilder.processorChain == null) {
            audioPlayerBuilder.processorChain = new AudioProcessorChain(new AudioProcessor[0]);
        }
        AudioOutputProvider outputProvider = (AudioOutputProvider) audioPlayerBuilder.outputProvider;
        ContextFactory supportFactory = (ContextFactory) audioPlayerBuilder.supportFactory;
        // With no ready output provider, a support factory and the default buffer size provider
        // are filled in and copied into a new AudioOutputProviderBuilder. The output provider
        // built from that builder is then stored back on the player builder.
        if (outputProvider == null) {
            if (supportFactory == null) {
                audioPlayerBuilder.supportFactory = new ContextFactory(appContext, 11);
            }
            if (audioPlayerBuilder.bufferSizeProvider == null) {
                audioPlayerBuilder.bufferSizeProvider = BufferSizeProvider.DEFAULT;
            }
            AudioOutputProviderBuilder outputBuilder = new AudioOutputProviderBuilder(appContext);
            Context builderContext = (Context) outputBuilder.context;
            // With no context on the output builder, the preferred device is cleared.
            if (builderContext == null) {
                outputBuilder.preferredDevice = null;
            }
            ContextFactory builderSupportFactory = (ContextFactory) audioPlayerBuilder.supportFactory;
            outputBuilder.supportFactory = builderSupportFactory;
            outputBuilder.bufferSizeProvider = (BufferSizeProvider) audioPlayerBuilder.bufferSizeProvider;
            // If no support factory came across, one is made from the output builder's own
            // context.
            if (builderSupportFactory == null) {
                outputBuilder.supportFactory = new ContextFactory(builderContext, 11);
            }
            audioPlayerBuilder.outputProvider = new AudioOutputProvider(outputBuilder);
        } else {
            // A ready output provider excludes the other output settings.
            MediaUtil.checkState(supportFactory == null);
            MediaUtil.checkState(audioPlayerBuilder.bufferSizeProvider == null);
        }

        // This single component set is passed to the standard, extension and DTS audio renderers
        // alike, so they all share one sink setup.
        PlayerComponents audioPlayerBuilt = new PlayerComponents(audioPlayerBuilder);

        audioRenderer:
        {
            // A temporary entry that the loop after this block replaces with DtsAudioRenderer.
            renderersList.add(
                    new StandardAudioRenderer(
                            appContext,
                            audioCapabilitiesProvider,
                            mediaCodecSelector,
                            enableDecoderFallback,
                            eventHandler,
                            audioRendererEventListener,
                            audioPlayerBuilt));
            if (extensionRendererMode == 0) {
                break audioRenderer;
            }
            // The size now counts the video renderers too, so audio extensions always land after
            // all video. For example, with two video renderers plus the standard audio renderer
            // the size is 3. Mode 1 inserts at 3 and mode 2 at 2, just before the standard audio
            // renderer. The load order is MIDI, Opus, FLAC, FFmpeg, IAMF, MPEG-H.
            int extensionIndex = renderersList.size();
            if (extensionRendererMode == 2) {
                extensionIndex--;
            }

            try {
                Class<?> midiRendererClass = Class.forName("androidx.media3.decoder.midi.MidiRenderer");
                PlayerRenderer midiRenderer =
                        (PlayerRenderer)
                                midiRendererClass
                                        .getConstructor(android.content.Context.class, android.os.Handler.class, AudioRendererEventListener.class, AudioSinkProvider.class)
                                        .newInstance(appContext, eventHandler, audioRendererEventListener, audioPlayerBuilt);
                renderersList.add(extensionIndex++, midiRenderer);
                MediaUtil.logInfo("DefaultRenderersFactory", "Loaded MidiRenderer.");
            } catch (ClassNotFoundException e) {
                // Expected if the app was built without the extension.
            } catch (Exception e) {
                throw new IllegalStateException("Error instantiating MIDI extension", e);
            }
            try {
                Class<?> libopusAudioRendererClass =
                        Class.forName("androidx.media3.decoder.opus.LibopusAudioRenderer");
                PlayerRenderer libopusAudioRenderer =
                        (PlayerRenderer)
                                libopusAudioRendererClass
                                        .getConstructor(
                                                android.os.Handler.class,
                                                AudioRendererEventListener.class,
                                                AudioSinkProvider.class)
                                        .newInstance(eventHandler, audioRendererEventListener, audioPlayerBuilt);
                renderersList.add(extensionIndex++, libopusAudioRenderer);
                MediaUtil.logInfo("DefaultRenderersFactory", "Loaded LibopusAudioRenderer.");
            } catch (ClassNotFoundException e) {
                // Expected if the app was built without the extension.
            } catch (Exception e) {
                throw new IllegalStateException("Error instantiating Opus extension", e);
            }

            try {
                Class<?> libflacAudioRendererClass =
                        Class.forName("androidx.media3.decoder.flac.LibflacAudioRenderer");
                PlayerRenderer libflacAudioRenderer =
                        (PlayerRenderer)
                                libflacAudioRendererClass
                                        .getConstructor(
                                                android.os.Handler.class,
                                                AudioRendererEventListener.class,
                                                AudioSinkProvider.class)
                                        .newInstance(eventHandler, audioRendererEventListener, audioPlayerBuilt);
                renderersList.add(extensionIndex++, libflacAudioRenderer);
                MediaUtil.logInfo("DefaultRenderersFactory", "Loaded LibflacAudioRenderer.");
            } catch (ClassNotFoundException e) {
                // Expected if the app was built without the extension.
            } catch (Exception e) {
                throw new IllegalStateException("Error instantiating FLAC extension", e);
            }

            // Referenced directly like the FFmpeg video renderer, so every failure throws
            // IllegalStateException.
            try {
                PlayerRenderer ffmpegAudioRenderer =
                        (PlayerRenderer)
                                FfmpegAudioRenderer.class
                                        .getConstructor(
                                                android.os.Handler.class,
                                                AudioRendererEventListener.class,
                                                AudioSinkProvider.class)
                                        .newInstance(eventHandler, audioRendererEventListener, audioPlayerBuilt);
                renderersList.add(extensionIndex++, ffmpegAudioRenderer);
                MediaUtil.logInfo("DefaultRenderersFactory", "Loaded FfmpegAudioRenderer.");
            } catch (Exception e) {
                throw new IllegalStateException("Error instantiating FFmpeg extension", e);
            }

            // IAMF is built through its nested Builder: construct it with the sink components, set
            // the handler and listener, then call build. Any ReflectiveOperationException,
            // including one wrapping an exception thrown by build, is treated as the extension
            // being absent.
            try {
                Class<?> iamfAudioRendererBuilderClass = Class.forName("androidx.media3.decoder.iamf.IamfAudioRenderer$Builder");
                Object iamfAudioRendererBuilder =
                        iamfAudioRendererBuilderClass
                                .getConstructor(AudioSinkProvider.class)
                                .newInstance(audioPlayerBuilt);
                iamfAudioRendererBuilderClass
                        .getMethod("setEventHandlerAndListener", android.os.Handler.class, AudioRendererEventListener.class)
                        .invoke(iamfAudioRendererBuilder, eventHandler, audioRendererEventListener);
                PlayerRenderer iamfAudioRenderer =
                        (PlayerRenderer)
                                iamfAudioRendererBuilderClass
                                        .getMethod("build")
                                        .invoke(iamfAudioRendererBuilder);

                // If build returned null, this throws NullPointerException, which the generic
                // catch turns into IllegalStateException.
                iamfAudioRenderer.getClass();
                renderersList.add(extensionIndex++, iamfAudioRenderer);
                MediaUtil.logInfo("DefaultRenderersFactory", "Loaded IamfAudioRenderer.");
            } catch (ReflectiveOperationException e) {
                // Expected if the app was built without the extension.
            } catch (Exception e) {
                throw new IllegalStateException("Error instantiating IAMF extension", e);
            }

            try {
                Class<?> mpeghAudioRendererClass =
                        Class.forName("androidx.media3.decoder.mpegh.MpeghAudioRenderer");
                PlayerRenderer mpeghAudioRenderer =
                        (PlayerRenderer)
                                mpeghAudioRendererClass
                                        .getConstructor(
                                                android.os.Handler.class,
                                                AudioRendererEventListener.class,
                                                AudioSinkProvider.class)
                                        .newInstance(eventHandler, audioRendererEventListener, audioPlayerBuilt);
                renderersList.add(extensionIndex++, mpeghAudioRenderer);
                MediaUtil.logInfo("DefaultRenderersFactory", "Loaded MpeghAudioRenderer.");
            } catch (ClassNotFoundException e) {
                // Expected if the app was built without the extension.
            } catch (Exception e) {
                throw new IllegalStateException("Error instantiating MPEG-H extension", e);
            }
        }

        // Scans the whole list, video entries included. Each StandardAudioRenderer is replaced at
        // its index by a DtsAudioRenderer built from the same arguments.
        int audioRendererCount = renderersList.size();
        for (int i = 0; i < audioRendererCount; i++) {
            if (renderersList.get(i) instanceof StandardAudioRenderer) {
                renderersList.set(
                        i,
                        new DtsAudioRenderer(
                                appContext,
                                audioCapabilitiesProvider,
                                mediaCodecSelector,
                                enableDecoderFallback,
                                eventHandler,
                                audioRendererEventListener,
                                audioPlayerBuilt));
            }
        }

        subtitleRenderer:
        {
            // Subtitle output is delivered on the event handler's Looper.
            Looper looper = eventHandler.getLooper();
            Objects.requireNonNull(looper);
            MediaClock localMediaClock = this.mediaClock;
            // Without a media clock the plain SubtitleRenderer is used. Otherwise the extended one
            // receives the clock.
            if (localMediaClock == null) {
                renderersList.add(new SubtitleRenderer(textRendererOutput, looper));
                break subtitleRenderer;
            }
            renderersList.add(new ExtendedSubtitleRenderer(textRendererOutput, looper, localMediaClock));
        }

        metadataRenderer:
        {
            Looper looper = eventHandler.getLooper();
            int i = 0;
            // The do-while runs its body exactly four times here, adding four MetadataRenderer
            // instances that share one output and one Looper.
            do {
                renderersList.add(new MetadataRenderer(metadataRendererOutput, looper));
                i++;
            } while (i < 4);
            renderersList.add(new PlaceholderRenderer());
            renderersList.add(new SourceFactory(new ContextHolder(appContext, 1)));
            // The SpatializerRenderer is added only when a media clock exists, as with the
            // extended subtitle renderer.
            if (this.mediaClock != null) {
                renderersList.add(new SpatializerRenderer(this.sinkFactory, this.mediaClock));
            }

        }

        // Passing a zero-length array makes toArray allocate one of exactly the list's size.
        return (PlayerRenderer[]) (renderersList.toArray(new PlayerRenderer[0]));
    }

}
