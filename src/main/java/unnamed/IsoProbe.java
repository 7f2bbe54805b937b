/*
 * Diagnoses whether a media URL holds a playable video stream or a disc image. Each instance takes
 * a numbered id and logs a summary of the request at construction; probe then reads up to the
 * first 64 KiB through a media3 DataSource built from the given config and resolver. The first 4
 * KiB are matched against container signatures, and bytes from offset 32768 on are scanned in
 * 2048-byte sectors for disc volume descriptors. Any descriptor marker selects the disc path;
 * otherwise the head signature, rechecked in the tail for packet streams, decides. Every step
 * reports through log, tagged with the probe id.
 */
package unnamed;

import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;

import androidx.media3.common.util.Assertions;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.collections.IntIterator;
import kotlin.collections.SetsKt;
import kotlin.internal.ProgressionUtilKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public final class IsoProbe {

    /**
     * Process-wide counter; each new probe takes the next value as its id so log lines from
     * concurrent probes can be told apart.
     */
    public static final AtomicLong requestCounter = new AtomicLong();

    public static final Regex CONTENT_TYPE_PATTERN = new Regex("");

    /**
     * Accepts only a single "bytes=start-" or "bytes=start-end" range; any other request Range
     * value is logged as missing-or-invalid.
     */
    public static final Regex RANGE_PATTERN = new Regex("bytes=[0-9]+-[0-9]*");

    /**
     * Kept as the raw string; readRange and logResponse parse it again each time.
     */
    public final String uri;

    public final long id;

    /**
     * Taken from elapsedRealtime, so logPrepared's duration is not affected by wall-clock changes.
     */
    public final long startTimeMillis;

    /**
     * Logs categories rather than the URL or header values: the lowercased path is bucketed into
     * videos-endpoint, download-endpoint or other, and the headers contribute only their count and
     * whether any credential-carrying name appears, matched case-insensitively.
     */
    public IsoProbe(String uri, String sourceRoute, Map headers, boolean isProxied, boolean isHttps) {
        this.uri = uri;
        id = requestCounter.incrementAndGet();
        this.startTimeMillis = SystemClock.elapsedRealtime();
        String rawPath = Uri.parse(uri).getPath();
        String path = (rawPath == null ? "" : rawPath).toLowerCase(Locale.ROOT);
        boolean hasAuthHeader = false;
        // The videos check runs first, so a path containing both "/videos/" and "/download" counts
        // as videos-endpoint.
        String route = StringParser.containsText(path, "/videos/", false) ? "videos-endpoint"
                : StringParser.containsText(path, "/download", false) ? "download-endpoint" : "other";
        Iterable headerNames = (Iterable) headers.keySet();
        // With an empty header map the loop is skipped and hasAuthHeader stays false; the first
        // matching name stops the scan.
        if (!(headerNames instanceof Collection) || !((Collection) headerNames).isEmpty()) {
            for (String name : (Iterable<String>) headerNames) {
                if (!name.equalsIgnoreCase("Authorization") && !name.equalsIgnoreCase("Cookie")
                        && !name.equalsIgnoreCase("X-Emby-Token")
                        && !name.equalsIgnoreCase("X-Emby-Authorization")) {
                    continue;
                }
                hasAuthHeader = true;
                break;
            }
        }
        // Every route value other than "auto" is reported as discIso.
        String routeClass = !sourceRoute.equals("auto") ? "discIso" : "auto";
        String extension = urlExtension(this.uri);
        int headerCount = headers.size();
        log(new StringBuilder("start sourceKind=").append(routeClass).append(" urlExtension=").append(extension).append(" route=").append(route)
                .append(" headers=").append(headerCount).append(" authHeader=").append(hasAuthHeader)
                .append(" cacheIdentity=").append(isProxied).append(" http2=").append(isHttps).toString());
    }

    /**
     * Reduces a URL to the lowercased text after the last dot of its path, echoed only when it is
     * in a fixed set and replaced by other-or-none otherwise, so arbitrary path text never reaches
     * the log.
     */
    public static String urlExtension(String value) {
        String path = Uri.parse(value).getPath();
        String extension = StringParser.substringAfterLast('.', path == null ? "" : path, "").toLowerCase(Locale.ROOT);
        if (SetsKt.setOf(new String[]{"", "", "", "", "", "", "", "", "", ""}).contains(extension)) {
            return extension;
        }
        return "other-or-none";
    }

    /**
     * Reads bytes 0 to length-1 of the resource in a single ranged request, looping because a
     * DataSource read may return fewer bytes than asked. Cancellation is checked before opening,
     * before every read and after the loop, so it takes effect between reads. On any failure the
     * source is closed and the error rethrown; after a full read it is closed and the filled
     * buffer returned.
     */
    public static final byte[] readRange(CacheStatusListener listener, VideoProbeResult resource,
            DataSourceFactory factory, IsoProbe probe) throws IOException {
        listener.checkInterrupted();
        // The 64 KiB cap keeps the value within int range before the cast.
        int length = (int) Math.min(65536L, resource.contentLength);
        DataSource source = factory.createDataSource();
        DataSource streamingSource;
        byte[] buffer;
        try {
            Map requestHeaders = Collections.EMPTY_MAP;
            Uri requestUri = Uri.parse(probe.uri);
            long requestLength = length;
            Assertions.checkStateNotNull(requestUri, "The uri must be set.");
            DataSpec request = new DataSpec.Builder().setUri(requestUri).setHttpRequestHeaders(requestHeaders).setPosition(0L).setLength(requestLength).build();
            streamingSource = source;
            streamingSource.open(request);
            buffer = new byte[length];
            int offset;
            int read;
            for (offset = 0; offset < length; offset += read) {
                listener.checkInterrupted();
                read = source.read(buffer, offset, length - offset);
                // A read returning 0 or less before the buffer is full, including end of input, is
                // treated as a truncated response.
                if (read <= 0) {
                    throw new IOException("Truncated ISO diagnostic range");
                }
            }
            listener.checkInterrupted();
            // Logs the requested span inclusively; for a 65536-byte read this is range=0-65535
            // read=65536.
            probe.log("signature range=0-" + (requestLength - 1L) + " read=" + offset);
        } catch (Throwable error) {
            source.close();
            throw error;
        }
        streamingSource.close();
        return buffer;
    }

    // Checks the sync byte and adaptation bits of eight consecutive packets.
    public static boolean hasSyncBytes(long streamOffset, byte[] data, int packetSize, int syncOffset) {
        long packetLength = packetSize;
        // Index in data of the first packet's sync byte, given that data starts at streamOffset in
        // the stream and sync bytes sit at syncOffset modulo packetSize. Example: streamOffset
        // 32768 with 188-byte packets gives 32768 % 188 = 56 and (0 - 56 + 188) % 188 = 132; with
        // 192-byte packets and syncOffset 4 it gives (4 - 128 + 192) % 192 = 68.
        int firstSync = (int) ((syncOffset - streamOffset % packetLength + packetLength) % packetLength);
        // The data must reach the fourth header byte of the eighth packet: seven whole packets
        // past firstSync plus 4 bytes, e.g. 188*7 + 0 + 4 = 1320. Shorter data, including an empty
        // array, returns false.
        if (packetSize * 7 + firstSync + 4 <= data.length) {
            Iterable packets = RangesKt.until(0, 8);
            if (!(packets instanceof Collection) || !((Collection) packets).isEmpty()) {
                Iterator iterator = packets.iterator();
                int position;
                do {
                    IntIterator spanIterator = (IntIterator) iterator;
                    if (!spanIterator.hasNext()) {
                        return true;
                    }
                    position = spanIterator.nextInt() * packetSize + firstSync;
                    // 71 is 0x47, the MPEG transport stream sync byte; a single miss rejects the
                    // whole run.
                    if (data[position] != 71) {
                        return false;
                    }
                    // The fourth header byte carries adaptation_field_control in bits 0x30; both
                    // bits clear is a reserved value, so such a packet ends the loop with false.
                    // All eight packets must pass both checks.
                    position += 3;
                } while ((data[position] & 0x30) != 0);
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * True when pattern occurs in data starting at offset, compared byte by byte until the first
     * mismatch; false when the pattern would run past the end of data.
     */
    public static boolean matchesAt(int offset, byte[] data, byte[] pattern) {
        if (pattern.length + offset <= data.length) {
            Iterable indices = new IntRange(0, pattern.length - 1);
            if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
                Iterator iterator = indices.iterator();
                int index;
                do {
                    IntIterator spanIterator = (IntIterator) iterator;
                    if (!spanIterator.hasNext()) {
                        return true;
                    }
                    index = spanIterator.nextInt();
                } while (data[offset + index] == pattern[index]);
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Prefixes the probe id and writes the line both to the Android log under tag IsoPlayback and
     * to PlaybackLogStore at INFO level with category iso.
     */
    public final void log(String message) {
        String line = "iso[" + id + "] " + message;
        Log.i("IsoPlayback", line);
        PlaybackLogStore.INSTANCE.append("INFO", "iso", line, null);
    }

    /**
     * Reports which source was chosen and the milliseconds elapsed since this probe was
     * constructed.
     */
    public final void logPrepared(boolean discIsoSelected) {
        log("prepared byte stream source=" + (discIsoSelected ? "discIso" : "video") + " prepareMs="
                + (SystemClock.elapsedRealtime() - this.startTimeMillis));
    }

    /**
     * Summarizes one HTTP response as bounded fields: each header is either normalized into a
     * small vocabulary or replaced by missing-or-invalid, other or absent. Raw header text reaches
     * the log only for a Range header matching RANGE_PATTERN within 80 characters and a
     * Content-Type passing CONTENT_TYPE_PATTERN within 128 characters.
     */
    public final void logResponse(Response httpResponse) {
        Uri parsedUri = Uri.parse(this.uri);
        Request request = httpResponse.request();
        HttpUrl origin = request.url();
        Response prior = httpResponse.priorResponse();
        int redirects;
        // Counts earlier responses in the redirect chain, at most 16.
        for (redirects = 0; prior != null && redirects < 16; redirects++, prior = prior.priorResponse()) {
        }
        Regex contentRangePattern = VideoCacheResponseGuard.CONTENT_RANGE_PATTERN;
        // A Content-Range that the parser cannot read is logged as missing-or-invalid; otherwise
        // as start-end/total.
        ByteRange contentRange = ContentRangeParser.parse(httpResponse.header("Content-Range"));
        String requestRange = "missing-or-invalid";
        String contentRangeText = contentRange != null
                ? contentRange.start + "-" + contentRange.end + "/" + contentRange.total
                : "missing-or-invalid";
        String contentTypeHeader = httpResponse.header("Content-Type");
        String trimmedType;
        String contentType;
        // Keeps only the media type before any ';' parameters, trimmed and lowercased; "Video/MP4;
        // charset=x" becomes "video/mp4".
        if (contentTypeHeader != null
                && (trimmedType = StringParser.trim(StringParser.substringBefore(contentTypeHeader, ';')).toString()) != null) {
            contentType = trimmedType.toLowerCase(Locale.ROOT);
        } else {
            contentType = null;
        }
        if (contentType != null) {
            if (contentType.length() > 128 || !CONTENT_TYPE_PATTERN.matches(contentType)) {
                contentType = null;
            }
            if (contentType == null) {
                contentType = "missing-or-invalid";
            }
        } else {
            contentType = "missing-or-invalid";
        }
        String encodingHeader = httpResponse.header("Content-Encoding");
        String trimmedEncoding;
        String encoding;
        if (encodingHeader != null && (trimmedEncoding = StringParser.trim(encodingHeader).toString()) != null) {
            encoding = trimmedEncoding.toLowerCase(Locale.ROOT);
        } else {
            encoding = null;
        }
        if (encoding != null) {
            // Only a few recognized encodings keep their name; any other value is logged as other,
            // and a missing header as absent.
            int hashCode = encoding.hashCode();
            if (hashCode != -135761730
                    ? hashCode != 3152
                    ? hashCode != 3189082 ? hashCode != 1545112619 || !encoding.equals("deflate") : !encoding.equals("gzip")
                    : !encoding.equals("") : !encoding.equals("identity")) {
                encoding = "other";
            }
        } else {
            encoding = "absent";
        }
        boolean sameScheme = CertUtil.areEqual(parsedUri.getScheme(), origin.scheme());
        // Without an explicit port the scheme's default port is compared.
        boolean originChanged = !sameScheme || !CertUtil.areEqual(parsedUri.getHost(), origin.host())
                || (parsedUri.getPort() < 0 ? CertUtil.areEqual(parsedUri.getScheme(), "https") ? 443 : 80
                : parsedUri.getPort()) != origin.port();
        String etag = httpResponse.header("ETag");
        String rangeHeader = request.header("Range");
        if (rangeHeader != null) {
            if (rangeHeader.length() > 80 || !RANGE_PATTERN.matches(rangeHeader)) {
                rangeHeader = null;
            }
            if (rangeHeader != null) {
                requestRange = rangeHeader;
            }
        }
        int status = httpResponse.code();
        Protocol protocol = httpResponse.protocol();
        String lengthHeader = httpResponse.header("Content-Length");
        // A non-numeric Content-Length is logged as null rather than failing.
        Long contentLength = lengthHeader != null ? StringsKt.toLongOrNull(lengthHeader, 10) : null;
        boolean etagPresent = etag != null;
        boolean weakEtag = etag != null && StringsKt.startsWith(etag, "", true);
        boolean lastModifiedPresent = httpResponse.header("Last-Modified") != null;
        // Taken from the final URL, so a redirect to a different file type shows up next to the
        // original request.
        String targetExtension = urlExtension(origin.toString());
        log("response requestRange=" + requestRange + " status=" + status + " protocol=" + protocol
                + " contentRange=" + contentRangeText + " contentLength=" + contentLength + " contentType=" + contentType
                + " encoding=" + encoding + " etagPresent=" + etagPresent + " weakEtag=" + weakEtag
                + " lastModifiedPresent=" + lastModifiedPresent + " redirects=" + redirects
                + " originChanged=" + originChanged + " targetExtension=" + targetExtension);
    }

    /**
     * Logs a resolved resource's size and which validators it carries, without their values.
     */
    public final void logResource(VideoProbeResult resource) {
        long size = resource.contentLength;
        // Remainder modulo the 2048-byte sector size; 0 means a whole number of sectors, e.g.
        // 4096000 gives 0 and 1000 gives 1000. Sizes of zero or less log -1.
        long sectorRemainder = size > 0L ? size % 2048L : -1L;
        boolean strongEtag = resource.etag != null;
        boolean lastModified = resource.lastModified != null;
        boolean cacheEligible = resource.cacheKey != null;
        log(new StringBuilder("resolved size=").append(size).append(" sectorRemainder=").append(sectorRemainder)
                .append(" strongEtag=").append(strongEtag).append(" lastModified=").append(lastModified)
                .append(" cacheEligible=").append(cacheEligible).toString());
    }

    /**
     * Names the cause chain by simple class name, joined by arrows and cut after 8 links, e.g.
     * "IOException -> SocketTimeoutException"; the sequence ends at the first null cause.
     */
    public final void logFailure(Exception error, boolean cancelled) {
        log("failed cancelled=" + cancelled + " causes=" + SequencesKt.joinToString(
                SequencesKt.take(SequencesKt.generateSequence(error, Throwable::getCause), 8), " -> ",
                "", "", -1, "...", cause -> cause.getClass().getSimpleName()));
    }

    /**
     * Requires resolver.probe to be set; otherwise Checks.require is called with the null-value
     * message. Reads the leading range, classifies its head and scans its tail, then returns an
     * Inspection carrying the decision and the bytes read. Any exception is logged with the
     * listener's cancelled flag and rethrown before resolver.resolve is reached.
     */
    public final Inspection probe(VideoRedirectResolver resolver, ConfigFlag config, CacheStatusListener listener)
            throws IOException {
        VideoProbeResult resource = resolver.probe;
        if (resource != null) {
            CallbackAdapter2 responseCallback = new CallbackAdapter2(1, this, IsoProbe.class, "response",
                    "response(Lokhttp3/Response;)V", 0, 3);
            DataSourceFactory factory = new DataSourceFactory(config, resolver, responseCallback);
            Inspection inspection;
            try {
                byte[] data = readRange(listener, resource, factory, this);
                // The head is at most 4096 bytes; with a shorter read the matchers simply return
                // false where the data runs out.
                int headLength = Math.min(4096, data.length);
                boolean videoConfirmed = false;
                byte[] head = Arrays.copyOfRange(data, 0, headLength);
                String signature;
                // The labelled block lets the AVI branch leave early; a RIFF header without "AVI "
                // at offset 8 falls through to the packet-stream checks.
                detect: {
                    if (matchesAt(0, head, new byte[]{})) {
                        signature = "EBML (Matroska/WebM family)";
                    } else {
                        Charset charset = Utf8Charset.CHARSET;
                        byte[] ftyp = "ftyp".getBytes(charset);
                        if (matchesAt(4, head, ftyp)) {
                            signature = "";
                        } else {
                            byte[] riff = "RIFF".getBytes(charset);
                            if (matchesAt(0, head, riff)) {
                                byte[] avi = "AVI ".getBytes(charset);
                                if (matchesAt(8, head, avi)) {
                                    signature = "AVI";
                                    break detect;
                                }
                            }
                            // Tries plain 188-byte transport packets first, then 192-byte packets
                            // whose sync byte follows a 4-byte prefix.
                            if (hasSyncBytes(0L, head, 188, 0)) {
                                signature = "MPEG-TS";
                            } else if (hasSyncBytes(0L, head, 192, 4)) {
                                signature = "";
                            } else if (matchesAt(0, head, new byte[]{})) {
                                signature = "";
                            } else {
                                signature = "unknown";
                            }
                        }
                    }
                }
                log("headSignature=" + signature + "; format-family-only, not a complete container validation");
                byte[] tail;
                // The tail starts at byte 32768, sector 16 of 2048-byte sectors, where disc volume
                // descriptors begin; a full 64 KiB read gives sectors 16..31. Data of 32768 bytes
                // or less leaves the tail empty.
                if (data.length > 32768) {
                    tail = Arrays.copyOfRange(data, 32768, data.length);
                } else {
                    tail = new byte[0];
                }
                boolean discMarkers = detectDiscMarkers(tail);
                // Any disc marker keeps videoConfirmed false. Otherwise MPEG-TS and the 192-byte
                // packet format must also show aligned packets in the tail, using 32768 as the
                // stream offset so alignment carries over from the head; unknown is not confirmed,
                // and every other signature counts as video. An empty tail makes both packet
                // rechecks fail.
                if (!discMarkers) {
                    int hashCode = signature.hashCode();
                    boolean structureConfirmed;
                    if (hashCode != -284840886) {
                        if (hashCode != 2344644) {
                            if (hashCode == 1974522823 && signature.equals("MPEG-TS")) {
                                structureConfirmed = hasSyncBytes(32768L, tail, 188, 0);
                            } else {
                                structureConfirmed = true;
                            }
                        } else if (signature.equals("")) {
                            structureConfirmed = hasSyncBytes(32768L, tail, 192, 4);
                        } else {
                            structureConfirmed = true;
                        }
                    } else if (signature.equals("unknown")) {
                        structureConfirmed = false;
                    } else {
                        structureConfirmed = true;
                    }
                    if (structureConfirmed) {
                        videoConfirmed = true;
                    }
                }
                log("videoConfirmed=" + videoConfirmed + " discMarkers=" + discMarkers + " selectedSource="
                        + (videoConfirmed ? "video" : "discIso"));
                // The full buffer, not just the head, is handed back with the decision.
                inspection = new Inspection(videoConfirmed, data);
            } catch (Exception error) {
                log("signature probe failed");
                logFailure(error, listener.cancelled);
                throw error;
            }
            // Checked again after the read so a cancellation arriving during classification stops
            // before resolve is called.
            listener.checkInterrupted();
            resolver.resolve();
            return inspection;
        }
        Checks.require("Required value was null.");
        return null;
    }

    /**
     * Reads each sector's volume descriptor header: type byte at 0, a 5-character identifier at
     * 1..5, and a version byte at 6 that must be 1. Recognized identifiers add a marker labelled
     * with the absolute sector number, offset/2048 + 16. Returns true when any marker was added.
     */
    public final boolean detectDiscMarkers(byte[] data) {
        int length = data.length;
        boolean udfSequence = false;
        // An empty tail means the read ended before sector 16, so recognition is skipped.
        if (length == 0) {
            log("disc recognition skipped: image shorter than sector 16");
            return false;
        }
        ArrayList<String> markers = new ArrayList<>();
        // Offset of the last sector start inside the data: the largest multiple of 2048 not above
        // length-1, e.g. 30720 for 32768 bytes, giving 16 sectors.
        int lastOffset = ProgressionUtilKt.getProgressionLastElement(0, data.length - 1, 2048);
        if (lastOffset >= 0) {
            udfSequence = false;
            int sequenceOpen = 0;
            // Each 2048-byte step is one sector; sample offsets map to sectors from 16 on.
            for (int offset = 0; offset + 7 <= data.length; offset += 2048) {
                String identifier = new String(data, offset + 1, 5, Utf8Charset.CHARSET);
                sector: {
                    // Sectors whose version byte is not 1 are skipped without reading further.
                    if (data[offset + 6] == 1) {
                        switch (identifier.hashCode()) {
                            case 63071967:
                                {
                                    if (!identifier.equals("") || data[offset] != 0) {
                                        break sector;
                                    }
                                    // The opening identifier of a descriptor sequence is recorded
                                    // only with type byte 0, and sets sequenceOpen until the
                                    // closing identifier clears it.
                                    markers.add("" + (offset / 2048L + 16L));
                                    sequenceOpen = 1;
                                    break sector;
                                }
                            case 63949360:
                                if (identifier.equals("")) {
                                    markers.add("ISO9660@" + (offset / 2048L + 16L));
                                }
                                break sector;
                            case 74587631:
                                if (!identifier.equals("")) {
                                    break sector;
                                }
                                break;
                            case 74587632:
                                if (!identifier.equals("")) {
                                    break sector;
                                }
                                break;
                            case 79695345:
                                if (!identifier.equals("") || data[offset] != 0) {
                                    break sector;
                                }
                                sequenceOpen = 0;
                                break sector;
                            default:
                                break sector;
                        }
                        // The two identifiers that reach this shared step add a marker only with
                        // type byte 0; udfSequence then latches true if an opening identifier was
                        // seen earlier and not yet closed.
                        if (data[offset] == 0) {
                            if (!udfSequence && sequenceOpen == 0) {
                                udfSequence = false;
                            } else {
                                udfSequence = true;
                            }
                            long sectorNumber = offset / 2048L + 16L;
                            markers.add(new StringBuilder(identifier).append("@").append(sectorNumber).toString());
                        }
                    }
                }
                // The loop ends at the last sector start, or earlier when fewer than 7 header
                // bytes remain.
                if (offset == lastOffset) {
                    break;
                }
            }
        }
        String joined = ListMerge.join(markers, ",", null, null, null, 62);
        log("discRecognition sampledSectors=16..31 udfSequence=" + udfSequence + " markers="
                + String.valueOf(joined.length() == 0 ? "none-in-sample" : joined)
                + " note=recognition-markers-do-not-validate-image-integrity");
        // True when at least one marker of any kind was recorded.
        return !markers.isEmpty();
    }
}
