// Stand-in for libmpv's Java face (dev.jdtech.mpv.MPVLib): the native player can't be had, so options and properties live in maps; loadfile reads the file's duration and tracks with media3's extractors and plays it on a clock, decoding and showing nothing.
package dev.jdtech.mpv;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import androidx.media3.common.C;
import androidx.media3.common.DataReader;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.exoplayer.source.BundledExtractorsAdapter;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.DiscardingTrackOutput;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class MPVLib {

    /** Property change callbacks, for the properties passed to {@link #observeProperty}. */
    public interface EventObserver {
        void eventProperty(String property, Object value);

        void event(int eventId);
    }

    public interface LogObserver {
        void logMessage(String prefix, int level, String text);
    }

    public static final int MPV_EVENT_SHUTDOWN = 1;
    public static final int MPV_EVENT_START_FILE = 6;
    public static final int MPV_EVENT_END_FILE = 7;
    public static final int MPV_EVENT_FILE_LOADED = 8;
    public static final int MPV_EVENT_PLAYBACK_RESTART = 21;

    public static final Factory Companion = new Factory();

    private final Map<String, String> options = new HashMap<>();
    private final Map<String, Object> properties = new HashMap<>();
    private final Set<String> observed = new HashSet<>();
    private final List<EventObserver> observers = new ArrayList<>();
    private final List<LogObserver> logObservers = new ArrayList<>();
    private boolean initialized;
    private boolean destroyed;
    private Surface surface;
    private final Context context;
    // The playback clock: while a file is loaded it ticks on the main looper and moves time-pos on.
    private final Handler clock = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private boolean loaded;
    private long tickedAt;

    private MPVLib(final Context context) {
        this.context = context;
    }

    public static final class Factory {
        private Factory() {
        }

        public MPVLib create(final Context context) {
            return new MPVLib(context);
        }
    }

    /** Options set before {@link #init()} become the starting properties. Returns 0 (success) or a negative error. */
    public synchronized int setOptionString(final String name, final String value) {
        if (destroyed) return -1;
        options.put(name, value);
        if (initialized) properties.put(name, value);
        return 0;
    }

    public synchronized void init() {
        properties.putAll(options);
        initialized = true;
    }

    public void destroy() {
        final List<EventObserver> targets;
        synchronized (this) {
            if (destroyed) return;
            destroyed = true;
            targets = new ArrayList<>(observers);
            observers.clear();
            logObservers.clear();
            properties.clear();
            surface = null;
            loaded = false;
        }
        clock.removeCallbacks(tick);
        for (final EventObserver o : targets) o.event(MPV_EVENT_SHUTDOWN);
    }

    public synchronized void attachSurface(final Surface surface) {
        this.surface = surface;
    }

    public synchronized void detachSurface() {
        surface = null;
    }

    /** loadfile (with its start option), seek (to an absolute position) and stop; other commands do nothing. */
    public void command(final String[] cmd) {
        synchronized (this) {
            if (!initialized || destroyed) throw new IllegalStateException("mpv not initialized");
        }
        switch (cmd[0]) {
            case "loadfile":
                stop();
                synchronized (this) {
                    properties.put("path", cmd[1]);
                }
                fire(MPV_EVENT_START_FILE);
                load(cmd[1], cmd.length > 4 ? cmd[4] : "");
                break;
            // The target is read as absolute seconds and any flags after it are ignored, whereas
            // mpv's seek treats its target as relative unless it is told absolute.
            case "seek":
                if (!loaded) return;
                if (Boolean.TRUE.equals(getPropertyBoolean("eof-reached"))) set("eof-reached", false);
                tickedAt = SystemClock.uptimeMillis();
                set("time-pos", Math.max(0.0, Math.min(Double.parseDouble(cmd[1]), getPropertyDouble("duration"))));
                fire(MPV_EVENT_PLAYBACK_RESTART);
                break;
            case "stop":
                stop();
                break;
        }
    }

    /** Opens the file, reports its duration and tracks, and starts the clock at the start option's position. */
    private void load(final String url, final String fileOptions) {
        final Map<Integer, Format> formats = new TreeMap<>();
        final double duration;
        try {
            duration = probe(url, formats) / 1_000_000.0;
        } catch (IOException e) {
            for (final LogObserver o : new ArrayList<>(logObservers)) o.logMessage("stream", 20, "Failed to open " + url + ".");
            fire(MPV_EVENT_END_FILE);
            return;
        }
        double start = 0.0;
        for (final String option : fileOptions.split(",")) {
            if (option.startsWith("start=")) start = Double.parseDouble(option.substring(6));
        }
        // The track list as mpv gives it: per-type ids from 1, the first of each type selected.
        final JSONArray list = new JSONArray();
        final Map<String, Object> found = new HashMap<>();
        final Map<String, Integer> ids = new HashMap<>();
        for (final Format f : formats.values()) {
            final String type = MimeTypes.isVideo(f.sampleMimeType) ? "video" : MimeTypes.isAudio(f.sampleMimeType) ? "audio" : "sub";
            final Map<String, Object> track = new LinkedHashMap<>();
            track.put("id", ids.merge(type, 1, Integer::sum));
            track.put("type", type);
            // The codec is the MIME subtype, so video/avc gives "avc", not the FFmpeg codec name
            // mpv reports, such as "h264".
            track.put("codec", f.sampleMimeType == null ? null : f.sampleMimeType.substring(f.sampleMimeType.indexOf('/') + 1));
            track.put("lang", f.language);
            track.put("title", f.label);
            track.put("selected", ids.get(type) == 1);
            if (type.equals("audio")) track.put("demux-channel-count", f.channelCount);
            if (type.equals("video")) {
                track.put("demux-w", f.width);
                track.put("demux-h", f.height);
                track.put("demux-fps", (double) f.frameRate);
                if (ids.get(type) == 1) found.put("container-fps", (double) f.frameRate);
            }
            for (final Map.Entry<String, Object> e : track.entrySet()) found.put("track-list/" + list.length() + "/" + e.getKey(), e.getValue());
            list.put(new JSONObject(track));
        }
        found.put("track-list/count", list.length());
        synchronized (this) {
            properties.putAll(found);
        }
        set("duration", duration);
        set("track-list", list.toString());
        set("time-pos", Math.max(0.0, Math.min(start, duration)));
        loaded = true;
        tickedAt = SystemClock.uptimeMillis();
        clock.postDelayed(tick, 250L);
        fire(MPV_EVENT_FILE_LOADED, MPV_EVENT_PLAYBACK_RESTART);
    }

    /** Runs media3's extractors over the file until its tracks and seek map are known; returns the duration in microseconds. */
    private long probe(final String url, final Map<Integer, Format> formats) throws IOException {
        final Uri uri = Uri.parse(url);
        final DefaultDataSource source = new DefaultDataSource(context, false);
        final BundledExtractorsAdapter extractor = new BundledExtractorsAdapter(new DefaultExtractorsFactory());
        final TrackOutput discard = new DiscardingTrackOutput();
        final SeekMap[] seekMap = new SeekMap[1];
        final boolean[] tracksEnded = new boolean[1];
        final ExtractorOutput output = new ExtractorOutput() {
            @Override
            public TrackOutput track(final int id, final int type) {
                return new TrackOutput() {
                    @Override
                    public void format(final Format format) {
                        formats.put(id, format);
                    }

                    @Override
                    public int sampleData(final DataReader input, final int length, final boolean allowEndOfInput, final int part) throws IOException {
                        return discard.sampleData(input, length, allowEndOfInput, part);
                    }

                    @Override
                    public void sampleData(final ParsableByteArray data, final int length, final int part) {
                        data.skipBytes(length);
                    }

                    @Override
                    public void sampleMetadata(final long timeUs, final int flags, final int size, final int offset, final CryptoData cryptoData) {
                    }
                };
            }

            @Override
            public void endTracks() {
                tracksEnded[0] = true;
            }

            @Override
            public void seekMap(final SeekMap map) {
                seekMap[0] = map;
            }
        };
        final PositionHolder position = new PositionHolder();
        try {
            int result = Extractor.RESULT_SEEK;
            while (!tracksEnded[0] || seekMap[0] == null) {
                if (result == Extractor.RESULT_END_OF_INPUT) throw new IOException("no tracks");
                if (result == Extractor.RESULT_SEEK) {
                    source.close();
                    final long length = source.open(new DataSpec.Builder().setUri(uri).setPosition(position.position).build());
                    extractor.init(source, uri, source.getResponseHeaders(), position.position, length == C.LENGTH_UNSET ? length : position.position + length, output);
                }
                result = extractor.read(position);
            }
        } finally {
            source.close();
            extractor.release();
        }
        return seekMap[0].getDurationUs();
    }

    /** Ends the loaded file, if any. */
    private void stop() {
        if (!loaded) return;
        loaded = false;
        clock.removeCallbacks(tick);
        fire(MPV_EVENT_END_FILE);
    }

    /**
     * time-pos moves only on these 250 ms ticks and when pause is set, so between ticks it reads
     * stale; mpv's time-pos follows playback continuously.
     */
    private void tick() {
        advance();
        if (loaded) clock.postDelayed(tick, 250L);
    }

    /** Moves time-pos on by the time played since the last tick; at the duration the file reaches its end (end-file unless keep-open). */
    private void advance() {
        final long now = SystemClock.uptimeMillis();
        final double played = (now - tickedAt) / 1000.0;
        tickedAt = now;
        if (!loaded || Boolean.TRUE.equals(getPropertyBoolean("pause")) || Boolean.TRUE.equals(getPropertyBoolean("eof-reached"))) return;
        final double duration = getPropertyDouble("duration");
        final double position = Math.min(getPropertyDouble("time-pos") + played, duration);
        set("time-pos", position);
        if (position < duration) return;
        set("eof-reached", true);
        // With keep-open set to yes this sets only eof-reached and leaves pause as it is, whereas
        // mpv pauses at the end of the file.
        if (!"yes".equals(getPropertyString("keep-open"))) stop();
    }

    private void fire(final int... events) {
        final List<EventObserver> targets;
        synchronized (this) {
            targets = new ArrayList<>(observers);
        }
        for (final int event : events) {
            for (final EventObserver o : targets) o.event(event);
        }
    }

    public synchronized void addObserver(final EventObserver o) {
        observers.add(o);
    }

    public synchronized void removeObserver(final EventObserver o) {
        observers.remove(o);
    }

    public synchronized void addLogObserver(final LogObserver o) {
        logObservers.add(o);
    }

    public synchronized void removeLogObserver(final LogObserver o) {
        logObservers.remove(o);
    }

    /**
     * format is ignored, so observers get the stored object (a Double, Integer, Boolean or String
     * as it was set) rather than the asked type, and no first event with the current value is sent
     * on observing, unlike mpv.
     */
    public synchronized void observeProperty(final String property, final int format) {
        observed.add(property);
    }

    public String getPropertyString(final String property) {
        final Object v = get(property);
        return v == null ? null : String.valueOf(v);
    }

    public Integer getPropertyInt(final String property) {
        final Object v = get(property);
        if (v instanceof Number) return ((Number) v).intValue();
        try {
            return v == null ? null : Integer.valueOf(v.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public Double getPropertyDouble(final String property) {
        final Object v = get(property);
        if (v instanceof Number) return ((Number) v).doubleValue();
        try {
            return v == null ? null : Double.valueOf(v.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public Boolean getPropertyBoolean(final String property) {
        final Object v = get(property);
        if (v instanceof Boolean) return (Boolean) v;
        // mpv flags read back as "yes"/"no"
        return v == null ? null : "yes".equals(v.toString()) || "true".equals(v.toString());
    }

    public void setPropertyString(final String property, final String value) {
        set(property, value);
    }

    public void setPropertyInt(final String property, final int value) {
        set(property, value);
    }

    public void setPropertyDouble(final String property, final double value) {
        set(property, value);
    }

    public void setPropertyBoolean(final String property, final boolean value) {
        set(property, value);
    }

    private synchronized Object get(final String property) {
        return properties.get(property);
    }

    private void set(final String property, final Object value) {
        // Time played up to a pause counts before it.
        if (property.equals("pause")) advance();
        final List<EventObserver> targets;
        synchronized (this) {
            if (destroyed) throw new IllegalStateException("mpv destroyed");
            properties.put(property, value);
            targets = observed.contains(property) ? new ArrayList<>(observers) : new ArrayList<EventObserver>();
        }
        for (final EventObserver o : targets) o.eventProperty(property, value);
    }
}
