/*
 * Tracks the most recent name and MIME strings from the parent parser's element callbacks. When
 * binary element 18012 arrives, it decides whether the payload is a font, checking MIME first and
 * file extension second. Fonts that pass the per-font and shared byte budgets are read into memory
 * and given to the ASS handler. Everything else is skipped with skipFully, so the input stays
 * positioned on the next element. Name and MIME are cleared when element 24999 ends. Counters and
 * up to three sample labels are logged and reset when element 423732329 ends. Every log line goes
 * through logEvent, whose flag bits control throwable handling and persistence.
 */
package unnamed;

import android.util.Log;

import androidx.media3.common.ParserException;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.text.SubtitleParser;

import io.github.dradavo.ass.media.AssHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;
import okio.Source;

// Extractor that loads embedded font attachments into the ASS handler
public final class AssFontExtractor extends EbmlParser {
    /**
     * Extensions are compared after lowercasing, so "Font.TTF" matches "ttf".
     */
    public static final Set<String> FONT_EXTENSIONS = StateFlowSymbols.setOf("ttf", "otf", "ttc", "otc", "woff", "woff2");
    /**
     * MIME values are compared after any ';' parameters are cut off and the rest is trimmed and
     * lowercased, so "Font/TTF; x=y" matches "font/ttf".
     */
    public static final Set<String> FONT_MIME_TYPES = StateFlowSymbols.setOf("font/ttf", "font/otf", "font/sfnt", "font/woff", "font/woff2", "font/collection", "font/ttc", "font/otc", "application/font-sfnt", "application/font-ttf", "application/font-otf", "application/font-woff", "application/font-woff2", "application/x-font", "application/x-font-ttf", "application/x-font-otf", "application/x-font-truetype", "application/x-font-opentype", "application/x-truetype-font", "application/vnd.ms-opentype");
    public final AssHandler fontHandler;
    public final BandwidthLimiter fontBudget;
    /**
     * Name and MIME of the attachment being parsed. They are set by string elements and cleared
     * when element 24999 ends, so they only apply if they arrive before the payload.
     */
    public String embeddedName;
    public String embeddedMime;
    /**
     * Counter for generated names of unnamed fonts. It is never reset, so numbering keeps rising
     * across summaries.
     */
    public int unnamedCount;
    /**
     * The counters below accumulate until the summary for element 423732329 is logged, then return
     * to zero.
     */
    public int fontsAccepted;
    public long fontBytes;
    public int extensionFallbackCount;
    public int nonFontsIgnored;
    public int fontsRejected;
    public int fontsFailed;
    /**
     * Holds at most three accepted font names and three ignored name(mime) labels, used only in
     * the summary line.
     */
    public final ArrayList acceptedSamples;
    public final ArrayList ignoredSamples;

    /**
     * fontBudget supplies both the per-font cap (pool.initialSize) and the shared total
     * (pool.maxSize minus pool.currentSize).
     */
    public AssFontExtractor(SubtitleParser.Factory context, AssHandler fontHandler, BandwidthLimiter fontBudget) throws IllegalAccessException {
        super(context, fontHandler);
        this.fontHandler = fontHandler;
        this.fontBudget = fontBudget;
        this.acceptedSamples = new ArrayList();
        this.ignoredSamples = new ArrayList();
    }

    @Override
    public void onStringElement(int id, String value) throws ParserException {
        // Only ids 18016 and 18030 are captured, as MIME and name. Every string element, captured
        // or not, is still forwarded to the parent afterwards.
        if (id != 18016) {
            if (id == 18030) {
                this.embeddedName = value;
            }
        } else {
            this.embeddedMime = value;
        }

        super.onStringElement(id, value);
    }

