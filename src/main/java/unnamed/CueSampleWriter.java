/*
 * Forwards every call to another SampleWriter while copying subtitle cue bytes aside, but only
 * when the current format is a media3 cue track of a listed text codec. setFormat decides whether
 * capture is on and resets the buffer, and appendBuffer and appendFormatData accumulate bytes.
 * writeSample then parses the sample's cue texts and stores them per track key and time in the
 * player's cue cache. It notifies the cache listener if that key is active and empties the buffer.
 * The offsets writeSample receives are measured against bytes appended since the previous sample
 * or format change, so calls must keep that order.
 */
package unnamed;

import androidx.media3.common.Format;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import kotlin.Result;

public final class CueSampleWriter implements SampleWriter {

    public final SampleWriter delegate;

    public final KernelHolder player;

    public final String cacheKey;

    public String trackId;

    public byte[] cueBytes;

    public int cueLength;

    public boolean enabled;

    public static final Set CUE_CODECS = StateFlowSymbols.setOf(new String[]{"application/x-subrip", "text/vtt",
            "application/x-mp4-vtt", "application/x-quicktime-tx3g"});

    public CueSampleWriter(SampleWriter delegate, KernelHolder player, String cacheKey) {
        this.delegate = delegate;
        this.player = player;
        this.cacheKey = cacheKey;
        this.trackId = "";
        this.cueBytes = new byte[0];
    }

    @Override
    public final void appendBuffer(ByteChunk buffer, int i, int i2) {
        if (this.enabled) {
            byte[] bArr = this.cueBytes;
            // The buffer grows to the larger of the needed size and double its length; e.g. length
            // 16 holding 10 bytes plus 20 new ones grows to 32.
            int needed = this.cueLength + i;
            if (bArr.length < needed) {
                bArr = Arrays.copyOf(bArr, Math.max(needed, bArr.length * 2));
                this.cueBytes = bArr;
            }
            System.arraycopy(buffer.data, buffer.offset, bArr, this.cueLength, i);
            this.cueLength += i;
        }
        // Bytes reach the delegate whether or not capture is on.
        this.delegate.appendBuffer(buffer, i, i2);
    }

    @Override
    public final void appendFormatData(int i, ByteChunk buffer) {
        appendBuffer(buffer, i, 0);
    }

    @Override
    public final int readBuffer(InputSource reader, int i, boolean z) {
        // Bytes read through here are not captured; only appendBuffer and appendFormatData feed
        // the cue buffer.
        return this.delegate.readBuffer(reader, i, z);
    }

    /**
     * Parses the buffered cue sample, stores its non-blank lines per track key
     * (at most 3000 timestamps each) and notifies the listener of the active key.
     */
    @Override
    public final void writeSample(long j, int i, int i2, int i3, TrackOutputInfo trackOutputInfo) {
        // Start of this sample in the buffer: the trailing bytes after it (i3) and its own size
        // (i2) are subtracted from the end; e.g. 100 buffered, size 40, offset 10 gives start 50.
        // A negative start or an empty sample skips parsing.
        int i4 = this.cueLength - i3 - i2;
        if (this.enabled && i4 >= 0 && i2 > 0) {
            Object parsed;
            try {
                Cue2List cues = CueParser.parse(j, this.cueBytes, i4, i2).cues;
                ArrayList arrayList = new ArrayList<>();
                parsed = arrayList;
                int count = cues.size();
                int index = 0;
                while (index < count) {
                    Object item = cues.get(index);
                    index++;
                    CharSequence charSequence = ((CueEntry) item).text;
                    String line = null;
                    if (charSequence != null) {
                        String text = charSequence.toString();
                        if (text != null && !StringSearchUtil.isBlank(text)) {
                            line = text;
                        }
                    }
                    if (line != null) {
                        arrayList.add(line);
                    }
                }
            } catch (Throwable th) {
                // A parse error becomes a Failure, which is then treated as an empty list, so
                // nothing is stored but the sample is still forwarded.
                parsed = new Result.Failure(th);
            }
            EmptyList empty = EmptyList.INSTANCE;
            List lines = (List) (parsed instanceof Result.Failure ? empty : parsed);
            if (!lines.isEmpty()) {
                SubtitleCueCache cache = (SubtitleCueCache) this.player.cueCache;
                // Example: cacheKey "ep1" and trackId "3" give "ep1|3"; a format without an id
                // gives "ep1|".
                String key = new StringBuilder(this.cacheKey).append("|").append(this.trackId).toString();
                ValueBox lock = cache.cues;
                synchronized (lock) {
                    KeyedCache byKey = (KeyedCache) lock.value;
                    Object entries = byKey.get(key);
                    if (entries == null) {
                        entries = new TreeMap<>();
                        byKey.put(key, entries);
                    }
                    TreeMap map = (TreeMap) entries;
                    map.put(j, lines);
                    // The map is ordered by sample time, so trimming drops the earliest times
                    // first.
                    while (map.size() > 3000) {
                        map.pollFirstEntry();
                    }
                }
                // The listener is called outside the lock, and only for the key the cache marks
                // active.
                if (key.equals(cache.activeKey)) {
                    CueListener listener = cache.listener;
                    if (listener != null) {
                        listener.onCues(lines);
                    }
                }
            }
        }
        // The buffer is emptied after every sample, captured or not, so the next sample's offsets
        // start from zero.
        this.cueLength = 0;
        this.delegate.writeSample(j, i, i2, i3, trackOutputInfo);
    }

    @Override
    public final void setFormat(Format format) {
        // Capture needs both the media3 cue MIME type and a codecs string from CUE_CODECS; any
        // other format only resets state and passes through.
        this.enabled = CertUtil.equal(format.mimeType, "application/x-media3-cues") && ListMerge.contains((Iterable) CUE_CODECS, format.codecs);
        String str = format.id;
        if (str == null) {
            str = "";
        }
        this.trackId = str;
        this.cueLength = 0;
        this.delegate.setFormat(format);
    }
}