    @Override
    public void onBinaryElement(int id, int contentSize, ExtractorInput input) throws IOException {
             // Only binary id 18012 is handled here; any other binary element goes to the parent
             // unchanged.
             if (id != 18012) {
            super.onBinaryElement(id, contentSize, input);
        } else {
            // A null or blank name becomes "". That empty value later triggers a generated name
            // and the "<unnamed>" log label.
            String name = embeddedName;
            if (name != null) {
                name = StringSearchUtil.trim(name).toString();
            } else {
                name = null;
            }

            if (name == null) {
                name = "";
            }

            String mimeSeed = embeddedMime;
            String mime;
            if (mimeSeed != null) {
                // Cuts MIME parameters and normalises case, e.g. " Font/TTF ; foo" becomes
                // "font/ttf".
                String baseMime = StringSearchUtil.trim(StringSearchUtil.substringBefore(mimeSeed, ';')).toString();
                if (baseMime != null) {
                    mime = baseMime.toLowerCase(Locale.US);
                } else {
                    mime = null;
                }
            } else {
                mime = null;
            }

            if (mime == null) {
                mime = "";
            }

            // The extension is the text after the last dot, lowercased, e.g. "Arial.TTF" gives
            // "ttf".
            String rawExt = StringSearchUtil.afterLast('.',   name,  "");
            String extension = rawExt.toLowerCase(Locale.US);
            String matchReason = (String) null;
            boolean acceptByMime = FONT_MIME_TYPES.contains(mime);
            boolean acceptByExtension = FONT_EXTENSIONS.contains(extension);
            // MIME wins over extension. A font with both a known MIME and a known extension counts
            // as "mime" and does not raise extensionFallbackCount.
            if (acceptByMime) {
                matchReason = "mime";
            } else if (acceptByExtension) {
                matchReason = "extension";
            }


            if (matchReason == null) {
                // Skipping exactly contentSize bytes keeps the input aligned on the next element.
                // The sample label is built even when the list already holds three.
                input.skipFully(contentSize);
                ++nonFontsIgnored;
                ArrayList<String> ignored = this.ignoredSamples;
                String nameLabel = name.length() == 0 ? "<unnamed>" : name;
                String mimeLabel = mime.length() == 0 ? "<unknown>" : mime;
                String sample = nameLabel + "(" + mimeLabel + ")";
                if (ignored.size() < 3) {
                    ignored.add(sample);
                }

                logEvent(
                        this,
                        "INFO",

                        "embedded attachment skipped name="+(name.length() == 0 ? "<unnamed>" : name)
                                + " mime="+
                                ( mime.length() == 0 ? "<unknown>" : mime)+ " sizeBytes="+contentSize+" reason=not-font",
                        (Exception) null,
                        4
                );
            } else {
                String reason;
                            // Per-font checks run before touching the shared budget. Zero or
                            // negative sizes are invalid, and anything above pool.initialSize is
                            // refused, e.g. a 20 MB font against a 16 MB initialSize logs
                            // font-too-large.
                            long totalSize = (long) contentSize;
                        if (totalSize <= 0L) {
                            reason = "invalid-size";
                        } else if (totalSize > fontBudget.pool.initialSize) {
                            reason = "font-too-large";
                        } else {
                            reason = null;
                        }

                if (reason != null) {
                    input.skipFully(contentSize);
                    ++fontsRejected;
                    final String mimeLabel = mime.length() == 0 ? "<unknown>" : mime;
                    final String nameLabel = name.length() == 0 ? "<unnamed>" : name;
                    final String skipPrefix = "embedded font skipped name="+ nameLabel+" mime="+( mimeLabel)+" sizeBytes="+contentSize;
                    logEvent(
                            this,
                            "WARN",
                          skipPrefix + " reason=" + reason,
                            (Exception) null,
                            12
                    );
                } else {
                    // 在总预算内预留本字体的字节数
                    boolean reserved = false;
                    // Locks fontBudget, then pool, in that order; other code taking both should
                    // keep this order. A paused budget, or a font larger than maxSize minus
                    // currentSize, leaves reserved false. For example, with maxSize 10 MB and
                    // currentSize 8 MB, a 3 MB font does not fit.
                    synchronized (fontBudget) {
                        if (!fontBudget.paused && totalSize > 0L) {
                            MemoryBudget pool = fontBudget.pool;
                            boolean fits;
                            synchronized (pool) {
                                long maxSize = pool.maxSize;
                                long usedSize = pool.currentSize;
                                fits = totalSize <= maxSize - usedSize;
                                if (fits) {
                                    pool.currentSize = usedSize + totalSize;
                                }
                            }
                            if (fits) {
                                // The reservation is recorded in both pool.currentSize and
                                // fontBudget.remainingBytes, and stays in place after a successful
                                // load.
                                fontBudget.remainingBytes += totalSize;
                                reserved = true;
                            }
                        }
                    }

                    // A failed reservation is always reported as font-budget with the pool's
                    // maxSize, whether the cause was a pause or lack of space.
                    if (!reserved) {

                        input.skipFully(contentSize);
                        ++fontsRejected;
                        String skipMessage = "embedded font skipped name=" + (name.length() == 0 ? "<unnamed>" : name);
                        skipMessage +=  " mime="+( mime.length() == 0 ? "<unknown>" : mime)+ " sizeBytes="+ contentSize;
                        long maxBytes = fontBudget.pool.maxSize;
                        skipMessage += " reason=font-budget maxBytes=" + maxBytes;

                        logEvent(
                                this,
                                "WARN",
                                skipMessage,
                                (Exception) null,
                                12
                        );

                    } else {
                        byte[] fontData;
                        try {
                            // The whole payload is buffered in one array of contentSize bytes,
                            // which the earlier check bounds by pool.initialSize.
                            fontData = new byte[contentSize];
                            input.readFully(fontData, 0, contentSize);
                        } catch (IOException readErr) {
                            // On a read error the reserved size goes to fontBudget.consume, the
                            // error is logged with its throwable (flag 8) and rethrown.
                            // fontsFailed is not incremented for read errors.
                            fontBudget.consume(totalSize);

                            logEvent(
                                    this,
                                    "ERROR",
                                    "embedded font read failed name="+(name.length() == 0 ? "<unnamed>" : name)
                                            + " mime="+
                                            ( mime.length() == 0 ? "<unknown>" : mime)+ " sizeBytes="+ contentSize,
                                    readErr,
                                    8
                            );
                            throw readErr;
                        }

                        // Unnamed fonts get a generated name from the running unnamedCount, so the
                        // handler never receives an empty name.
                        if (name.length() == 0) {
                            name = BuilderHelper.numberedName(++unnamedCount, "embedded-font-");
                        }

                        try {
                            // Counters and samples change only after addFont returns. Any
                            // exception from it is caught, so one bad font does not stop parsing.
                            fontHandler.addFont(name, fontData);
                            ++fontsAccepted;
                            fontBytes += totalSize;
                            if (matchReason.equals("extension")) {
                                ++extensionFallbackCount;
                            }

                            if (acceptedSamples.size() < 3) {
                                acceptedSamples.add(name);
                            }

                            logEvent(
                                    this,
                                    "INFO",
                                    "embedded font accepted name="+ name+" mime="+( mime.length() == 0 ? "<unknown>" : mime)
                                            + " sizeBytes="+ contentSize+" matchedBy="+ matchReason,
                                    (Exception) null,
                                    4
                            );
                        } catch (Exception loadErr) {
                            // As with read errors, the reserved bytes go to fontBudget.consume and
                            // the failure is logged with its throwable, but parsing continues.
                            fontBudget.consume(totalSize);
                            ++fontsFailed;

                           logEvent(
                                    this,
                                    "ERROR",
                                   "embedded font load failed name="+ name+" mime="+( mime.length() == 0 ? "<unknown>" : mime)
                                            + " sizeBytes="+ contentSize+" matchedBy="+ matchReason,
                                    loadErr,
                                    8
                            );
                        }
                    }

                }
            }
        }
    }

    @Override
    public  void onElementEnd(int id) throws ParserException {
        // The finally clears name and MIME even if the parent throws, so metadata cannot carry
        // over from one attachment to the next.
        try {
            super.onElementEnd(id);
        } finally {
            if (id == 24999) {
                this.embeddedName = (String) null;
                this.embeddedMime = (String) null;
            }

        }

        // Runs after the parent's end handling. The summary is skipped entirely when all four
        // counters are zero.
        if (id == 423732329) {
            if (this.fontsAccepted + this.nonFontsIgnored + this.fontsFailed + this.fontsRejected != 0) {
                ArrayList accepted = this.acceptedSamples;
                // An empty sample list becomes "", so the summary omits its bracketed part.
                ArrayList acceptedOrNull = accepted.isEmpty() ^ true ? accepted : null;
                String acceptedText;
                if (acceptedOrNull != null) {
                    acceptedText = ListMerge.join(
                            acceptedOrNull,    null,
                            " acceptedSamples=[",
                            "]",
                            null,
                            57
                    );
                } else {
                    acceptedText = null;
                }

                if (acceptedText == null) {
                    acceptedText = "";
                }

                ArrayList ignored = this.ignoredSamples;
                ArrayList ignoredOrNull = ignored.isEmpty() ^ true ? ignored : null;
                String ignoredText;
                if (ignoredOrNull != null) {
                    ignoredText = ListMerge.join(
                            ignoredOrNull,

                            null,
                            " ignoredSamples=[",
                            "]",
                            null,
                            57
                    );
                } else {
                    ignoredText =  null;
                }

                if (ignoredText == null) {
                    ignoredText = "";
                }

                String warnLevel = "";
                // Severity is WARN when any font was rejected or failed, otherwise INFO. For
                // example, 2 accepted and 1 rejected logs WARN.
                if (this.fontsRejected > 0 || this.fontsFailed > 0) {
                    warnLevel = "WARN";
                }

                String level = warnLevel;

                String severity = warnLevel.length() == 0 ? "INFO" : level;
                String line = "embedded attachments summary fontsAccepted="+
                        this.fontsAccepted+" fontBytes="+ this.fontBytes;
                line += " extensionFallback="+
                        this.extensionFallbackCount+" fontsRejected="+
                        this.fontsRejected + " fontsFailed=" + this.fontsFailed+" nonFontsIgnored="+
                        this.nonFontsIgnored+ acceptedText+ ignoredText;
                // Flags 12 persist the summary without a throwable. Counters and samples are then
                // reset for the next group.
                logEvent(
                        this,
                        severity,
                        line,
                        (Exception) null,
                        12
                );
                this.fontsAccepted = 0;
                this.fontBytes = 0L;
                this.extensionFallbackCount = 0;
                this.nonFontsIgnored = 0;
                this.fontsRejected = 0;
                this.fontsFailed = 0;
                this.acceptedSamples.clear();
                this.ignoredSamples.clear();
            }

        }
    }

    /** Copies an attachment's bytes from the source into the sink; returns how many were copied. */
    public long extract(Source source, Sink sink) throws IOException {
        // Flushing before returning pushes every counted byte to the sink; the sink itself is not
        // closed here.
        BufferedSink out = Okio.buffer(sink);
        long count = out.writeAll(source);
        out.flush();
        return count;
    }

    public static void logEvent(
            AssFontExtractor origin,

            String severity, String message, Exception throwable, int storedLevel) {
        // storedLevel is a bit set: bit 4 drops the throwable, and bit 8 also appends the entry to
        // PlaybackLogStore. For example, 12 persists without a throwable, 8 persists with one, and
        // 4 only writes to Logcat.
        Exception throwable2 = (Exception) ((storedLevel & 4) != 0 ? null : throwable);

        boolean persistEnabled = (storedLevel & 8) != 0;
        // Any severity other than ERROR or WARN is written as info, and info lines never include
        // the throwable.
        if (severity.equals("ERROR"))      Log.e("CapyAssExtractor",  message, throwable2);
        else if (severity.equals("WARN"))     Log.w("CapyAssExtractor",  message, throwable2);
        else      Log.i("CapyAssExtractor", message);


        if (persistEnabled) {
            try {
                PlaybackLogStore.INSTANCE.append(severity, "exo-font", message, throwable2);
            } catch (Exception persistErr) {
                Log.w("CapyAssExtractor", "Failed to persist embedded-font log", persistErr);
            }

        }
    }
}
