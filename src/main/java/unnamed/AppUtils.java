/*
 * Static helpers for several layers of one app, grouped in a single class. The protobuf helpers
 * decode wire-format bytes by position: each takes a byte array and an offset and returns the
 * offset after what it read. Each leaves the decoded value in a shared DecodeRegisters (int1,
 * long1 or object1) and counts nesting in its recursionDepth, so a caller must read the register
 * right after the call. fromIntent and fromMap rebuild a PlayerLaunchPayload from Intent extras or
 * from nested maps, and drop list entries that lack their required fields. The Compose helpers
 * remember effects keyed on inputs, walk modifier and layout nodes, and reshape packed
 * constraints. Color conversion, cached vector icons, cookie date parsing, a Poly1305 tag and
 * JSON-to-map conversion make up the rest.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.ExtractedText;

import androidx.compose.runtime.LaunchedEffectImpl;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.Internal;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Result;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.internal.DispatchedContinuation;

import okhttp3.internal.Util;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The class is abstract only because of the two abstract methods at the end; every other member is
 * static and is used without an instance.
 */
public abstract class AppUtils {
    /**
     * Stays null until the first getCancelIcon call fills it; later calls return this same
     * instance.
     */
    public static ImageVector cancelIconCache;
    /**
     * The same lazy cache, used by getMovieIcon.
     */
    public static ImageVector movieIconCache;
    /**
     * Framework attribute ids for a vector drawable's root element. The group, path and clip-path
     * arrays that follow hold one element kind each, in a fixed order.
     */
    public static final int[] vectorAttrs = {android.R.attr.name, android.R.attr.tint, android.R.attr.height,
            android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
            android.R.attr.viewportWidth, android.R.attr.viewportHeight};
    public static final int[] groupAttrs = {android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
            android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX,
            android.R.attr.translateY};
    public static final int[] pathAttrs = {android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
            android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha, android.R.attr.fillType};
    public static final int[] clipPathAttrs = {android.R.attr.name, android.R.attr.pathData};
    public static final ComposableLambda primaryHasher;
    public static final ComposableLambda secondaryHasher;
    public static final DefaultStateHolder fallbackState;
    public static final ObjectPool pool;
    public static final byte[] tagVersionA;
    public static final byte[] tagVersionB;
    public static final byte[] tagVersionC;
    public static final byte[] tagVersionD;
    public static final byte[] tagVersionE;
    public static final byte[] tagVersionF;
    public static final byte[] tagVersionG;
    /**
     * A zero-length stack trace array, shared through this static field.
     */
    public static final StackTraceElement[] EMPTY_STACK_TRACE;
    /**
     * Set as the parent of every TypeKind that fromKeys builds.
     */
    public static final KeyDefaults defaultState;

    static {
        // Each ComposableLambda wraps its own ComposableBody variant (1 or 2). Both are built once
        // here and shared by every use of the static fields.
        ComposableBody primaryBody = new ComposableBody(1);
        primaryHasher = new ComposableLambda(1283763474, false, primaryBody);
        ComposableBody secondaryBody = new ComposableBody(2);
        secondaryHasher = new ComposableLambda(1356438459, false, secondaryBody);
        fallbackState = new DefaultStateHolder();
        pool = new ObjectPool(4);
        tagVersionA = new byte[]{48, 49, 53, 0};
        tagVersionB = new byte[]{48, 49, 48, 0};
        tagVersionC = new byte[]{48, 48, 57, 0};
        tagVersionD = new byte[]{48, 48, 53, 0};
        tagVersionE = new byte[]{48, 48, 49, 0};
        tagVersionF = new byte[]{48, 48, 49, 0};
        tagVersionG = new byte[]{48, 48, 50, 0};
        EMPTY_STACK_TRACE = new StackTraceElement[0];
        defaultState = new KeyDefaults(1);
    }

    /**
     * Decodes a repeated message field written as several tag/value records in a row. The caller
     * has already consumed the first tag, and position points at that record's length prefix.
     * After each element the next tag is peeked, and the loop goes on only while it equals tag.
     * Three records for the same field give three elements. The returned offset points at the
     * first tag that differs, still unread, so the caller decodes it again.
     */
    public static int decodeMessageList(MessageSchema schema, int tag, byte[] data, int position, int limit,
            Internal.ProtobufList list, DecodeRegisters registers) throws InvalidProtocolBufferException {
        // Each element is a fresh instance. mergeMessageField fills it and makeImmutable freezes
        // it before it enters the list.
        Object message = schema.newInstance();
        int offset = mergeMessageField(message, schema, data, position, limit, registers);
        schema.makeImmutable(message);
        // object1 ends up holding the last element decoded, as it does after every
        // mergeMessageField call.
        registers.object1 = message;
        list.add(message);
        while (offset < limit) {
            // next is the offset just past the peeked tag, while offset stays at the tag's start.
            // A break therefore leaves the tag unconsumed.
            int next = decodeVarint32(data, offset, registers);
            if (tag != registers.int1) {
                break;
            }
            Object nextMessage = schema.newInstance();
            offset = mergeMessageField(nextMessage, schema, data, next, limit, registers);
            schema.makeImmutable(nextMessage);
            registers.object1 = nextMessage;
            list.add(nextMessage);
        }
        return offset;
    }

    /**
     * Stores one field that the schema does not know into unknownFields and returns the offset
     * after its value. tag is the full wire tag, already read: its low three bits give the wire
     * type and the rest give the field number.
     */
    public static int decodeUnknownField(int tag, byte[] data, int position, int limit,
            UnknownFieldSet unknownFields, DecodeRegisters registers) throws InvalidProtocolBufferException {
        // Field number 0 is invalid. A tag of 2 (wire type 2, field 0) is rejected here before its
        // wire type is examined.
        if (tag >>> 3 == 0) {
            throw ProtoErrors.invalidTagException();
        }
        // Handled wire types are 0 (varint), 1 (fixed 64-bit), 2 (length-delimited), 3 (start
        // group) and 5 (fixed 32-bit). Type 4 (end group), 6 and 7 reach the invalid-tag error.
        int wireType = tag & 7;
        if (wireType != 0) {
            if (wireType != 1) {
                if (wireType != 2) {
                    if (wireType != 3) {
                        if (wireType != 5) {
                            throw ProtoErrors.invalidTagException();
                        }
                        // A fixed 32-bit value, read little-endian; position then moves past its
                        // four bytes.
                        unknownFields.addField(tag, readInt32LE(position, data));
                        position += 4;
                        return position;
                    }
                    // A group has no length prefix. Its fields are decoded one at a time into a
                    // child set until the matching end-group tag appears.
                    UnknownFieldSet child = UnknownFieldSet.newInstance();
                    // The end tag keeps the field number and swaps wire type 3 for 4. For field 2
                    // the group starts with tag 19 (2<<3|3) and ends with tag 20 (2<<3|4).
                    int endGroup = tag & ~7 | 4;
                    // Nesting is counted in the shared registers. Reaching a depth of 100 raises
                    // the error, which keeps deeply nested input from recursing without bound.
                    if (++registers.recursionDepth >= 100) {
                        throw new InvalidProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                    }
                    int lastTag = 0;
                    // Each pass reads one tag. Unless it is the end tag, the loop update recurses
                    // to store that field in child and moves position past it.
                    for (; position < limit; position = decodeUnknownField(lastTag, data, position, limit, child, registers)) {
                        position = decodeVarint32(data, position, registers);
                        lastTag = registers.int1;
                        if (lastTag == endGroup) {
                            break;
                        }
                    }
                    // Depth is restored before the checks, so a sibling group starts from the same
                    // count.
                    registers.recursionDepth--;
                    // Leaving the loop because position reached limit, without seeing the end tag,
                    // means the group was never closed.
                    if (position > limit || lastTag != endGroup) {
                        throw ProtoErrors.parseFailure();
                    }
                    unknownFields.addField(tag, child);
                    return position;
                }
                // A length-delimited value: a varint length followed by that many bytes.
                int start = decodeVarint32(data, position, registers);
                int length = registers.int1;
                if (length < 0) {
                    throw ProtoErrors.negativeSize();
                }
                // The length is checked against the end of data.
                if (length > data.length - start) {
                    throw ProtoErrors.truncatedMessage();
                }
                // A zero length stores the shared empty ByteString and copies nothing.
                if (length == 0) {
                    unknownFields.addField(tag, ByteString.EMPTY);
                } else {
                    unknownFields.addField(tag, ByteString.copyFrom(data, start, length));
                }
                return start + length;
            }
            // A fixed 64-bit value, read little-endian, eight bytes long.
            unknownFields.addField(tag, readInt64LE(position, data));
            position += 8;
            return position;
        }
        // A varint value, kept as a 64-bit long in long1.
        int next = decodeVarint64(data, position, registers);
        unknownFields.addField(tag, registers.long1);
        return next;
    }

    // Continues a varint whose first byte had its continuation bit set.
    public static int decodeVarint32(int firstByte, byte[] data, int position, DecodeRegisters registers) {
        // Each byte carries seven payload bits, lowest group first. A clear top bit, which shows
        // here as a non-negative signed byte, marks the last byte. For the bytes 0xAC 0x02,
        // firstByte supplies 0x2C and the second byte adds 2<<7, so int1 becomes 44 + 256 = 300.
        // The offset returned is the one just after 0x02.
        int value = firstByte & 0x7f;
        int next = position + 1;
        byte b0 = data[position];
        if (b0 >= 0) {
            // A final byte needs no mask because its top bit is already clear.
            registers.int1 = value | b0 << 7;
            return next;
        }
        int value1 = value | (b0 & 0x7f) << 7;
        int next1 = position + 2;
        byte b1 = data[next];
        if (b1 >= 0) {
            registers.int1 = value1 | b1 << 14;
            return next1;
        }
        int value2 = value1 | (b1 & 0x7f) << 14;
        int next2 = position + 3;
        byte b2 = data[next1];
        if (b2 >= 0) {
            registers.int1 = value2 | b2 << 21;
            return next2;
        }
        // The fourth byte supplies bits 21 to 27.
        int value3 = value2 | (b2 & 0x7f) << 21;
        int next3 = position + 4;
        byte b3 = data[next2];
        if (b3 >= 0) {
            registers.int1 = value3 | b3 << 28;
            return next3;
        }
        // The fifth byte lands at bit 28, so only its low four bits fit in an int and the rest
        // shift out. A negative int32 is written as a ten-byte varint, and keeping the low 32 bits
        // restores it.
        int value4 = value3 | (b3 & 0x7f) << 28;
        int end;
        // Skips the remaining bytes of an over-long varint.
        while (true) {
            // end is always one past the byte just examined, so when the loop breaks it points
            // after the terminating byte.
            end = next3 + 1;
            if (data[next3] >= 0) {
                break;
            }
            next3 = end;
        }
        // The skipped bytes add nothing to the value.
        registers.int1 = value4;
        return end;
    }

    /**
     * Reads a varint that starts at position into int1 and returns the offset after it. A
     * single-byte value (top bit clear, 0 to 127) is handled inline. Longer values go to the
     * overload above, with the first byte already read and next pointing at the second byte.
     */
    public static int decodeVarint32(byte[] data, int position, DecodeRegisters registers) {
        int next = position + 1;
        byte first = data[position];
        if (first >= 0) {
            registers.int1 = first;
            return next;
        }
        return decodeVarint32(first, data, next, registers);
    }

    /**
     * Decodes a repeated varint field in unpacked form, with one tag/value record per element. It
     * uses the same peek-and-stop pattern as decodeMessageList. Values 5, 7 and 9 under the same
     * tag are appended in that order, and the returned offset points at the first tag that
     * differs.
     */
    public static int decodeVarint32List(int tag, byte[] data, int position, int limit, Internal.ProtobufList list,
            DecodeRegisters registers) {
        // The list must be an IntList so that values can be added unboxed; the cast fails for any
        // other list type.
        Internal.IntList intList = (Internal.IntList) list;
        int offset = decodeVarint32(data, position, registers);
        intList.addInt(registers.int1);
        while (offset < limit) {
            int next = decodeVarint32(data, offset, registers);
            if (tag != registers.int1) {
                break;
            }
            // next skips the peeked tag, and the value starts there.
            offset = decodeVarint32(data, next, registers);
            intList.addInt(registers.int1);
        }
        return offset;
    }

    /**
     * Reads a 64-bit varint into long1. The first byte is widened as a signed value, so a negative
     * long here means its continuation bit is set.
     */
    public static int decodeVarint64(byte[] data, int position, DecodeRegisters registers) {
        int next = position + 1;
        long first = data[position];
        if (first >= 0L) {
            registers.long1 = first;
            return next;
        }
        int offset = position + 2;
        byte b = data[next];
        // value already combines the first two bytes. The loop then adds seven bits per byte at
        // shifts 14, 21 and so on, until it reaches a byte with a clear top bit. For 0x80 0x80
        // 0x01 the result is 1<<14 = 16384, and the offset advances by three.
        long value = first & 0x7fL | (long) (b & 0x7f) << 7;
        int shift = 7;
        // b is the byte just added; a negative b means more bytes follow.
        while (b < 0) {
            b = data[offset];
            shift += 7;
            value |= (long) (b & 0x7f) << shift;
            offset++;
        }
        registers.long1 = value;
        return offset;
    }

    // Blends two ARGB colors in linear light.
    public static int lerpColorLinear(float fraction, int startColor, int endColor) {
        // Equal colors, or a fraction at or below 0, return the start color untouched. A fraction
        // at or above 1 returns the end color. Either way the ends come back exact and do not pass
        // through the float conversions.
        if (startColor == endColor || fraction <= 0.0F) {
            return startColor;
        }
        if (fraction >= 1.0F) {
            return endColor;
        }
        // Alpha is blended as a plain 0 to 1 value; only the red, green and blue channels go
        // through srgbToLinear first.
        float startAlpha = (startColor >> 24 & 0xff) / 255.0F;
        float startRed = srgbToLinear((startColor >> 16 & 0xff) / 255.0F);
        float startGreen = srgbToLinear((startColor >> 8 & 0xff) / 255.0F);
        float startBlue = srgbToLinear((startColor & 0xff) / 255.0F);
        float endRed = srgbToLinear((endColor >> 16 & 0xff) / 255.0F);
        float endGreen = srgbToLinear((endColor >> 8 & 0xff) / 255.0F);
        float endBlue = srgbToLinear((endColor & 0xff) / 255.0F);
        float alpha = HashUtil.lerp((endColor >> 24 & 0xff) / 255.0F, startAlpha, fraction, startAlpha);
        float red = HashUtil.lerp(endRed, startRed, fraction, startRed);
        float green = HashUtil.lerp(endGreen, startGreen, fraction, startGreen);
        float blue = HashUtil.lerp(endBlue, startBlue, fraction, startBlue);
        // The blended channels are encoded back to sRGB before scaling to 0 to 255. For a linear
        // value of 0.5, linearToSrgb gives about 0.735, so the channel becomes about 188, not 128.
        float redValue = linearToSrgb(red) * 255.0F;
        float greenValue = linearToSrgb(green) * 255.0F;
        float blueValue = linearToSrgb(blue) * 255.0F;
        // An alpha of 255 shifted left by 24 sets the sign bit. The packed int is then negative,
        // but its bits are still the ARGB word.
        int alphaBits = Math.round(alpha * 255.0F) << 24;
        // Alpha goes in bits 24 to 31, red in 16 to 23, green in 8 to 15 and blue in 0 to 7, each
        // rounded to the nearest integer.
        int rgb = Math.round(redValue) << 16 | alphaBits | Math.round(greenValue) << 8;
        return Math.round(blueValue) | rgb;
    }

    /**
     * Searches a view tree depth-first for the view whose hidden accessibility view id equals
     * accessibilityId. Each view is checked before its children, and the first match is returned.
     * The search runs only below API level 29; on 29 and above the method returns null without
     * looking.
     */
    public static View findViewByAccessibilityId(View view, int accessibilityId) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (Build.VERSION.SDK_INT < 29) {
            Method getIdMethod = HoverHostView.accessibilityViewIdMethod;
            if (getIdMethod == null) {
                // The reflected method is looked up once and kept in
                // HoverHostView.accessibilityViewIdMethod for later calls.
                getIdMethod = Class.forName("android.view.View").getDeclaredMethod("getAccessibilityViewId", null);
                HoverHostView.accessibilityViewIdMethod = getIdMethod;
                // setAccessible is called once, right after the lookup, because
                // getAccessibilityViewId is a hidden View method. Later calls reuse the cached
                // Method, which is already accessible.
                getIdMethod.setAccessible(true);
            }
            // The Integer returned by the reflective call is compared by value with the boxed
            // accessibilityId.
            if (Equality.areEqual(getIdMethod.invoke(view, null), accessibilityId)) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                int childCount = group.getChildCount();
                // Children are searched in index order, so a match in an earlier child's subtree
                // wins over later children.
                for (int index = 0; index < childCount; index++) {
                    View found = findViewByAccessibilityId(group.getChildAt(index), accessibilityId);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Rebuilds a PlayerLaunchPayload from an Intent. A payload held in memory is returned when the
     * Intent carries its token. Otherwise every field is read from the extras bundle: nested
     * bundles hold the playback, download, handoff, metadata and details parts, and parcelable
     * lists of bundles hold tracks, chapters and episodes.
     */
    public static PlayerLaunchPayload fromIntent(Intent intent) {
        // inMemoryPayload pairs a token (first) with a ready payload (second), so a payload can
        // reach the player without being written into the Intent.
        Pair2 pending = PlayerLaunchPayload.inMemoryPayload;
        if (pending != null) {
            String token = (String) pending.first;
            PlayerLaunchPayload payload = (PlayerLaunchPayload) pending.second;
            // The cached payload is returned only when Equality.areEqual accepts the token against
            // the Intent's inMemoryPayloadToken extra. Otherwise the method falls through to
            // reading the bundle.
            if (Equality.areEqual(token, intent.getStringExtra("inMemoryPayloadToken"))) {
                return payload;
            }
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            String mediaItem = extras.getString("mediaItem");
            if (mediaItem != null) {
                // An empty mediaItem counts as missing, and both cases lead to the error at the
                // end.
                if (mediaItem.length() <= 0) {
                    mediaItem = null;
                }
                if (mediaItem != null) {
                    String currentSeasonId = extras.getString("currentSeasonId");
                    String currentEpisodeId = extras.getString("currentEpisodeId");
                    boolean startFromBeginning = extras.getBoolean("startFromBeginning", false);
                    // Bundle getters need a default, so MIN_VALUE marks an absent key and becomes
                    // null. A stored startPositionMs of exactly Long.MIN_VALUE would also read as
                    // absent.
                    long rawStartPosition = extras.getLong("startPositionMs", Long.MIN_VALUE);
                    Long startPositionMs = rawStartPosition != Long.MIN_VALUE ? Long.valueOf(rawStartPosition) : null;
                    String mediaSourceId = extras.getString("mediaSourceId");
                    // The same sentinel is used for ints: an audioStreamIndex of 0 stays 0, and
                    // only a missing key becomes null.
                    int rawAudioIndex = extras.getInt("audioStreamIndex", Integer.MIN_VALUE);
                    Integer audioStreamIndex = rawAudioIndex != Integer.MIN_VALUE ? Integer.valueOf(rawAudioIndex) : null;
                    int rawSubtitleIndex = extras.getInt("subtitleStreamIndex", Integer.MIN_VALUE);
                    Integer subtitleStreamIndex = rawSubtitleIndex;
                    if (rawSubtitleIndex == Integer.MIN_VALUE) {
                        subtitleStreamIndex = null;
                    }
                    int rawAudioOrdinal = extras.getInt("selectedEmbeddedAudioOrdinal", Integer.MIN_VALUE);
                    Integer embeddedAudioOrdinal = rawAudioOrdinal != Integer.MIN_VALUE ? Integer.valueOf(rawAudioOrdinal) : null;
                    int rawSubtitleOrdinal = extras.getInt("selectedEmbeddedSubtitleOrdinal", Integer.MIN_VALUE);
                    Integer embeddedSubtitleOrdinal = rawSubtitleOrdinal;
                    if (rawSubtitleOrdinal == Integer.MIN_VALUE) {
                        embeddedSubtitleOrdinal = null;
                    }
                    String mediaTitle = extras.getString("mediaTitle");
                    String episodeTitle = extras.getString("episodeTitle");
                    int rawSeasonNumber = extras.getInt("seasonNumber", Integer.MIN_VALUE);
                    Integer seasonNumber = rawSeasonNumber;
                    if (rawSeasonNumber == Integer.MIN_VALUE) {
                        seasonNumber = null;
                    }
                    int rawEpisodeNumber = extras.getInt("episodeNumber", Integer.MIN_VALUE);
                    Integer episodeNumber = rawEpisodeNumber;
                    if (rawEpisodeNumber == Integer.MIN_VALUE) {
                        episodeNumber = null;
                    }
                    Bundle playbackBundle = extras.getBundle("playbackInfo");
                    // A shared immutable empty list, used for every absent list below.
                    EmptyList emptyList = EmptyList.INSTANCE;
                    LaunchPlaybackInfo playbackInfo;
                    if (playbackBundle != null) {
                        // Inside playbackInfo the url is required. A null or empty url rejects the
                        // whole payload, not only playbackInfo.
                        String url = playbackBundle.getString("url");
                        if (url == null) {
                            Checks.illegalArgument("Missing required field: url");
                            return null;
                        }
                        if (url.length() <= 0) {
                            url = null;
                        }
                        if (url == null) {
                            Checks.illegalArgument("Missing required field: url");
                            return null;
                        }
                        ArrayList qualityBundles = playbackBundle.getParcelableArrayList("qualityOptions");
                        ArrayList subtitleBundles = playbackBundle.getParcelableArrayList("externalSubtitles");
                        // containsKey is checked because getInt returns 0 for a missing key, and 0
                        // is a valid stream index.
                        boolean hasSelectedSubtitle = playbackBundle.containsKey("selectedExternalSubtitleStreamIndex");
                        // parseBadges accepts null and malformed JSON and returns an empty list
                        // for both.
                        List badges = parseBadges(playbackBundle.getString("badges"));
                        String videoCacheIdentity = playbackBundle.getString("videoCacheIdentity");
                        String rawSourceKind = playbackBundle.getString("sourceKind");
                        // A missing sourceKind defaults to "auto"; the quality options below use
                        // the same default.
                        String sourceKind = rawSourceKind == null ? "auto" : rawSourceKind;
                        Map headers = ContentUtil.stringMapFromBundle(playbackBundle.getBundle("headers"));
                        // Here a missing startPositionMs becomes 0, whereas the top-level field
                        // stays null.
                        long playbackStartMs = playbackBundle.getLong("startPositionMs", 0L);
                        String playbackSourceId = playbackBundle.getString("mediaSourceId");
                        List externalSubtitles;
                        // Entries without a non-empty url are skipped; the rest keep their order.
                        if (subtitleBundles != null) {
                            ArrayList subtitles = new ArrayList<>();
                            externalSubtitles = subtitles;
                            int count = subtitleBundles.size();
                            int index = 0;
                            while (index < count) {
                                Object element = subtitleBundles.get(index);
                                index++;
                                BaseBundle subtitleBundle = (Bundle) element;
                                String subtitleUrl = subtitleBundle.getString("url");
                                ExternalSubtitle subtitle;
                                if (subtitleUrl != null) {
                                    if (subtitleUrl.length() <= 0) {
                                        subtitleUrl = null;
                                    }
                                    if (subtitleUrl != null) {
                                        // A missing streamIndex becomes -1, and a missing language
                                        // or title becomes an empty string.
                                        int streamIndex = subtitleBundle.getInt("streamIndex", -1);
                                        String codec = subtitleBundle.getString("codec");
                                        String rawLanguage = subtitleBundle.getString("language");
                                        String language = rawLanguage == null ? "" : rawLanguage;
                                        String rawTitle = subtitleBundle.getString("title");
                                        String title = rawTitle == null ? "" : rawTitle;
                                        // Every subtitle built here gets false as its last
                                        // argument.
                                        subtitle = new ExternalSubtitle(streamIndex, subtitleUrl, codec, language, title, false);
                                    } else {
                                        subtitle = null;
                                    }
                                } else {
                                    subtitle = null;
                                }
                                if (subtitle != null) {
                                    subtitles.add(subtitle);
                                }
                            }
                        } else {
                            externalSubtitles = emptyList;
                        }
                        Integer selectedSubtitleIndex = hasSelectedSubtitle
                                ? Integer.valueOf(playbackBundle.getInt("selectedExternalSubtitleStreamIndex")) : null;
                        List qualityOptions;
                        // A quality option needs both a non-empty id and a non-empty url; entries
                        // missing either are dropped.
                        if (qualityBundles != null) {
                            ArrayList options = new ArrayList<>();
                            int count = qualityBundles.size();
                            int index = 0;
                            while (index < count) {
                                Object element = qualityBundles.get(index);
                                index++;
                                Bundle qualityBundle = (Bundle) element;
                                String id = qualityBundle.getString("id");
                                LaunchQualityOption option;
                                if (id != null) {
                                    if (id.length() <= 0) {
                                        id = null;
                                    }
                                    if (id != null) {
                                        String qualityUrl = qualityBundle.getString("url");
                                        if (qualityUrl != null) {
                                            if (qualityUrl.length() <= 0) {
                                                qualityUrl = null;
                                            }
                                            if (qualityUrl != null) {
                                                String cacheIdentity = qualityBundle.getString("videoCacheIdentity");
                                                String rawKind = qualityBundle.getString("sourceKind");
                                                String kind = rawKind == null ? "auto" : rawKind;
                                                String rawLabel = qualityBundle.getString("label");
                                                if (rawLabel == null) {
                                                    rawLabel = "";
                                                }
                                                // A missing or empty label falls back to the id, so
                                                // an option with id "1080p" and no label gets the
                                                // label "1080p".
                                                String label = rawLabel.length() == 0 ? id : rawLabel;
                                                List qualityBadges = parseBadges(qualityBundle.getString("badges"));
                                                long bitrate = qualityBundle.getLong("bitrate", 0L);
                                                // Optional numbers use containsKey, so an absent key
                                                // becomes null while a stored 0 is kept.
                                                Integer width = qualityBundle.containsKey("width")
                                                        ? Integer.valueOf(qualityBundle.getInt("width")) : null;
                                                Integer height = qualityBundle.containsKey("height")
                                                        ? Integer.valueOf(qualityBundle.getInt("height")) : null;
                                                Double frameRate = qualityBundle.containsKey("frameRate")
                                                        ? Double.valueOf(qualityBundle.getDouble("frameRate")) : null;
                                                Long size = qualityBundle.containsKey("size")
                                                        ? Long.valueOf(qualityBundle.getLong("size")) : null;
                                                String sourceName = qualityBundle.getString("sourceName");
                                                String container = qualityBundle.getString("container");
                                                String videoRange = qualityBundle.getString("videoRange");
                                                boolean isHdr = qualityBundle.getBoolean("isHdr", false);
                                                int rawBitDepth = qualityBundle.getInt("videoBitDepth", -1);
                                                // A bit depth of 0 or less, including the -1 default
                                                // for a missing key, is stored as null.
                                                Integer bitDepth = rawBitDepth > 0 ? Integer.valueOf(rawBitDepth) : null;
                                                String hdrType = qualityBundle.getString("hdrType");
                                                String pixelFormat = qualityBundle.getString("pixelFormat");
                                                boolean isSdr = qualityBundle.getBoolean("isSdr", false);
                                                boolean hasDolbyVision = qualityBundle.getBoolean("hasDolbyVision", false);
                                                boolean hasDolbyAtmos = qualityBundle.getBoolean("hasDolbyAtmos", false);
                                                ArrayList audioBundles = qualityBundle.getParcelableArrayList("audioStreams");
                                                List audioStreams;
                                                if (audioBundles != null) {
                                                    int capacity = CollectionUtil.sizeOrDefault(audioBundles, 10);
                                                    ArrayList streams = new ArrayList<>(capacity);
                                                    int audioCount = audioBundles.size();
                                                    int audioIndex = 0;
                                                    while (audioIndex < audioCount) {
                                                        Object audioElement = audioBundles.get(audioIndex);
                                                        audioIndex++;
                                                        Bundle audioBundle = (Bundle) audioElement;
                                                        // Each audio bundle is converted by
                                                        // AudioStream.fromBundle, and no entry of this list
                                                        // is filtered out.
                                                        streams.add(AudioStream.fromBundle(audioBundle));
                                                    }
                                                    audioStreams = streams;
                                                } else {
                                                    audioStreams = emptyList;
                                                }
                                                ArrayList embeddedBundles = qualityBundle.getParcelableArrayList("embeddedSubtitleStreams");
                                                List embeddedSubtitles;
                                                if (embeddedBundles != null) {
                                                    int capacity = CollectionUtil.sizeOrDefault(embeddedBundles, 10);
                                                    ArrayList streams = new ArrayList<>(capacity);
                                                    int embeddedCount = embeddedBundles.size();
                                                    int embeddedIndex = 0;
                                                    while (embeddedIndex < embeddedCount) {
                                                        Object embeddedElement = embeddedBundles.get(embeddedIndex);
                                                        embeddedIndex++;
                                                        BaseBundle embeddedBundle = (Bundle) embeddedElement;
                                                        String rawLanguage = embeddedBundle.getString("language");
                                                        // A missing language becomes an empty string;
                                                        // displayTitle, title and codec may stay null.
                                                        String language = rawLanguage == null ? "" : rawLanguage;
                                                        String displayTitle = embeddedBundle.getString("displayTitle");
                                                        String title = embeddedBundle.getString("title");
                                                        String codec = embeddedBundle.getString("codec");
                                                        boolean isForced = embeddedBundle.getBoolean("isForced", false);
                                                        streams.add(new EmbeddedSubtitleStream(language, displayTitle, title, codec, isForced));
                                                    }
                                                    embeddedSubtitles = streams;
                                                } else {
                                                    embeddedSubtitles = emptyList;
                                                }
                                                option = new LaunchQualityOption(id, label, qualityUrl, bitrate, width, height,
                                                        frameRate, size, sourceName, container, videoRange, isHdr, isSdr,
                                                        hasDolbyVision, hasDolbyAtmos, audioStreams, embeddedSubtitles,
                                                        cacheIdentity, kind, qualityBadges, bitDepth, hdrType, pixelFormat);
                                            } else {
                                                option = null;
                                            }
                                        } else {
                                            option = null;
                                        }
                                    } else {
                                        option = null;
                                    }
                                } else {
                                    option = null;
                                }
                                if (option != null) {
                                    options.add(option);
                                }
                            }
                            qualityOptions = options;
                        } else {
                            qualityOptions = emptyList;
                        }
                        String currentQualityId = playbackBundle.getString("currentQualityId");
                        String playbackSessionId = playbackBundle.getString("playSessionId");
                        playbackInfo = new LaunchPlaybackInfo(url, headers, playbackStartMs, playbackSourceId,
                                externalSubtitles, selectedSubtitleIndex, qualityOptions, currentQualityId,
                                playbackSessionId, videoCacheIdentity, sourceKind, badges);
                    } else {
                        playbackInfo = null;
                    }
                    // A downloadItem bundle, when present, must carry a non-empty filePath.
                    // Otherwise the whole payload is rejected, as with the playback url.
                    BaseBundle downloadBundle = extras.getBundle("downloadItem");
                    DownloadItem downloadItem;
                    if (downloadBundle != null) {
                        String filePath = downloadBundle.getString("filePath");
                        if (filePath == null) {
                            Checks.illegalArgument("Missing required field: filePath");
                            return null;
                        }
                        if (filePath.length() <= 0) {
                            filePath = null;
                        }
                        if (filePath == null) {
                            Checks.illegalArgument("Missing required field: filePath");
                            return null;
                        }
                        String rawDownloadId = downloadBundle.getString("downloadId");
                        // A missing downloadId becomes an empty string and a missing start
                        // position becomes 0.
                        String downloadId = rawDownloadId == null ? "" : rawDownloadId;
                        long downloadStartMs = downloadBundle.getLong("startPositionMs", 0L);
                        String externalSubtitlePath = downloadBundle.getString("externalSubtitlePath");
                        downloadItem = new DownloadItem(downloadStartMs, downloadId, filePath, externalSubtitlePath);
                    } else {
                        downloadItem = null;
                    }
                    Bundle markersBundle = extras.getBundle("skipMarkers");
                    // SkipMarkers.fromBundle runs only when the skipMarkers bundle is present.
                    SkipMarkers skipMarkers = markersBundle != null ? SkipMarkers.fromBundle(markersBundle) : null;
                    String seriesId = extras.getString("seriesId");
                    String resourceId = extras.getString("resourceId");
                    String kernel = extras.getString("kernel");
                    Bundle handoffBundle = extras.getBundle("kernelHandoff");
                    KernelHandoff kernelHandoff;
                    if (handoffBundle != null) {
                        long resumePositionMs = handoffBundle.getLong("resumePositionMs", 0L);
                        String rawAudioLanguage = handoffBundle.getString("audioLanguage");
                        // A blank language string counts as absent, so a value of only spaces
                        // becomes null.
                        String audioLanguage = rawAudioLanguage != null && !StringSearchUtil.isBlank(rawAudioLanguage)
                                ? rawAudioLanguage : null;
                        String rawSubtitleLanguage = handoffBundle.getString("subtitleLanguage");
                        String subtitleLanguage = rawSubtitleLanguage != null && !StringSearchUtil.isBlank(rawSubtitleLanguage)
                                ? rawSubtitleLanguage : null;
                        boolean subtitleDisabled = handoffBundle.getBoolean("subtitleDisabled", false);
                        ArrayList<String> attemptedList = handoffBundle.getStringArrayList("attemptedKernels");
                        // ListMerge.toSet turns the attempted kernel names into a set; a missing
                        // list gives an empty set.
                        Set attemptedKernels = attemptedList != null
                                ? ListMerge.toSet(attemptedList) : SetsKt.emptySet();
                        kernelHandoff = new KernelHandoff(resumePositionMs, audioLanguage, subtitleLanguage,
                                subtitleDisabled, attemptedKernels);
                    } else {
                        kernelHandoff = null;
                    }
                    String mediaLogoUrl = extras.getString("mediaLogoUrl");
                    String coverImageUrl = extras.getString("coverImageUrl");
                    String resourceType = extras.getString("resourceType");
                    String resourceLogoUrl = extras.getString("resourceLogoUrl");
                    String resourceName = extras.getString("resourceName");
                    // ContentUtil.stringMapFromBundle converts the image headers bundle into a
                    // string map. It is called even when the bundle is missing, with null.
                    Map imageHeaders = ContentUtil.stringMapFromBundle(extras.getBundle("imageHeaders"));
                    String playSessionId = extras.getString("playSessionId");
                    long runtimeMs = extras.getLong("runtimeMs", 0L);
                    BaseBundle metadataBundle = extras.getBundle("mediaMetadata");
                    LaunchMediaMetadata mediaMetadata;
                    if (metadataBundle != null) {
                        // Missing numeric metadata defaults to 0, or 0.0 for frame rate. Only bit
                        // depth follows the null-for-unknown rule.
                        String container = metadataBundle.getString("container");
                        String videoCodec = metadataBundle.getString("videoCodec");
                        long videoBitrate = metadataBundle.getLong("videoBitrate", 0L);
                        double videoFrameRate = metadataBundle.getDouble("videoFrameRate", 0.0);
                        int videoWidth = metadataBundle.getInt("videoWidth", 0);
                        int videoHeight = metadataBundle.getInt("videoHeight", 0);
                        int rawBitDepth = metadataBundle.getInt("videoBitDepth", -1);
                        Integer videoBitDepth = rawBitDepth > 0 ? Integer.valueOf(rawBitDepth) : null;
                        String hdrType = metadataBundle.getString("hdrType");
                        String videoRange = metadataBundle.getString("videoRange");
                        String colorSpace = metadataBundle.getString("colorSpace");
                        String videoProfile = metadataBundle.getString("videoProfile");
                        String pixelFormat = metadataBundle.getString("pixelFormat");
                        mediaMetadata = new LaunchMediaMetadata(container, videoCodec, videoBitrate, videoFrameRate, videoWidth,
                                videoHeight, videoBitDepth, hdrType, videoRange, colorSpace, videoProfile, pixelFormat);
                    } else {
                        mediaMetadata = null;
                    }
                    Bundle detailsBundle = extras.getBundle("mediaDetails");
                    MediaDetails mediaDetails;
                    if (detailsBundle != null) {
                        ArrayList castBundles = detailsBundle.getParcelableArrayList("cast");
                        // NaN marks a missing rating because 0.0 is a valid score.
                        double rawRating = detailsBundle.getDouble("rating", Double.NaN);
                        String description = detailsBundle.getString("description");
                        Double rating = rawRating;
                        if (Double.isNaN(rawRating)) {
                            rating = null;
                        }
                        String releaseDate = detailsBundle.getString("releaseDate");
                        List cast;
                        if (castBundles != null) {
                            int capacity = CollectionUtil.sizeOrDefault(castBundles, 10);
                            ArrayList members = new ArrayList<>(capacity);
                            cast = members;
                            int count = castBundles.size();
                            int index = 0;
                            while (index < count) {
                                Object element = castBundles.get(index);
                                index++;
                                BaseBundle castBundle = (Bundle) element;
                                String rawName = castBundle.getString("name");
                                // Cast members are kept even without a name, which becomes an
                                // empty string.
                                String name = rawName == null ? "" : rawName;
                                String profileUrl = castBundle.getString("profileUrl");
                                String character = castBundle.getString("character");
                                members.add(new CastMember(name, profileUrl, character));
                            }
                        } else {
                            cast = emptyList;
                        }
                        mediaDetails = new MediaDetails(description, rating, releaseDate, cast);
                    } else {
                        mediaDetails = null;
                    }
                    ArrayList chapterBundles = extras.getParcelableArrayList("chapters");
                    List chapters;
                    if (chapterBundles != null) {
                        ArrayList chapterList = new ArrayList<>();
                        chapters = chapterList;
                        int count = chapterBundles.size();
                        int index = 0;
                        while (index < count) {
                            Object element = chapterBundles.get(index);
                            index++;
                            BaseBundle chapterBundle = (Bundle) element;
                            // Chapters without a name are dropped, and startMs defaults to 0.
                            String name = chapterBundle.getString("name");
                            Chapter chapter;
                            if (name == null) {
                                chapter = null;
                            } else {
                                long startMs = chapterBundle.getLong("startMs", 0L);
                                String imageTag = chapterBundle.getString("imageTag");
                                String markerType = chapterBundle.getString("markerType");
                                chapter = new Chapter(startMs, name, imageTag, markerType);
                            }
                            if (chapter != null) {
                                chapterList.add(chapter);
                            }
                        }
                    } else {
                        chapters = emptyList;
                    }
                    ArrayList episodeBundles = extras.getParcelableArrayList("episodes");
                    List episodes;
                    if (episodeBundles != null) {
                        ArrayList episodeList = new ArrayList<>();
                        episodes = episodeList;
                        int count = episodeBundles.size();
                        int index = 0;
                        while (index < count) {
                            Object element = episodeBundles.get(index);
                            index++;
                            Bundle episodeBundle = (Bundle) element;
                            String episodeId = episodeBundle.getString("episodeId");
                            Episode episode;
                            if (episodeId != null) {
                                // An episode needs a non-empty episodeId; episodes with an empty
                                // or missing id are skipped.
                                if (episodeId.length() <= 0) {
                                    episodeId = null;
                                }
                                if (episodeId != null) {
                                    double rawRating = episodeBundle.getDouble("rating", Double.NaN);
                                    // Uses the same NaN sentinel as the details rating.
                                    Double rating = !Double.isNaN(rawRating) ? Double.valueOf(rawRating) : null;
                                    String seasonId = episodeBundle.getString("seasonId");
                                    String rawTitle = episodeBundle.getString("title");
                                    String title = rawTitle == null ? "" : rawTitle;
                                    // MIN_VALUE marks a missing episode or season index, as at the
                                    // top level.
                                    int rawIndexNumber = episodeBundle.getInt("indexNumber", Integer.MIN_VALUE);
                                    Integer indexNumber = rawIndexNumber != Integer.MIN_VALUE ? Integer.valueOf(rawIndexNumber) : null;
                                    int rawSeasonIndex = episodeBundle.getInt("seasonIndexNumber", Integer.MIN_VALUE);
                                    Integer seasonIndexNumber = rawSeasonIndex != Integer.MIN_VALUE ? Integer.valueOf(rawSeasonIndex) : null;
                                    long episodeRuntimeMs = episodeBundle.getLong("runtimeMs", 0L);
                                    String imageUrl = episodeBundle.getString("imageUrl");
                                    long playbackPositionMs = episodeBundle.getLong("playbackPositionMs", 0L);
                                    boolean isPlayed = episodeBundle.getBoolean("isPlayed", false);
                                    // Each episode may carry its own skip markers, cast and
                                    // chapters, parsed the same way as the top-level ones.
                                    Bundle episodeMarkersBundle = episodeBundle.getBundle("skipMarkers");
                                    SkipMarkers episodeMarkers = episodeMarkersBundle != null
                                            ? SkipMarkers.fromBundle(episodeMarkersBundle) : null;
                                    String description = episodeBundle.getString("description");
                                    String airDate = episodeBundle.getString("airDate");
                                    ArrayList castBundles = episodeBundle.getParcelableArrayList("cast");
                                    List cast;
                                    if (castBundles != null) {
                                        int capacity = CollectionUtil.sizeOrDefault(castBundles, 10);
                                        ArrayList members = new ArrayList<>(capacity);
                                        int castCount = castBundles.size();
                                        int castIndex = 0;
                                        while (castIndex < castCount) {
                                            Object castElement = castBundles.get(castIndex);
                                            castIndex++;
                                            BaseBundle castBundle = (Bundle) castElement;
                                            String rawName = castBundle.getString("name");
                                            String name = rawName == null ? "" : rawName;
                                            String profileUrl = castBundle.getString("profileUrl");
                                            String character = castBundle.getString("character");
                                            members.add(new CastMember(name, profileUrl, character));
                                        }
                                        cast = members;
                                    } else {
                                        cast = emptyList;
                                    }
                                    ArrayList episodeChapterBundles = episodeBundle.getParcelableArrayList("chapters");
                                    List episodeChapters;
                                    if (episodeChapterBundles != null) {
                                        ArrayList chapterList = new ArrayList<>();
                                        int chapterCount = episodeChapterBundles.size();
                                        int chapterIndex = 0;
                                        while (chapterIndex < chapterCount) {
                                            Object chapterElement = episodeChapterBundles.get(chapterIndex);
                                            chapterIndex++;
                                            BaseBundle chapterBundle = (Bundle) chapterElement;
                                            String name = chapterBundle.getString("name");
                                            Chapter chapter;
                                            if (name == null) {
                                                chapter = null;
                                            } else {
                                                long startMs = chapterBundle.getLong("startMs", 0L);
                                                String imageTag = chapterBundle.getString("imageTag");
                                                String markerType = chapterBundle.getString("markerType");
                                                chapter = new Chapter(startMs, name, imageTag, markerType);
                                            }
                                            if (chapter != null) {
                                                chapterList.add(chapter);
                                            }
                                        }
                                        episodeChapters = chapterList;
                                    } else {
                                        episodeChapters = emptyList;
                                    }
                                    episode = new Episode(episodeId, seasonId, title, indexNumber, seasonIndexNumber,
                                            episodeRuntimeMs, imageUrl, playbackPositionMs, isPlayed, episodeMarkers,
                                            description, rating, airDate, cast, episodeChapters);
                                } else {
                                    episode = null;
                                }
                            } else {
                                episode = null;
                            }
                            if (episode != null) {
                                episodeList.add(episode);
                            }
                        }
                    } else {
                        episodes = emptyList;
                    }
                    // The top-level audio and embedded subtitle streams are parsed the same way as
                    // those inside each quality option.
                    ArrayList audioBundles = extras.getParcelableArrayList("audioStreams");
                    List audioStreams;
                    if (audioBundles != null) {
                        int capacity = CollectionUtil.sizeOrDefault(audioBundles, 10);
                        ArrayList streams = new ArrayList<>(capacity);
                        int count = audioBundles.size();
                        int index = 0;
                        while (index < count) {
                            Object element = audioBundles.get(index);
                            index++;
                            Bundle audioBundle = (Bundle) element;
                            streams.add(AudioStream.fromBundle(audioBundle));
                        }
                        audioStreams = streams;
                    } else {
                        audioStreams = emptyList;
                    }
                    ArrayList embeddedBundles = extras.getParcelableArrayList("embeddedSubtitleStreams");
                    List embeddedSubtitles;
                    if (embeddedBundles != null) {
                        int capacity = CollectionUtil.sizeOrDefault(embeddedBundles, 10);
                        ArrayList streams = new ArrayList<>(capacity);
                        int count = embeddedBundles.size();
                        int index = 0;
                        while (index < count) {
                            Object element = embeddedBundles.get(index);
                            index++;
                            BaseBundle embeddedBundle = (Bundle) element;
                            String language = embeddedBundle.getString("language");
                            if (language == null) {
                                language = "";
                            }
                            String displayTitle = embeddedBundle.getString("displayTitle");
                            String title = embeddedBundle.getString("title");
                            String codec = embeddedBundle.getString("codec");
                            boolean isForced = embeddedBundle.getBoolean("isForced", false);
                            streams.add(new EmbeddedSubtitleStream(language, displayTitle, title, codec, isForced));
                        }
                        embeddedSubtitles = streams;
                    } else {
                        embeddedSubtitles = emptyList;
                    }
                    Map nativeStrings = ContentUtil.stringMapFromBundle(extras.getBundle("nativeStrings"));
                    // playerSettings arrives as a JSON string, which jsonObjectToMap turns into
                    // nested maps and lists.
                    String settingsJson = extras.getString("playerSettings");
                    // Starts as the empty map and is replaced only when the string parses.
                    Map playerSettings = EmptyMapHolder.INSTANCE;
                    if (settingsJson != null) {
                        try {
                            playerSettings = jsonObjectToMap(new JSONObject(settingsJson));
                        } catch (Exception e) {
                            // Malformed settings fall back to an empty map.
                        }
                    }
                    boolean crossServerEligible = extras.getBoolean("crossServerEligible", false);
                    return new PlayerLaunchPayload(mediaItem, currentSeasonId, currentEpisodeId, startFromBeginning,
                            startPositionMs, mediaSourceId, audioStreamIndex, subtitleStreamIndex, embeddedAudioOrdinal,
                            embeddedSubtitleOrdinal, mediaTitle, episodeTitle, seasonNumber, episodeNumber, playbackInfo,
                            downloadItem, skipMarkers, seriesId, resourceId, kernel, kernelHandoff, mediaLogoUrl,
                            coverImageUrl, resourceType, resourceLogoUrl, resourceName, imageHeaders, playSessionId,
                            runtimeMs, mediaMetadata, mediaDetails, chapters, episodes, audioStreams, embeddedSubtitles,
                            nativeStrings, playerSettings, crossServerEligible);
                }
            }
            // Reached when mediaItem is missing or empty. The message is passed to
            // Checks.illegalArgument, and null is returned if that call returns.
            Checks.illegalArgument("Missing required field: mediaItem");
            return null;
        }
        // Reached when the Intent carries no extras at all.
        Checks.illegalArgument("Intent has no extras for PlayerLaunchPayload");
        return null;
    }

    /**
     * Parses a JSON array of objects into Badge values, one per element. Each badge holds its keys
     * in the order JSONObject yields them. Null input is read as "[]" and gives an empty list. Any
     * failure, such as malformed JSON or an element that is not an object, also gives an empty
     * list rather than a partial one.
     */
    public static List parseBadges(String json) {
        Object result;
        try {
            JSONArray array = new JSONArray(json == null ? "[]" : json);
            IntRange indices = RangesKt.until(0, array.length());
            ArrayList badges = new ArrayList<>(CollectionUtil.sizeOrDefault(indices, 10));
            result = badges;
            Iterator iterator = indices.iterator();
            while (iterator.hasNext()) {
                // getJSONObject throws for an element that is not an object, which sends the whole
                // parse to the catch.
                JSONObject badgeJson = array.getJSONObject(((IntIterator) iterator).nextInt());
                Iterator<String> keys = badgeJson.keys();
                Sequence keySequence = SequencesKt.asSequence(keys);
                LinkedHashMap values = new LinkedHashMap<>();
                for (Iterator keyIterator = keySequence.iterator(); keyIterator.hasNext();) {
                    Object key = keyIterator.next();
                    Object value = badgeJson.opt((String) key);
                    // JSONObject.NULL becomes a real null, so Badge values hold no JSON marker
                    // objects.
                    if (Equality.areEqual(value, JSONObject.NULL)) {
                        value = null;
                    }
                    values.put(key, value);
                }
                badges.add(new Badge(values));
            }
        } catch (Throwable e) {
            // Result.Failure only marks that the try failed; the return below maps it to the empty
            // list.
            result = new Result.Failure(e);
        }
        return (List) (result instanceof Result.Failure ? EmptyList.INSTANCE : result);
    }

    /**
     * The map-based counterpart of parseBadges, used by fromMap and qualityOptionFromValue. A
     * value that is not a List gives an empty list, and items that are not maps are skipped. Each
     * map's keys are turned into strings with String.valueOf, so a key of 1 becomes "1"; values
     * are kept as they are.
     */
    public static ArrayList toBadgeList(Object value) {
        Iterable items;
        if (value instanceof List) {
            items = (List) value;
        } else {
            items = null;
        }
        Iterable source = items == null ? EmptyList.INSTANCE : items;
        ArrayList badges = new ArrayList<>();
        for (Object item : source) {
            Map map;
            if (item instanceof Map) {
                map = (Map) item;
            } else {
                map = null;
            }
            Badge badge;
            if (map == null) {
                badge = null;
            } else {
                Iterable entries = (Iterable) map.entrySet();
                // Capacity is derived from the entry count through MapsKt.mapCapacity, and never
                // falls below 16.
                int capacity = MapsKt.mapCapacity(CollectionUtil.sizeOrDefault(entries, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                LinkedHashMap values = new LinkedHashMap<>(capacity);
                for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
                    // Insertion order follows the source map's entry order.
                    values.put(String.valueOf(entry.getKey()), entry.getValue());
                }
                badge = new Badge(values);
            }
            if (badge != null) {
                badges.add(badge);
            }
        }
        return badges;
    }

    /**
     * Reads a quality option from a channel map the way fromIntent reads its bundle: a missing or empty
     * id or url gives null, an empty label falls back to the id, a bit depth of 0 or less is
     * unknown, and a value of the wrong type counts as absent.
     */
    public static LaunchQualityOption qualityOptionFromValue(Object value) {
        // Any value that is not a Map gives null, and callers skip that entry.
        if (!(value instanceof Map)) {
            return null;
        }
        Map map = (Map) value;
        // A missing or non-string id or url becomes an empty string. The single isEmpty test below
        // then covers missing, wrong-type and empty values together.
        String id = map.get("id") instanceof String ? (String) map.get("id") : "";
        String url = map.get("url") instanceof String ? (String) map.get("url") : "";
        if (id.isEmpty() || url.isEmpty()) {
            return null;
        }
        String label = map.get("label") instanceof String ? (String) map.get("label") : "";
        String kind = map.get("sourceKind") instanceof String ? (String) map.get("sourceKind") : "auto";
        Integer bitDepth = map.get("videoBitDepth") instanceof Number ? ((Number) map.get("videoBitDepth")).intValue() : null;
        // An absent track list gives a fresh empty ArrayList, and entries for which fromValue
        // returns null are dropped.
        List audioStreams = new ArrayList<>();
        if (map.get("audioStreams") instanceof List) {
            for (Object item : (List) map.get("audioStreams")) {
                AudioStream stream = AudioStream.fromValue(item);
                if (stream != null) {
                    audioStreams.add(stream);
                }
            }
        }
        List embeddedSubtitles = new ArrayList<>();
        if (map.get("embeddedSubtitleStreams") instanceof List) {
            for (Object item : (List) map.get("embeddedSubtitleStreams")) {
                EmbeddedSubtitleStream stream = EmbeddedSubtitleStream.fromValue(item);
                if (stream != null) {
                    embeddedSubtitles.add(stream);
                }
            }
        }
        // Numbers of any boxed type are accepted and narrowed: a width of 1920.0 stored as a
        // Double becomes 1920, and a bitrate of 5.5E6 becomes 5500000. A flag is true only when it
        // equals Boolean.TRUE, so the string "true" counts as false.
        return new LaunchQualityOption(id, label.isEmpty() ? id : label, url,
                map.get("bitrate") instanceof Number ? ((Number) map.get("bitrate")).longValue() : 0L,
                map.get("width") instanceof Number ? ((Number) map.get("width")).intValue() : null,
                map.get("height") instanceof Number ? ((Number) map.get("height")).intValue() : null,
                map.get("frameRate") instanceof Number ? ((Number) map.get("frameRate")).doubleValue() : null,
                map.get("size") instanceof Number ? ((Number) map.get("size")).longValue() : null,
                map.get("sourceName") instanceof String ? (String) map.get("sourceName") : null,
                map.get("container") instanceof String ? (String) map.get("container") : null,
                map.get("videoRange") instanceof String ? (String) map.get("videoRange") : null,
                Boolean.TRUE.equals(map.get("isHdr")), Boolean.TRUE.equals(map.get("isSdr")),
                Boolean.TRUE.equals(map.get("hasDolbyVision")), Boolean.TRUE.equals(map.get("hasDolbyAtmos")),
                audioStreams, embeddedSubtitles,
                map.get("videoCacheIdentity") instanceof String ? (String) map.get("videoCacheIdentity") : null,
                kind, toBadgeList(map.get("badges")), bitDepth != null && bitDepth > 0 ? bitDepth : null,
                map.get("hdrType") instanceof String ? (String) map.get("hdrType") : null,
                map.get("pixelFormat") instanceof String ? (String) map.get("pixelFormat") : null);
    }

    /**
     * The map-based twin of fromIntent, for a payload given as nested maps and lists. A value of
     * the wrong type counts as missing, and numbers of any boxed type are narrowed with intValue
     * or longValue. The same fields are required: a non-empty mediaItem, a non-empty url when
     * playbackInfo is present, and a non-empty filePath when downloadItem is present.
     */
    public static PlayerLaunchPayload fromMap(Map map) {
        if (map != null) {
            Object mediaItemValue = map.get("mediaItem");
            // A mediaItem that is present but not a String is handled like a missing one.
            String mediaItem = mediaItemValue instanceof String ? (String) mediaItemValue : null;
            if (mediaItem != null) {
                if (mediaItem.length() <= 0) {
                    mediaItem = null;
                }
                if (mediaItem != null) {
                    Object seasonIdValue = map.get("currentSeasonId");
                    String currentSeasonId = seasonIdValue instanceof String ? (String) seasonIdValue : null;
                    Object episodeIdValue = map.get("currentEpisodeId");
                    String currentEpisodeId = episodeIdValue instanceof String ? (String) episodeIdValue : null;
                    Object beginningValue = map.get("startFromBeginning");
                    Boolean beginningFlag = beginningValue instanceof Boolean ? (Boolean) beginningValue : null;
                    // A missing or non-Boolean flag reads as false.
                    boolean startFromBeginning = beginningFlag != null ? beginningFlag.booleanValue() : false;
                    Object startValue = map.get("startPositionMs");
                    Number startNumber = startValue instanceof Number ? (Number) startValue : null;
                    // An absent start position stays null, as in fromIntent. No MIN_VALUE sentinel
                    // is needed because the map can hold null directly.
                    Long startPositionMs = startNumber != null ? Long.valueOf(startNumber.longValue()) : null;
                    Object sourceIdValue = map.get("mediaSourceId");
                    String mediaSourceId = sourceIdValue instanceof String ? (String) sourceIdValue : null;
                    Object audioIndexValue = map.get("audioStreamIndex");
                    Number audioIndexNumber = audioIndexValue instanceof Number ? (Number) audioIndexValue : null;
                    Integer audioStreamIndex;
                    if (audioIndexNumber != null) {
                        // intValue truncates: 2.9 becomes 2, and a Long beyond the int range wraps
                        // around.
                        audioStreamIndex = audioIndexNumber.intValue();
                    } else {
                        audioStreamIndex = null;
                    }
                    Object subtitleIndexValue = map.get("subtitleStreamIndex");
                    Number subtitleIndexNumber = subtitleIndexValue instanceof Number ? (Number) subtitleIndexValue : null;
                    Integer subtitleStreamIndex;
                    if (subtitleIndexNumber != null) {
                        subtitleStreamIndex = subtitleIndexNumber.intValue();
                    } else {
                        subtitleStreamIndex = null;
                    }
                    Object audioOrdinalValue = map.get("selectedEmbeddedAudioOrdinal");
                    Number audioOrdinalNumber = audioOrdinalValue instanceof Number ? (Number) audioOrdinalValue : null;
                    Integer embeddedAudioOrdinal;
                    if (audioOrdinalNumber != null) {
                        embeddedAudioOrdinal = audioOrdinalNumber.intValue();
                    } else {
                        embeddedAudioOrdinal = null;
                    }
                    Object subtitleOrdinalValue = map.get("selectedEmbeddedSubtitleOrdinal");
                    Number subtitleOrdinalNumber = subtitleOrdinalValue instanceof Number ? (Number) subtitleOrdinalValue : null;
                    Integer embeddedSubtitleOrdinal;
                    if (subtitleOrdinalNumber != null) {
                        embeddedSubtitleOrdinal = subtitleOrdinalNumber.intValue();
                    } else {
                        embeddedSubtitleOrdinal = null;
                    }
                    Object mediaTitleValue = map.get("mediaTitle");
                    String mediaTitle = mediaTitleValue instanceof String ? (String) mediaTitleValue : null;
                    Object episodeTitleValue = map.get("episodeTitle");
                    String episodeTitle = episodeTitleValue instanceof String ? (String) episodeTitleValue : null;
                    Object seasonNumberValue = map.get("seasonNumber");
                    Number seasonNumberNumber = seasonNumberValue instanceof Number ? (Number) seasonNumberValue : null;
                    Integer seasonNumber = seasonNumberNumber != null ? Integer.valueOf(seasonNumberNumber.intValue()) : null;
                    Object episodeNumberValue = map.get("episodeNumber");
                    Number episodeNumberNumber = episodeNumberValue instanceof Number ? (Number) episodeNumberValue : null;
                    Integer episodeNumber = episodeNumberNumber != null ? Integer.valueOf(episodeNumberNumber.intValue()) : null;
                    Object playbackValue = map.get("playbackInfo");
                    Map playbackMap = playbackValue instanceof Map ? (Map) playbackValue : null;
                    // listOrEmpty starts as the shared empty list. It is reused further down as
                    // the embedded subtitle list, so it holds that list by the time the payload is
                    // built.
                    List listOrEmpty = EmptyList.INSTANCE;
                    LaunchPlaybackInfo playbackInfo;
                    if (playbackMap != null) {
                        Object urlValue = playbackMap.get("url");
                        String url = urlValue instanceof String ? (String) urlValue : null;
                        if (url == null) {
                            Checks.illegalArgument("Missing required field: url");
                            return null;
                        }
                        if (url.length() <= 0) {
                            url = null;
                        }
                        if (url == null) {
                            Checks.illegalArgument("Missing required field: url");
                            return null;
                        }
                        Object qualityValue = playbackMap.get("qualityOptions");
                        Iterable qualityItems = qualityValue instanceof List ? (List) qualityValue : null;
                        Object subtitlesValue = playbackMap.get("externalSubtitles");
                        Iterable subtitleItems = subtitlesValue instanceof List ? (List) subtitlesValue : null;
                        ArrayList badges = toBadgeList(playbackMap.get("badges"));
                        Object cacheIdentityValue = playbackMap.get("videoCacheIdentity");
                        String videoCacheIdentity = cacheIdentityValue instanceof String ? (String) cacheIdentityValue : null;
                        Object sourceKindValue = playbackMap.get("sourceKind");
                        String rawSourceKind = sourceKindValue instanceof String ? (String) sourceKindValue : null;
                        String sourceKind = rawSourceKind == null ? "auto" : rawSourceKind;
                        Object headersValue = playbackMap.get("headers");
                        // Header maps go through ContentUtil.stringMapFromMap, and a value that is
                        // not a map is passed as null.
                        Map headers = ContentUtil.stringMapFromMap(headersValue instanceof Map ? (Map) headersValue : null);
                        Object playbackStartValue = playbackMap.get("startPositionMs");
                        Number playbackStartNumber = playbackStartValue instanceof Number ? (Number) playbackStartValue : null;
                        long playbackStartMs = playbackStartNumber != null ? playbackStartNumber.longValue() : 0L;
                        Object playbackSourceValue = playbackMap.get("mediaSourceId");
                        String playbackSourceId = playbackSourceValue instanceof String ? (String) playbackSourceValue : null;
                        List externalSubtitles;
                        if (subtitleItems != null) {
                            ArrayList subtitles = new ArrayList<>();
                            externalSubtitles = subtitles;
                            for (Object item : subtitleItems) {
                                // ExternalSubtitle.fromValue decides whether an entry is valid;
                                // null results are skipped.
                                ExternalSubtitle subtitle = ExternalSubtitle.fromValue(item);
                                if (subtitle != null) {
                                    subtitles.add(subtitle);
                                }
                            }
                        } else {
                            externalSubtitles = listOrEmpty;
                        }
                        Object selectedValue = playbackMap.get("selectedExternalSubtitleStreamIndex");
                        Number selectedNumber = selectedValue instanceof Number ? (Number) selectedValue : null;
                        Integer selectedSubtitleIndex = selectedNumber != null ? Integer.valueOf(selectedNumber.intValue()) : null;
                        List qualityOptions;
                        if (qualityItems != null) {
                            ArrayList options = new ArrayList<>();
                            for (Object item : qualityItems) {
                                // qualityOptionFromValue drops options that lack a non-empty id or
                                // url.
                                LaunchQualityOption option = qualityOptionFromValue(item);
                                if (option != null) {
                                    options.add(option);
                                }
                            }
                            qualityOptions = options;
                        } else {
                            qualityOptions = listOrEmpty;
                        }
                        Object currentQualityValue = playbackMap.get("currentQualityId");
                        String currentQualityId = currentQualityValue instanceof String ? (String) currentQualityValue : null;
                        Object sessionValue = playbackMap.get("playSessionId");
                        String playbackSessionId = sessionValue instanceof String ? (String) sessionValue : null;
                        playbackInfo = new LaunchPlaybackInfo(url, headers, playbackStartMs, playbackSourceId, externalSubtitles,
                                selectedSubtitleIndex, qualityOptions, currentQualityId, playbackSessionId,
                                videoCacheIdentity, sourceKind, badges);
                    } else {
                        playbackInfo = null;
                    }
                    Object downloadValue = map.get("downloadItem");
                    Map downloadMap = downloadValue instanceof Map ? (Map) downloadValue : null;
                    DownloadItem downloadItem;
                    if (downloadMap != null) {
                        Object filePathValue = downloadMap.get("filePath");
                        String filePath = filePathValue instanceof String ? (String) filePathValue : null;
                        if (filePath == null) {
                            Checks.illegalArgument("Missing required field: filePath");
                            return null;
                        }
                        if (filePath.length() <= 0) {
                            filePath = null;
                        }
                        if (filePath == null) {
                            Checks.illegalArgument("Missing required field: filePath");
                            return null;
                        }
                        Object downloadIdValue = downloadMap.get("downloadId");
                        String rawDownloadId = downloadIdValue instanceof String ? (String) downloadIdValue : null;
                        String downloadId = rawDownloadId == null ? "" : rawDownloadId;
                        Object downloadStartValue = downloadMap.get("startPositionMs");
                        Number downloadStartNumber = downloadStartValue instanceof Number ? (Number) downloadStartValue : null;
                        long downloadStartMs = downloadStartNumber != null ? downloadStartNumber.longValue() : 0L;
                        Object subtitlePathValue = downloadMap.get("externalSubtitlePath");
                        String externalSubtitlePath = subtitlePathValue instanceof String ? (String) subtitlePathValue : null;
                        downloadItem = new DownloadItem(downloadStartMs, downloadId, filePath, externalSubtitlePath);
                    } else {
                        downloadItem = null;
                    }
                    // SkipMarkers.fromValue receives the raw value whatever its type, and its
                    // result is used directly.
                    SkipMarkers skipMarkers = SkipMarkers.fromValue(map.get("skipMarkers"));
                    Object seriesIdValue = map.get("seriesId");
                    String seriesId = seriesIdValue instanceof String ? (String) seriesIdValue : null;
                    Object resourceIdValue = map.get("resourceId");
                    String resourceId = resourceIdValue instanceof String ? (String) resourceIdValue : null;
                    Object kernelValue = map.get("kernel");
                    String kernel = kernelValue instanceof String ? (String) kernelValue : null;
                    Object handoffValue = map.get("kernelHandoff");
                    Map handoffMap = handoffValue instanceof Map ? (Map) handoffValue : null;
                    KernelHandoff kernelHandoff;
                    if (handoffMap == null) {
                        kernelHandoff = null;
                    } else {
                        Object attemptedValue = handoffMap.get("attemptedKernels");
                        Iterable attemptedItems = attemptedValue instanceof List ? (List) attemptedValue : null;
                        Set attemptedKernels;
                        if (attemptedItems != null) {
                            // Names that are not strings are skipped before the set is built.
                            ArrayList names = new ArrayList<>();
                            for (Object item : attemptedItems) {
                                String name = item instanceof String ? (String) item : null;
                                if (name != null) {
                                    names.add(name);
                                }
                            }
                            attemptedKernels = ListMerge.toSet(names);
                        } else {
                            attemptedKernels = SetsKt.emptySet();
                        }
                        Object resumeValue = handoffMap.get("resumePositionMs");
                        Number resumeNumber = resumeValue instanceof Number ? (Number) resumeValue : null;
                        long resumePositionMs = resumeNumber != null ? resumeNumber.longValue() : 0L;
                        Object audioLanguageValue = handoffMap.get("audioLanguage");
                        String rawAudioLanguage = audioLanguageValue instanceof String ? (String) audioLanguageValue : null;
                        // Blank language strings become null.
                        String audioLanguage = rawAudioLanguage != null && !StringSearchUtil.isBlank(rawAudioLanguage)
                                ? rawAudioLanguage : null;
                        Object subtitleLanguageValue = handoffMap.get("subtitleLanguage");
                        String rawSubtitleLanguage = subtitleLanguageValue instanceof String ? (String) subtitleLanguageValue : null;
                        String subtitleLanguage = rawSubtitleLanguage != null && !StringSearchUtil.isBlank(rawSubtitleLanguage)
                                ? rawSubtitleLanguage : null;
                        Object disabledValue = handoffMap.get("subtitleDisabled");
                        Boolean disabledFlag = disabledValue instanceof Boolean ? (Boolean) disabledValue : null;
                        boolean subtitleDisabled = disabledFlag != null ? disabledFlag.booleanValue() : false;
                        kernelHandoff = new KernelHandoff(resumePositionMs, audioLanguage, subtitleLanguage,
                                subtitleDisabled, attemptedKernels);
                    }
                    Object mediaLogoValue = map.get("mediaLogoUrl");
                    String mediaLogoUrl = mediaLogoValue instanceof String ? (String) mediaLogoValue : null;
                    Object coverValue = map.get("coverImageUrl");
                    String coverImageUrl = coverValue instanceof String ? (String) coverValue : null;
                    Object resourceTypeValue = map.get("resourceType");
                    String resourceType = resourceTypeValue instanceof String ? (String) resourceTypeValue : null;
                    Object resourceLogoValue = map.get("resourceLogoUrl");
                    String resourceLogoUrl = resourceLogoValue instanceof String ? (String) resourceLogoValue : null;
                    Object resourceNameValue = map.get("resourceName");
                    String resourceName = resourceNameValue instanceof String ? (String) resourceNameValue : null;
                    Object imageHeadersValue = map.get("imageHeaders");
                    Map imageHeaders = ContentUtil.stringMapFromMap(imageHeadersValue instanceof Map ? (Map) imageHeadersValue : null);
                    Object playSessionValue = map.get("playSessionId");
                    String playSessionId = playSessionValue instanceof String ? (String) playSessionValue : null;
                    Object runtimeValue = map.get("runtimeMs");
                    Number runtimeNumber = runtimeValue instanceof Number ? (Number) runtimeValue : null;
                    long runtimeMs = runtimeNumber != null ? runtimeNumber.longValue() : 0L;
                    Object metadataValue = map.get("mediaMetadata");
                    Map metadataMap = metadataValue instanceof Map ? (Map) metadataValue : null;
                    LaunchMediaMetadata mediaMetadata;
                    if (metadataMap == null) {
                        mediaMetadata = null;
                    } else {
                        Object containerValue = metadataMap.get("container");
                        String container = containerValue instanceof String ? (String) containerValue : null;
                        Object codecValue = metadataMap.get("videoCodec");
                        String videoCodec = codecValue instanceof String ? (String) codecValue : null;
                        Object bitrateValue = metadataMap.get("videoBitrate");
                        Number bitrateNumber = bitrateValue instanceof Number ? (Number) bitrateValue : null;
                        long videoBitrate = bitrateNumber != null ? bitrateNumber.longValue() : 0L;
                        Object frameRateValue = metadataMap.get("videoFrameRate");
                        Number frameRateNumber = frameRateValue instanceof Number ? (Number) frameRateValue : null;
                        double videoFrameRate = frameRateNumber != null ? frameRateNumber.doubleValue() : 0.0;
                        Object widthValue = metadataMap.get("videoWidth");
                        Number widthNumber = widthValue instanceof Number ? (Number) widthValue : null;
                        int videoWidth = widthNumber != null ? widthNumber.intValue() : 0;
                        Object heightValue = metadataMap.get("videoHeight");
                        Number heightNumber = heightValue instanceof Number ? (Number) heightValue : null;
                        int videoHeight = heightNumber != null ? heightNumber.intValue() : 0;
                        Object bitDepthValue = metadataMap.get("videoBitDepth");
                        Number bitDepthNumber = bitDepthValue instanceof Number ? (Number) bitDepthValue : null;
                        // The metadata bit depth is kept for any number here, including 0 and
                        // negative values.
                        Integer videoBitDepth = bitDepthNumber != null ? Integer.valueOf(bitDepthNumber.intValue()) : null;
                        Object hdrTypeValue = metadataMap.get("hdrType");
                        String hdrType = hdrTypeValue instanceof String ? (String) hdrTypeValue : null;
                        Object rangeValue = metadataMap.get("videoRange");
                        String videoRange = rangeValue instanceof String ? (String) rangeValue : null;
                        Object colorSpaceValue = metadataMap.get("colorSpace");
                        String colorSpace = colorSpaceValue instanceof String ? (String) colorSpaceValue : null;
                        Object profileValue = metadataMap.get("videoProfile");
                        String videoProfile = profileValue instanceof String ? (String) profileValue : null;
                        Object pixelFormatValue = metadataMap.get("pixelFormat");
                        String pixelFormat = pixelFormatValue instanceof String ? (String) pixelFormatValue : null;
                        mediaMetadata = new LaunchMediaMetadata(container, videoCodec, videoBitrate, videoFrameRate, videoWidth,
                                videoHeight, videoBitDepth, hdrType, videoRange, colorSpace, videoProfile, pixelFormat);
                    }
                    Object detailsValue = map.get("mediaDetails");
                    Map detailsMap = detailsValue instanceof Map ? (Map) detailsValue : null;
                    MediaDetails mediaDetails;
                    if (detailsMap == null) {
                        mediaDetails = null;
                    } else {
                        Object castValue = detailsMap.get("cast");
                        Iterable castItems = castValue instanceof List ? (List) castValue : null;
                        Object descriptionValue = detailsMap.get("description");
                        String description = descriptionValue instanceof String ? (String) descriptionValue : null;
                        Object ratingValue = detailsMap.get("rating");
                        Number ratingNumber = ratingValue instanceof Number ? (Number) ratingValue : null;
                        Double rating = ratingNumber != null ? Double.valueOf(ratingNumber.doubleValue()) : null;
                        Object releaseDateValue = detailsMap.get("releaseDate");
                        String releaseDate = releaseDateValue instanceof String ? (String) releaseDateValue : null;
                        List cast;
                        if (castItems != null) {
                            ArrayList members = new ArrayList<>();
                            cast = members;
                            for (Object item : castItems) {
                                Map memberMap = item instanceof Map ? (Map) item : null;
                                CastMember member;
                                if (memberMap != null) {
                                    Object nameValue = memberMap.get("name");
                                    String name = nameValue instanceof String ? (String) nameValue : null;
                                    if (name != null) {
                                        // Cast members need a non-blank name here, so one with a
                                        // missing or blank name is dropped; fromIntent keeps such
                                        // a member with an empty name.
                                        if (StringSearchUtil.isBlank(name)) {
                                            name = null;
                                        }
                                        if (name != null) {
                                            Object profileUrlValue = memberMap.get("profileUrl");
                                            String profileUrl = profileUrlValue instanceof String ? (String) profileUrlValue : null;
                                            Object characterValue = memberMap.get("character");
                                            String character = characterValue instanceof String ? (String) characterValue : null;
                                            member = new CastMember(name, profileUrl, character);
                                        } else {
                                            member = null;
                                        }
                                    } else {
                                        member = null;
                                    }
                                } else {
                                    member = null;
                                }
                                if (member != null) {
                                    members.add(member);
                                }
                            }
                        } else {
                            cast = listOrEmpty;
                        }
                        mediaDetails = new MediaDetails(description, rating, releaseDate, cast);
                    }
                    Object chaptersValue = map.get("chapters");
                    Iterable chapterItems = chaptersValue instanceof List ? (List) chaptersValue : null;
                    List chapters;
                    if (chapterItems != null) {
                        ArrayList chapterList = new ArrayList<>();
                        chapters = chapterList;
                        for (Object item : chapterItems) {
                            // Chapter.fromValue validates each chapter, and null results are
                            // skipped.
                            Chapter chapter = Chapter.fromValue(item);
                            if (chapter != null) {
                                chapterList.add(chapter);
                            }
                        }
                    } else {
                        chapters = listOrEmpty;
                    }
                    Object episodesValue = map.get("episodes");
                    Iterable episodeItems = episodesValue instanceof List ? (List) episodesValue : null;
                    List episodes;
                    if (episodeItems != null) {
                        ArrayList episodeList = new ArrayList<>();
                        episodes = episodeList;
                        for (Object item : episodeItems) {
                            Map episodeMap = item instanceof Map ? (Map) item : null;
                            Episode episode;
                            if (episodeMap != null) {
                                Object episodeIdValue2 = episodeMap.get("episodeId");
                                String episodeId = episodeIdValue2 instanceof String ? (String) episodeIdValue2 : null;
                                // Any String episodeId is accepted, including an empty one; a
                                // missing or non-string id skips the episode.
                                if (episodeId != null) {
                                    Object castValue = episodeMap.get("cast");
                                    Iterable castItems = castValue instanceof List ? (List) castValue : null;
                                    Object episodeChaptersValue = episodeMap.get("chapters");
                                    Iterable episodeChapterItems = episodeChaptersValue instanceof List ? (List) episodeChaptersValue : null;
                                    Object seasonIdValue2 = episodeMap.get("seasonId");
                                    String seasonId = seasonIdValue2 instanceof String ? (String) seasonIdValue2 : null;
                                    Object titleValue = episodeMap.get("title");
                                    String rawTitle = titleValue instanceof String ? (String) titleValue : null;
                                    // A missing title becomes an empty string.
                                    String title = rawTitle == null ? "" : rawTitle;
                                    Object indexValue = episodeMap.get("indexNumber");
                                    Number indexNumberValue = indexValue instanceof Number ? (Number) indexValue : null;
                                    Integer indexNumber = indexNumberValue != null ? Integer.valueOf(indexNumberValue.intValue()) : null;
                                    Object seasonIndexValue = episodeMap.get("seasonIndexNumber");
                                    Number seasonIndexNumberValue = seasonIndexValue instanceof Number ? (Number) seasonIndexValue : null;
                                    Integer seasonIndexNumber = seasonIndexNumberValue != null
                                            ? Integer.valueOf(seasonIndexNumberValue.intValue()) : null;
                                    Object episodeRuntimeValue = episodeMap.get("runtimeMs");
                                    Number episodeRuntimeNumber = episodeRuntimeValue instanceof Number ? (Number) episodeRuntimeValue : null;
                                    long episodeRuntimeMs = episodeRuntimeNumber != null ? episodeRuntimeNumber.longValue() : 0L;
                                    Object imageUrlValue = episodeMap.get("imageUrl");
                                    String imageUrl = imageUrlValue instanceof String ? (String) imageUrlValue : null;
                                    Object positionValue = episodeMap.get("playbackPositionMs");
                                    Number positionNumber = positionValue instanceof Number ? (Number) positionValue : null;
                                    long playbackPositionMs = positionNumber != null ? positionNumber.longValue() : 0L;
                                    Object playedValue = episodeMap.get("isPlayed");
                                    Boolean playedFlag = playedValue instanceof Boolean ? (Boolean) playedValue : null;
                                    boolean isPlayed = playedFlag != null ? playedFlag.booleanValue() : false;
                                    SkipMarkers episodeMarkers = SkipMarkers.fromValue(episodeMap.get("skipMarkers"));
                                    Object descriptionValue = episodeMap.get("description");
                                    String description = descriptionValue instanceof String ? (String) descriptionValue : null;
                                    Object ratingValue = episodeMap.get("rating");
                                    Number ratingNumber = ratingValue instanceof Number ? (Number) ratingValue : null;
                                    Double rating = ratingNumber != null ? Double.valueOf(ratingNumber.doubleValue()) : null;
                                    Object airDateValue = episodeMap.get("airDate");
                                    String airDate = airDateValue instanceof String ? (String) airDateValue : null;
                                    List cast;
                                    if (castItems != null) {
                                        ArrayList members = new ArrayList<>();
                                        for (Object castItem : castItems) {
                                            Map memberMap = castItem instanceof Map ? (Map) castItem : null;
                                            CastMember member;
                                            if (memberMap == null) {
                                                member = null;
                                            } else {
                                                Object nameValue = memberMap.get("name");
                                                String name = nameValue instanceof String ? (String) nameValue : null;
                                                if (name != null) {
                                                    if (StringSearchUtil.isBlank(name)) {
                                                        name = null;
                                                    }
                                                    if (name != null) {
                                                        Object profileUrlValue = memberMap.get("profileUrl");
                                                        String profileUrl = profileUrlValue instanceof String ? (String) profileUrlValue : null;
                                                        Object characterValue = memberMap.get("character");
                                                        String character = characterValue instanceof String ? (String) characterValue : null;
                                                        member = new CastMember(name, profileUrl, character);
                                                    } else {
                                                        member = null;
                                                    }
                                                } else {
                                                    member = null;
                                                }
                                            }
                                            if (member != null) {
                                                members.add(member);
                                            }
                                        }
                                        cast = members;
                                    } else {
                                        cast = listOrEmpty;
                                    }
                                    List episodeChapters;
                                    if (episodeChapterItems != null) {
                                        ArrayList chapterList = new ArrayList<>();
                                        for (Object chapterItem : episodeChapterItems) {
                                            Chapter chapter = Chapter.fromValue(chapterItem);
                                            if (chapter != null) {
                                                chapterList.add(chapter);
                                            }
                                        }
                                        episodeChapters = chapterList;
                                    } else {
                                        episodeChapters = listOrEmpty;
                                    }
                                    episode = new Episode(episodeId, seasonId, title, indexNumber, seasonIndexNumber,
                                            episodeRuntimeMs, imageUrl, playbackPositionMs, isPlayed, episodeMarkers,
                                            description, rating, airDate, cast, episodeChapters);
                                } else {
                                    episode = null;
                                }
                            } else {
                                episode = null;
                            }
                            if (episode != null) {
                                episodeList.add(episode);
                            }
                        }
                    } else {
                        episodes = listOrEmpty;
                    }
                    Object audioValue = map.get("audioStreams");
                    Iterable audioItems = audioValue instanceof List ? (List) audioValue : null;
                    List audioStreams;
                    if (audioItems != null) {
                        ArrayList streams = new ArrayList<>();
                        audioStreams = streams;
                        for (Object item : audioItems) {
                            AudioStream stream = AudioStream.fromValue(item);
                            if (stream != null) {
                                streams.add(stream);
                            }
                        }
                    } else {
                        audioStreams = listOrEmpty;
                    }
                    Object embeddedValue = map.get("embeddedSubtitleStreams");
                    Iterable embeddedItems = embeddedValue instanceof List ? (List) embeddedValue : null;
                    // The embedded subtitle list replaces listOrEmpty only when the key holds a
                    // list. Otherwise listOrEmpty is still the shared empty list.
                    if (embeddedItems != null) {
                        ArrayList streams = new ArrayList<>();
                        for (Object item : embeddedItems) {
                            EmbeddedSubtitleStream subtitle = EmbeddedSubtitleStream.fromValue(item);
                            if (subtitle != null) {
                                streams.add(subtitle);
                            }
                        }
                        listOrEmpty = streams;
                    }
                    Object nativeStringsValue = map.get("nativeStrings");
                    Map nativeStrings = ContentUtil.stringMapFromMap(nativeStringsValue instanceof Map ? (Map) nativeStringsValue : null);
                    Object settingsValue = map.get("playerSettings");
                    Map settingsMap = settingsValue instanceof Map ? (Map) settingsValue : null;
                    Map playerSettings;
                    if (settingsMap != null) {
                        // Only entries with String keys are copied, and MapsKt.build then freezes
                        // the builder into a read-only map.
                        Map builder = MapsKt.createMapBuilder();
                        for (Map.Entry entry : (Set<Map.Entry>) settingsMap.entrySet()) {
                            Object key = entry.getKey();
                            Object value = entry.getValue();
                            if (key instanceof String) {
                                builder.put(key, value);
                            }
                        }
                        playerSettings = MapsKt.build(builder);
                    } else {
                        playerSettings = EmptyMapHolder.INSTANCE;
                    }
                    Object crossServerValue = map.get("crossServerEligible");
                    Boolean crossServerFlag = crossServerValue instanceof Boolean ? (Boolean) crossServerValue : null;
                    boolean crossServerEligible = crossServerFlag != null ? crossServerFlag.booleanValue() : false;
                    // listOrEmpty is passed in the embedded subtitle position.
                    return new PlayerLaunchPayload(mediaItem, currentSeasonId, currentEpisodeId, startFromBeginning,
                            startPositionMs, mediaSourceId, audioStreamIndex, subtitleStreamIndex, embeddedAudioOrdinal,
                            embeddedSubtitleOrdinal, mediaTitle, episodeTitle, seasonNumber, episodeNumber, playbackInfo,
                            downloadItem, skipMarkers, seriesId, resourceId, kernel, kernelHandoff, mediaLogoUrl,
                            coverImageUrl, resourceType, resourceLogoUrl, resourceName, imageHeaders, playSessionId,
                            runtimeMs, mediaMetadata, mediaDetails, chapters, episodes, audioStreams, listOrEmpty,
                            nativeStrings, playerSettings, crossServerEligible);
                }
            }
            // Reached for a missing, empty or non-string mediaItem.
            Checks.illegalArgument("Missing required field: mediaItem");
            return null;
        }
        Checks.illegalArgument("PlayerLaunchPayload map is null");
        return null;
    }

    /**
     * Builds the outlined cancel icon once and caches it in cancelIconCache; later calls return
     * the same ImageVector. The glyph uses a 24 by 24 viewport. It has an outer circle of radius
     * 10 centred at (12, 12), an inner circle of radius 8 that leaves a ring, and an X whose arms
     * span about 7 to 17 on each axis.
     */
    public static final ImageVector getCancelIcon() {
        ImageVector cached = AppUtils.cancelIconCache;
        if (cached != null) {
            return cached;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Cancel", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int fillType = VectorDefaults.defaultFillType;
        SolidColorBrush fill = new SolidColorBrush(Color2.Black);
        PathDataBuilder path = new PathDataBuilder(0);
        // The outer circle starts at its top point (12, 2). Each reflective curve reuses the
        // previous control point, mirrored, which lets four quarter arcs close the circle.
        path.moveTo(12.0F, 2.0F);
        path.curveTo(6.47F, 2.0F, 2.0F, 6.47F, 2.0F, 12.0F);
        path.relativeReflectiveCurveTo(4.47F, 10.0F, 10.0F, 10.0F);
        path.relativeReflectiveCurveTo(10.0F, -4.47F, 10.0F, -10.0F);
        path.reflectiveCurveTo(17.53F, 2.0F, 12.0F, 2.0F);
        path.close();
        // A second subpath: a circle of radius 8, traced from its bottom point (12, 20) in the
        // opposite direction to the outer one. The filled area is therefore a ring, not a disc.
        path.moveTo(12.0F, 20.0F);
        path.relativeCurveTo(-4.41F, 0.0F, -8.0F, -3.59F, -8.0F, -8.0F);
        path.relativeReflectiveCurveTo(3.59F, -8.0F, 8.0F, -8.0F);
        path.relativeReflectiveCurveTo(8.0F, 3.59F, 8.0F, 8.0F);
        path.relativeReflectiveCurveTo(-3.59F, 8.0F, -8.0F, 8.0F);
        path.close();
        // Twelve line segments outline both diagonal bars as one shape, crossing at (12, 12).
        path.moveTo(15.59F, 7.0F);
        path.lineTo(12.0F, 10.59F);
        path.lineTo(8.41F, 7.0F);
        path.lineTo(7.0F, 8.41F);
        path.lineTo(10.59F, 12.0F);
        path.lineTo(7.0F, 15.59F);
        path.lineTo(8.41F, 17.0F);
        path.lineTo(12.0F, 13.41F);
        path.lineTo(15.59F, 17.0F);
        path.lineTo(17.0F, 15.59F);
        path.lineTo(13.41F, 12.0F);
        path.lineTo(17.0F, 8.41F);
        path.close();
        // The whole glyph is one path filled with a solid black brush.
        ImageVectorBuilder.addPath(builder, path.nodes, fill);
        return AppUtils.cancelIconCache = builder.build();
    }

    /**
     * Lists a node's children. Each child contributes its lookahead delegate when the parent node
     * is active according to isNodeActive, and its measure delegate otherwise; the same choice
     * applies to every child. Children are read in index order.
     */
    public static final ArrayList collectNodeChildren(NodeInfo info) {
        ComposerEvents node = ((NodeInfoImpl) info).getNode();
        boolean active = isNodeActive(node);
        List children = node.getChildren();
        VectorListView childView = (VectorListView) children;
        EventBuffer vector = (EventBuffer) childView.vector;
        // Capacity comes from the buffer's size, which is also the loop bound.
        ArrayList result = new ArrayList<>(vector.size);
        int count = vector.size;
        for (int index = 0; index < count; index++) {
            ComposerEvents child = (ComposerEvents) childView.get(index);
            result.add(active ? child.getLookaheadDelegate() : child.getMeasureDelegate());
        }
        return result;
    }

    /**
     * Hex form of the identity hash, which ignores any overridden hashCode; an identity hash of
     * 255 gives "ff".
     */
    public static final String identityHexString(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }

    /**
     * Reads the "debug.layout" system property through reflection, caching the class and method on
     * HoverHostView. Any reflection failure, or a result that is not a Boolean, gives false.
     */
    public static boolean isLayoutDebugEnabled() {
        try {
            // The class lookup is cached on HoverHostView after it first succeeds. If
            // Class.forName throws, the catch returns false and the field stays null, so the next
            // call tries again.
            if (HoverHostView.systemPropertiesClass == null) {
                HoverHostView.systemPropertiesClass = Class.forName("android.os.SystemProperties");
            }
            Method getBoolean = HoverHostView.systemPropertiesGetBoolean;
            if (getBoolean == null) {
                Class propertiesClass = HoverHostView.systemPropertiesClass;
                if (propertiesClass != null) {
                    getBoolean = propertiesClass.getDeclaredMethod("getBoolean", String.class, boolean.class);
                } else {
                    getBoolean = null;
                }
                // The method field is written even when the lookup gave null because the class was
                // null.
                HoverHostView.systemPropertiesGetBoolean = getBoolean;
            }
            Object value;
            if (getBoolean != null) {
                // getBoolean is static, so the receiver is null, and false is passed as the
                // default.
                value = getBoolean.invoke(null, "debug.layout", Boolean.FALSE);
            } else {
                value = null;
            }
            return Equality.areEqual(value instanceof Boolean ? (Boolean) value : null, Boolean.TRUE);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Index of the last element; an empty list gives -1.
     */
    public static int lastIndex(List list) {
        return list.size() - 1;
    }

    /**
     * Uses the same lazy caching as getCancelIcon, for a filled movie glyph kept in
     * movieIconCache. The single path outlines a frame from about (2, 4) to (22, 20), rounded at
     * every corner but the top right. Slanted notches cut into its top edge.
     */
    public static final ImageVector getMovieIcon() {
        ImageVector cached = AppUtils.movieIconCache;
        if (cached != null) {
            return cached;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Movie", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int fillType = VectorDefaults.defaultFillType;
        SolidColorBrush fill = new SolidColorBrush(Color2.Black);
        PathDataBuilder path = new PathDataBuilder(0);
        // Each notch runs from the top edge at y = 4 down to y = 8 and back, shifted 2 units
        // sideways, for example from (18, 4) to (20, 8).
        path.moveTo(18.0F, 4.0F);
        path.relativeLineTo(2.0F, 4.0F);
        path.relativeHorizontalLineTo(-3.0F);
        path.relativeLineTo(-2.0F, -4.0F);
        path.relativeHorizontalLineTo(-2.0F);
        path.relativeLineTo(2.0F, 4.0F);
        path.relativeHorizontalLineTo(-3.0F);
        path.relativeLineTo(-2.0F, -4.0F);
        path.horizontalLineTo(8.0F);
        path.relativeLineTo(2.0F, 4.0F);
        path.horizontalLineTo(7.0F);
        path.lineTo(5.0F, 4.0F);
        path.horizontalLineTo(4.0F);
        // After the notches the outline turns down the left side, runs along the bottom to (20,
        // 20) and rises up the right edge to (22, 4).
        path.relativeCurveTo(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
        path.lineTo(2.0F, 18.0F);
        path.relativeCurveTo(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
        path.relativeHorizontalLineTo(16.0F);
        path.relativeCurveTo(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
        path.verticalLineTo(4.0F);
        path.relativeHorizontalLineTo(-4.0F);
        path.close();
        ImageVectorBuilder.addPath(builder, path.nodes, fill);
        return AppUtils.movieIconCache = builder.build();
    }

    /**
     * Maps the node's layout state ordinal to whether lookahead delegates apply. Ordinals 0 and 2
     * give false, and 1 and 3 give true. Ordinal 4 defers to the parent, recursing upward until
     * some ancestor has a state from 0 to 3. A node in state 4 with no parent, or any ordinal
     * above 4, goes to the error helpers, and false is returned if they return.
     */
    public static final boolean isNodeActive(ComposerEvents node) {
        int ordinal = node.layoutDelegate.layoutState.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return false;
                }
                if (ordinal != 3) {
                    if (ordinal == 4) {
                        ComposerEvents parent = node.getParent();
                        if (parent != null) {
                            return isNodeActive(parent);
                        }
                        Checks.illegalArgument("no parent for idle node");
                        return false;
                    }
                    Checks.unreachable();
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Converts a JSONObject into a LinkedHashMap in the order keys() yields them, converting
     * nested values recursively with unwrapJsonValue. For {"a":{"b":[1,null]}} the result is a map
     * holding a map holding the list [1, null].
     */
    public static LinkedHashMap jsonObjectToMap(JSONObject object) {
        LinkedHashMap map = new LinkedHashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, unwrapJsonValue(object.opt(key)));
        }
        return map;
    }

    /**
     * A read-only single-element list; set and add throw.
     */
    public static List listOfOne(Object value) {
        return Collections.singletonList(value);
    }

    /**
     * Arrays.asList gives a fixed-size list backed by the argument array, so writing into the list
     * changes the array. A call with no arguments gives the shared EmptyList.
     */
    public static List asListOrEmpty(Object... values) {
        if (values.length > 0) {
            return Arrays.asList(values);
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Reads four bytes little-endian as an unsigned value in a long: FF FF FF FF gives 4294967295,
     * where readInt32LE gives -1.
     */
    public static long readUInt32LE(int offset, byte[] data) {
        int low = data[offset] & 0xff | (data[offset + 1] & 0xff) << 8 | (data[offset + 2] & 0xff) << 16;
        // The final mask clears the sign extension that the int result would carry into the long.
        return ((data[offset + 3] & 0xff) << 24 | low) & 0xffffffffL;
    }

    /**
     * Decodes a group-encoded sub-message into message. parseMessage reads fields until it meets
     * endGroup and returns the offset after it. The depth guard and the object1 handoff work as in
     * mergeMessageField.
     */
    public static int mergeGroupField(Object message, MessageSchema schema, byte[] data, int position, int limit,
            int endGroup, DecodeRegisters registers) throws InvalidProtocolBufferException {
        MessageSchema messageSchema = (MessageSchema) schema;
        if (++registers.recursionDepth >= 100) {
            throw new InvalidProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
        }
        int result = messageSchema.parseMessage(message, data, position, limit, endGroup, registers);
        registers.recursionDepth--;
        registers.object1 = message;
        return result;
    }

    /**
     * Decodes one length-delimited sub-message into message and returns the offset just past it.
     * position points at the length prefix. A one-byte length (0 to 127) is read inline; a longer
     * one is finished by decodeVarint32 with the first byte already read.
     */
    public static int mergeMessageField(Object message, MessageSchema schema, byte[] data, int position, int limit,
            DecodeRegisters registers) throws InvalidProtocolBufferException {
        int start = position + 1;
        int length = data[position];
        // A negative byte means the continuation bit is set, and the full decoded length replaces
        // it.
        if (length < 0) {
            start = decodeVarint32(length, data, start, registers);
            length = registers.int1;
        }
        // The payload must end within limit. With start 10, limit 20 and length 15 the message
        // would reach 25, so it is rejected as truncated.
        if (length < 0 || length > limit - start) {
            throw ProtoErrors.truncatedMessage();
        }
        if (++registers.recursionDepth >= 100) {
            throw new InvalidProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
        }
        int end = start + length;
        // The returned end is start + length whatever mergeFromBytes reads, so the caller resumes
        // right after the declared payload.
        schema.mergeFromBytes(message, data, start, end, registers);
        registers.recursionDepth--;
        // object1 is set for callers that take the merged message from the registers.
        registers.object1 = message;
        return end;
    }

    /**
     * Remembers a DisposableEffectEntry for callback. The entry is replaced when key has changed,
     * and created on first composition, when rememberedValue returns ComposerConstants.EMPTY.
     * Otherwise the stored entry and its callback stay as they were.
     */
    public static final void rememberKeyed(Object key, ChangeCallback callback, Composer composer) {
        // changed runs before rememberedValue, so the composer reads its stored values in a fixed
        // order on every composition.
        boolean changed = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == ComposerConstants.EMPTY) {
            remembered = new DisposableEffectEntry(callback);
            composer.updateRememberedValue(remembered);
        }
    }

    /**
     * A mutable ArrayList copy of the arguments; a call with no arguments gives a new empty list.
     */
    public static ArrayList newArrayListFromArray(Object... values) {
        if (values.length == 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(values));
    }

    /**
     * The two-key version of rememberKeyed. The non-short-circuit | makes changed run for both
     * keys on every composition. With ||, a change in key1 would skip the key2 call and shift the
     * composer's stored values.
     */
    public static final void rememberKeyedPair(Object key1, Object key2, ChangeCallback callback, Composer composer) {
        boolean changed = composer.changed(key1) | composer.changed(key2);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == ComposerConstants.EMPTY) {
            remembered = new DisposableEffectEntry(callback);
            composer.updateRememberedValue(remembered);
        }
    }

    /**
     * Appends an element wrapping callback after the existing modifiers, at the end of the chain.
     */
    public static final Modifier2 appendModifier(Modifier2 modifier, ChangeCallback callback) {
        return modifier.then(new CallbackModifierElement(callback));
    }

    /**
     * The variable-key version. The key count is recorded first with changedInt, so going from two
     * keys to three counts as a change. Each key is then compared with |, so every changed call
     * runs.
     */
    public static final void rememberKeyedArray(Object[] keys, ChangeCallback callback, Composer composer) {
        // Arrays.copyOf takes a snapshot of the keys before they are checked.
        Object[] copy = Arrays.copyOf(keys, keys.length);
        boolean changed = composer.changedInt(copy.length);
        for (Object key : copy) {
            changed |= composer.changed(key);
        }
        Object remembered = composer.rememberedValue();
        if (!changed && remembered != ComposerConstants.EMPTY) {
            return;
        }
        composer.updateRememberedValue(new DisposableEffectEntry(callback));
    }

    /**
     * Normalizes a list by size. Size 0 gives the shared EmptyList, size 1 gives a new
     * single-element list, and size 2 or more returns the same list instance.
     */
    public static final List simplifyList(List list) {
        int size = list.size();
        if (size != 0) {
            if (size != 1) {
                return list;
            }
            return listOfOne(list.get(0));
        }
        return EmptyList.INSTANCE;
    }

    // sRGB transfer function: encoded component to linear light.
    public static float srgbToLinear(float component) {
        // Up to 0.04045 the curve is linear (divide by 12.92); above that it follows the power
        // segment. An encoded 0.5 gives ((0.5 + 0.055) / 1.055)^2.4, about 0.214.
        if (component <= 0.04045F) {
            return component / 12.92F;
        }
        return (float) Math.pow((component + 0.055F) / 1.055F, 2.4000000953674316);
    }

    // Parses a cookie "expires" date into epoch milliseconds.
    public static long parseExpires(int limit, String input) {
        // pos is the start of the first token, the first character that is not a date delimiter.
        int pos = dateCharacterOffset(0, limit, input, false);
        // One matcher is reused for every token: region limits it to the current token, and
        // usePattern swaps the pattern being tried.
        Matcher matcher = CookieDatePatterns.TIME.matcher(input);
        // -1 marks a component not found yet. Each component comes from the first token that
        // matches it, and later matching tokens are ignored.
        int year = -1;
        int hour = -1;
        int dayOfMonth = -1;
        int month = -1;
        int minute = -1;
        int second = -1;
        int end;
        for (; pos < limit; pos = dateCharacterOffset(end, limit, input, false)) {
            // end is the first delimiter after the token, so pos to end spans one run of
            // non-delimiter characters.
            end = dateCharacterOffset(pos + 1, limit, input, true);
            matcher.region(pos, end);
            token: {
                // For each token the patterns are tried in a fixed order: time, day of month,
                // month, then year. Only components still unfilled are tried, so a token matching
                // several patterns goes to the first free one.
                if (hour == -1 && matcher.usePattern(CookieDatePatterns.TIME).matches()) {
                    String hourText = matcher.group(1);
                    hour = Integer.parseInt(hourText);
                    String minuteText = matcher.group(2);
                    minute = Integer.parseInt(minuteText);
                    String secondText = matcher.group(3);
                    second = Integer.parseInt(secondText);
                } else if (dayOfMonth == -1 && matcher.usePattern(CookieDatePatterns.DAY_OF_MONTH).matches()) {
                    String dayText = matcher.group(1);
                    dayOfMonth = Integer.parseInt(dayText);
                } else {
                    if (month == -1) {
                        Pattern monthPattern = CookieDatePatterns.MONTH;
                        if (matcher.usePattern(monthPattern).matches()) {
                            String monthText = matcher.group(1);
                            Locale locale = Locale.US;
                            String monthLower = monthText.toLowerCase(locale);
                            String patternText = monthPattern.pattern();
                            // Month names are 4 characters apart in the pattern, so the offset gives the month number.
                            month = StringSearchUtil.indexOf(patternText, monthLower, 0, false, 6) / 4;
                            // break token skips the year test once the token has been used as the
                            // month.
                            break token;
                        }
                    }
                    if (year == -1 && matcher.usePattern(CookieDatePatterns.YEAR).matches()) {
                        String yearText = matcher.group(1);
                        year = Integer.parseInt(yearText);
                    }
                }
            }
            // end points at a delimiter; stepping past it starts the next search one character
            // later.
            end++;
        }
        // Two-digit years are widened: 70 to 99 gain 1900 and 0 to 69 gain 2000, so 95 becomes
        // 1995 and 5 becomes 2005.
        if (70 <= year && year < 100) {
            year += 1900;
        }
        if (year >= 0 && year < 70) {
            year += 2000;
        }
        // Every component must have been found and be in range. Otherwise Checks.illegalArgument
        // receives the failure, and 0 is returned if that call returns.
        if (year >= 1601) {
            if (month != -1) {
                if (1 <= dayOfMonth && dayOfMonth < 32) {
                    if (hour >= 0 && hour < 24) {
                        if (minute >= 0 && minute < 60) {
                            if (second >= 0 && second < 60) {
                                // The calendar is in UTC with leniency off, so an impossible day
                                // such as 31 in a 30-day month fails in getTimeInMillis instead of
                                // rolling over.
                                Calendar calendar = new GregorianCalendar(Util.UTC);
                                calendar.setLenient(false);
                                calendar.set(Calendar.YEAR, year);
                                // Calendar months are zero-based, so the one-based month found
                                // above is reduced by one.
                                calendar.set(Calendar.MONTH, month - 1);
                                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                calendar.set(Calendar.HOUR_OF_DAY, hour);
                                calendar.set(Calendar.MINUTE, minute);
                                calendar.set(Calendar.SECOND, second);
                                calendar.set(Calendar.MILLISECOND, 0);
                                return calendar.getTimeInMillis();
                            }
                            Checks.illegalArgument("Failed requirement.");
                            return 0L;
                        }
                        Checks.illegalArgument("Failed requirement.");
                        return 0L;
                    }
                    Checks.illegalArgument("Failed requirement.");
                    return 0L;
                }
                Checks.illegalArgument("Failed requirement.");
                return 0L;
            }
            Checks.illegalArgument("Failed requirement.");
            return 0L;
        }
        Checks.illegalArgument("Failed requirement.");
        return 0L;
    }

    /**
     * Same pattern as rememberKeyed, but the entry is a LaunchedEffectImpl, which also captures
     * the composer's applyCoroutineContext at the moment it is created.
     */
    public static final void rememberCallback(SuspendFunction2 block, Composer composer, Object key) {
        CoroutineContext context = composer.applyCoroutineContext;
        boolean changed = composer.changed(key);
        Object remembered = composer.rememberedValue();
        // A new LaunchedEffectImpl replaces the stored one only when key has changed or nothing is
        // stored yet. Otherwise the stored effect is kept.
        if (changed || remembered == ComposerConstants.EMPTY) {
            remembered = new LaunchedEffectImpl(context, block);
            composer.updateRememberedValue(remembered);
        }
    }

    /**
     * Removes and returns the last node of the buffer, or null for a null or empty buffer.
     * collectChildNodes fills a buffer in reverse z order, so popping from the end yields the
     * first z-sorted child first.
     */
    public static final ModifierNode popLastNode(EventBuffer vector) {
        if (vector != null) {
            int size = vector.size;
            if (size != 0) {
                size--;
                return (ModifierNode) vector.removeAt(size);
            }
        }
        return null;
    }

    /**
     * The two-key LaunchedEffectImpl version; | rather than || keeps both changed calls running.
     */
    public static final void rememberCallbackPair(Object key1, Object key2, SuspendFunction2 block, Composer composer) {
        CoroutineContext context = composer.applyCoroutineContext;
        boolean changed = composer.changed(key1) | composer.changed(key2);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == ComposerConstants.EMPTY) {
            remembered = new LaunchedEffectImpl(context, block);
            composer.updateRememberedValue(remembered);
        }
    }

    /**
     * Checks an exclusive end index for a range that starts at 0. A negative toIndex goes to
     * Checks.illegalArgument, and one above size goes to IndexChecks.fail. For size 5, toIndex 5
     * passes and 6 fails.
     */
    public static final void checkToIndex(int size, int toIndex) {
        if (toIndex >= 0) {
            if (toIndex <= size) {
                return;
            }
            IndexChecks.fail(StringFormatter.format(toIndex, size, "toIndex (", ") is greater than size (", ")."));
            return;
        }
        Checks.illegalArgument(StringBuilders.wrapInt("fromIndex (0) is greater than toIndex (", toIndex, ")."));
    }

    /**
     * The three-key LaunchedEffectImpl version, which compares every key on each call.
     */
    public static final void rememberCallbackTriple(Object key1, Object key2, Object key3, SuspendFunction2 block,
            Composer composer) {
        CoroutineContext context = composer.applyCoroutineContext;
        boolean changed = composer.changed(key1) | composer.changed(key2) | composer.changed(key3);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == ComposerConstants.EMPTY) {
            remembered = new LaunchedEffectImpl(context, block);
            composer.updateRememberedValue(remembered);
        }
    }

    /**
     * Asks the Android autofill manager to autofill the node's virtual child, passing its current
     * bounds. Nothing happens when the layout node is deactivated or the owner has no autofill
     * controller. It is also skipped when the semantics id is not registered or the registered
     * node's nodeState is -4.
     */
    public static final void requestAutofillForNode(NodeDelegate node) {
        ComposerEvents layoutNode = requireLayoutNode(node);
        if (!layoutNode.isDeactivated) {
            AutofillController autofill = ((HoverHostView) requireOwner(node)).getAutofillController();
            if (autofill != null) {
                Rect rect = autofill.rect;
                NodeRegistry registry = autofill.registry;
                int id = layoutNode.semanticsId;
                ComposerEvents registered = (ComposerEvents) registry.nodesById.get(id);
                if (registered != null && registered.nodeState != -4) {
                    BoundsArray bounds = registry.bounds;
                    // Bounds are stored as two longs per node, starting at indexOf. Each long
                    // packs two ints: the high 32 bits hold the horizontal edge and the low 32
                    // bits the vertical edge.
                    int index = registry.indexOf(registered);
                    long[] values = (long[]) bounds.values;
                    long topLeft = values[index];
                    long bottomRight = values[index + 1];
                    // The controller's shared Rect is overwritten on each request.
                    rect.set((int) (topLeft >> 32), (int) topLeft, (int) (bottomRight >> 32), (int) bottomRight);
                    TypedHolder managerHolder = autofill.managerHolder;
                    HoverHostView view = autofill.view;
                    int virtualId = layoutNode.semanticsId;
                    // The virtual id passed on is the semantics id, the same one used for the
                    // lookup.
                    managerHolder.getAutofillManager().requestAutofill(view, virtualId, rect);
                }
            }
        }
    }

    /**
     * The variable-key LaunchedEffectImpl version. As in rememberKeyedArray, the key count is
     * compared first, so adding or removing a key replaces the effect.
     */
    public static final void rememberCallbackArray(Object[] keys, SuspendFunction2 block, Composer composer) {
        CoroutineContext context = composer.applyCoroutineContext;
        Object[] copy = Arrays.copyOf(keys, keys.length);
        boolean changed = composer.changedInt(copy.length);
        for (Object key : copy) {
            changed |= composer.changed(key);
        }
        Object remembered = composer.rememberedValue();
        if (!changed && remembered != ComposerConstants.EMPTY) {
            return;
        }
        composer.updateRememberedValue(new LaunchedEffectImpl(context, block));
    }

    /**
     * Picks the coordinator for a modifier node. Normally this is the coordinator attached to the
     * node. When the node is that coordinator's tail and NodeKinds.includesSelf accepts kind, the
     * wrapped coordinator is used instead.
     */
    public static final Coordinator findCoordinator(NodeDelegate node, int kind) {
        Coordinator coordinator = ((ModifierNode) node).node.coordinator;
        if (coordinator.getTail() != node || !NodeKinds.includesSelf(kind)) {
            return coordinator;
        }
        return coordinator.wrapped;
    }

    // sRGB transfer function: linear light to encoded component.
    public static float linearToSrgb(float component) {
        // The inverse of srgbToLinear: up to 0.0031308 a scale by 12.92, above it 1.055·x^(1/2.4)
        // − 0.055. A linear 0.214 comes back as about 0.5.
        if (component <= 0.0031308F) {
            return component * 12.92F;
        }
        return (float) (Math.pow(component, 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776);
    }

    /**
     * Returns the coordinator used for layout coordinates after checking that the node and the
     * coordinator's tail are both attached. Failed checks go to Checks.illegalState, and the
     * coordinator is returned if those calls return.
     */
    public static final Coordinator requireLayoutCoordinates(NodeDelegate node) {
        if (!((ModifierNode) node).node.isAttached) {
            Checks.illegalState("Cannot get LayoutCoordinates, Modifier.Node is not attached.");
        }
        Coordinator coordinator = findCoordinator(node, 2);
        if (!coordinator.getTail().isAttached) {
            Checks.illegalState("LayoutCoordinates is not attached.");
        }
        return coordinator;
    }

    /**
     * Queues effect as a side-effect operation on the composer's change list. push adds the
     * operation slot and setObject then fills its first object argument, so the two calls must
     * stay in this order.
     */
    public static final void registerSemanticsObserver(Task effect, Composer composer) {
        OperationStack operations = composer.changeListWriter.changeList.operations;
        operations.push(Ops.SIDE_EFFECT);
        OperationArgs.setObject(operations, 0, effect);
    }

    /**
     * Returns the layout node that owns the modifier node, reached through its coordinator; a node
     * without a coordinator throws.
     */
    public static final ComposerEvents requireLayoutNode(NodeDelegate node) {
        Coordinator coordinator = ((ModifierNode) node).node.coordinator;
        if (coordinator == null) {
            throw StringFormatter.illegalState("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return coordinator.layoutNode;
    }

    /**
     * Appends the head modifier node of each child of node's layout node, walking the z-sorted
     * children from last to first. Used with popLastNode, which takes from the end, this makes the
     * first child in z order come out first.
     */
    public static final void collectChildNodes(EventBuffer target, ModifierNode node) {
        EventBuffer children = requireLayoutNode(node).getZSortedChildren();
        int index = children.size - 1;
        Object[] content = children.content;
        // The walk runs only when the last index lies within the backing array.
        if (index < content.length) {
            for (; index >= 0; index--) {
                target.add((ModifierNode) ((ComposerEvents) content[index]).nodes.head);
            }
        }
    }

    /**
     * Returns the owner of node's layout node, and throws when there is none.
     */
    public static final LayoutNodeRef requireOwner(NodeDelegate node) {
        LayoutNodeRef owner = requireLayoutNode(node).owner;
        if (owner == null) {
            throw StringFormatter.illegalState("This node does not have an owner.");
        }
        return owner;
    }

    /**
     * Behaves the same as newArrayListFromArray.
     */
    public static ArrayList listOfArrayList(Object... values) {
        if (values.length == 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(values));
    }

    /**
     * Finds the first LayoutModifier among a node and the nodes it delegates to, considering only
     * nodes whose kindSet has bit 2. The node itself is checked first. The delegate chain is then
     * walked, descending into nested delegating nodes that also carry bit 2 and otherwise
     * following child links. Returns null when no match is found.
     */
    public static final LayoutModifier findPointerInputDelegate(ModifierNode node) {
        if ((node.kindSet & 2) != 0) {
            if (node instanceof LayoutModifier) {
                return (LayoutModifier) node;
            }
            if (node instanceof DelegatingModifierNode) {
                ModifierNode current = ((DelegatingModifierNode) node).delegate;
                while (current != null) {
                    if (current instanceof LayoutModifier) {
                        return (LayoutModifier) current;
                    }
                    if (current instanceof DelegatingModifierNode && (current.kindSet & 2) != 0) {
                        current = ((DelegatingModifierNode) current).delegate;
                        continue;
                    }
                    current = current.child;
                }
            }
        }
        return null;
    }

    /**
     * Always throws an ArithmeticException with the index-overflow message; it never returns.
     */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * Finds the item whose range contains target in a buffer sorted by startIndex: the last item
     * whose startIndex is at or below target. With start indices 0, 5 and 10, target 7 returns 1,
     * target 12 returns 2 and target 3 returns 0. An empty buffer returns 0.
     */
    public static final int binarySearchNodes(int target, EventBuffer vector) {
        int high = vector.size - 1;
        int low = 0;
        while (low < high) {
            // The midpoint is written as (high - low) / 2 + low so it cannot overflow.
            int mid = (high - low) / 2 + low;
            Object[] content = vector.content;
            int index = ((IndexedItem) content[mid]).startIndex;
            if (index == target) {
                return mid;
            }
            if (index >= target) {
                high = mid - 1;
                continue;
            }
            low = mid + 1;
            // Once item mid starts below target, mid is the answer if the next item starts after
            // target.
            if (target < ((IndexedItem) content[low]).startIndex) {
                return mid;
            }
        }
        return low;
    }

    /**
     * Reads the four bounds out of packed constraints and passes them to Constraints.create in the
     * order min width, max width, min height, max height.
     */
    public static final long toSwappedRect(long constraints) {
        return Constraints.create(Constraints.minWidth(constraints), Constraints.maxWidth(constraints),
                Constraints.minHeight(constraints), Constraints.maxHeight(constraints));
    }

    /**
     * Binary search of a sorted list for value, using Kotlin's compareValues, where null sorts
     * first. A hit returns its index; a miss returns -(insertion point + 1). In the list 1, 3, 5,
     * searching for 4 ends with low at 2 and returns -3, and searching for 0 returns -1.
     */
    public static int binarySearchList(ArrayList list, Comparable value) {
        int size = list.size();
        // Both arguments are size, so the range check always passes for a list.
        checkToIndex(list.size(), size);
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // The unsigned shift keeps the midpoint right even when low + high overflows int.
            int mid = low + high >>> 1;
            int comparison = ComparisonsKt.compareValues((Comparable) list.get(mid), value);
            if (comparison < 0) {
                low = mid + 1;
                continue;
            }
            if (comparison <= 0) {
                return mid;
            }
            high = mid - 1;
        }
        low++;
        return -low;
    }

    /**
     * Writes the low 32 bits of value little-endian into four bytes starting at offset, so 258
     * becomes 02 01 00 00. Higher bits are ignored.
     */
    public static void writeUInt32LE(long value, byte[] output, int offset) {
        int index = 0;
        while (index < 4) {
            output[offset + index] = (byte) (int) (0xffL & value);
            index++;
            value >>= 8;
        }
    }

    /**
     * Freezes a map created by newMapBuilder into a read-only map.
     */
    public static Map buildMap(Map builder) {
        return MapsKt.build(builder);
    }

    /**
     * Debug label for a continuation. A DispatchedContinuation supplies its own toString; anything else
     * gets "toString@identityHash". If building that string throws, the label uses the class name
     * instead, so the fallback never calls the continuation's own toString.
     */
    public static final String continuationToString(Continuation continuation) {
        if (continuation instanceof DispatchedContinuation) {
            return ((DispatchedContinuation) continuation).toString();
        }
        Object result;
        try {
            // The string concatenation calls the continuation's own toString, which may throw; the
            // catch turns that into a Result.Failure marker.
            result = continuation + "@" + identityHexString(continuation);
        } catch (Throwable e) {
            result = new Result.Failure(e);
        }
        return (String) (result instanceof Result.Failure
                ? new StringBuilder(continuation.getClass().getName()).append('@').append(identityHexString(continuation)).toString()
                : result);
    }

    /**
     * Accepts a parallelism of 1 or more. Zero or a negative level goes to Checks.illegalArgument
     * with the value in the message.
     */
    public static final void requirePositiveParallelism(int parallelism) {
        if (parallelism >= 1) {
            return;
        }
        Checks.illegalArgument(StringFormatter.prefixed(parallelism, "Expected positive parallelism level, but got "));
    }

    /**
     * Packs an edit state into the ExtractedText an input method receives, always as the full
     * text. startOffset 0 and partialStartOffset -1 mark the whole text as sent, not a changed
     * span.
     */
    public static final ExtractedText toExtractedText(EditRange state) {
        ExtractedText text = new ExtractedText();
        String content = state.text.toString();
        text.text = content;
        text.startOffset = 0;
        text.partialEndOffset = content.length();
        text.partialStartOffset = -1;
        long selection = state.selection;
        // min and max order the selection, so a selection dragged backwards from 8 to 3 is
        // reported as 3 to 8.
        text.selectionStart = TextRange.min(selection);
        text.selectionEnd = TextRange.max(selection);
        // Flag value 1 is ExtractedText.FLAG_SINGLE_LINE, set when the text contains no newline.
        text.flags = !StringSearchUtil.containsChar(state.text, '\n') ? 1 : 0;
        return text;
    }

    // Poly1305 one-time authenticator over the message with a 32-byte key.
    public static byte[] computeMac(byte[] key, byte[] message) {
        // Poly1305 works modulo 2^130 − 5, with the accumulator split into five 26-bit limbs. The
        // first 16 key bytes give r, the multiplier, and the last 16 give s, which is added at the
        // end. Any key length other than 32 is refused.
        if (key.length == 32) {
            // Each limb takes 26 bits from overlapping 4-byte reads at offsets 0, 3, 6, 9 and 12,
            // shifted right by 0, 2, 4, 6 and 8 bits. The masks also apply the standard clamping,
            // which clears fixed bits of r.
            long r0 = readUInt32LE(0, key) & 0x3ffffffL;
            long r1 = readUInt32LE(3, key) >> 2 & 0x3ffff03L;
            long r2 = readUInt32LE(6, key) >> 4 & 0x3ffc0ffL;
            long r3 = readUInt32LE(9, key) >> 6 & 0x3f03fffL;
            long r4 = readUInt32LE(12, key) >> 8 & 0xfffffL;
            // 2^130 equals 5 modulo 2^130 − 5, so products that overflow past limb 4 fold back
            // multiplied by 5. Precomputing s1 to s4 saves that multiplication inside the loop.
            long s1 = r1 * 5L;
            long s2 = r2 * 5L;
            long s3 = r3 * 5L;
            long s4 = r4 * 5L;
            // A 17-byte buffer: up to 16 message bytes plus the extra 1 byte that marks the
            // block's length.
            byte[] block = new byte[17];
            long h1 = 0L;
            long h2 = 0L;
            long h3 = 0L;
            long h4 = 0L;
            long h0 = 0L;
            int offset = 0;
            while (offset < message.length) {
                int blockLength = Math.min(16, message.length - offset);
                System.arraycopy(message, offset, block, 0, blockLength);
                // A full block gets the 1 at index 16, which is bit 128 of the number. A short
                // final block of 5 bytes gets the 1 at index 5 and zeros from index 6 to 16, which
                // pads short blocks.
                block[blockLength] = 1;
                if (blockLength != 16) {
                    blockLength++;
                    Arrays.fill(block, blockLength, 17, (byte) 0);
                }
                long t0 = h0 + (readUInt32LE(0, block) & 0x3ffffffL);
                long t1 = h1 + (readUInt32LE(3, block) >> 2 & 0x3ffffffL);
                long t2 = h2 + (readUInt32LE(6, block) >> 4 & 0x3ffffffL);
                long t3 = h3 + (readUInt32LE(9, block) >> 6 & 0x3ffffffL);
                // Limb 4 holds bits 104 to 129, and block[16] shifted left by 24 puts the marker
                // at bit 128.
                long t4 = h4 + (readUInt32LE(12, block) >> 8 & 0x3ffffffL | block[16] << 24);
                // Schoolbook multiplication of the accumulator by r, with the wrapped terms
                // already multiplied by 5. Each d carries its overflow above 26 bits into the next
                // one.
                long d0 = t4 * s1 + (t3 * s2 + (t2 * s3 + (t1 * s4 + t0 * r0)));
                long d1 = t4 * s2 + (t3 * s3 + (t2 * s4 + (t1 * r0 + t0 * r1))) + (d0 >> 26);
                long d2 = t4 * s3 + (t3 * s4 + (t2 * r0 + (t1 * r1 + t0 * r2))) + (d1 >> 26);
                long d3 = t4 * s4 + (t3 * r0 + (t2 * r1 + (t1 * r2 + t0 * r3))) + (d2 >> 26);
                long d4 = t4 * r0 + (t3 * r1 + (t2 * r2 + (t1 * r3 + t0 * r4))) + (d3 >> 26);
                h4 = d4 & 0x3ffffffL;
                // The carry out of limb 4 wraps to limb 0, multiplied by 5, which keeps the
                // accumulator just above 130 bits.
                long carried = (d4 >> 26) * 5L + (d0 & 0x3ffffffL);
                offset += 16;
                h2 = d2 & 0x3ffffffL;
                h3 = d3 & 0x3ffffffL;
                h0 = carried & 0x3ffffffL;
                h1 = (d1 & 0x3ffffffL) + (carried >> 26);
            }
            // After the last block, carries are propagated fully so that every limb fits in 26
            // bits.
            long c2 = h2 + (h1 >> 26);
            long f2 = c2 & 0x3ffffffL;
            long c3 = h3 + (c2 >> 26);
            long f3 = c3 & 0x3ffffffL;
            long c4 = h4 + (c3 >> 26);
            long f4 = c4 & 0x3ffffffL;
            long c0 = (c4 >> 26) * 5L + h0;
            long f0 = c0 & 0x3ffffffL;
            long f1 = (h1 & 0x3ffffffL) + (c0 >> 26);
            // g is h + 5 − 2^130, built as +5 at limb 0 and −2^26 at limb 4. If g4 is not
            // negative, h was at least 2^130 − 5 and g is the reduced value.
            long g0 = f0 + 5L;
            long g1 = f1 + (g0 >> 26);
            long g2 = f2 + (g1 >> 26);
            long g3 = f3 + (g2 >> 26);
            long g4 = f4 + (g3 >> 26) - 67108864L;
            // keepF is all ones when g4 is negative, which selects h, and zero otherwise, which
            // selects g. The choice uses masks rather than a branch.
            long keepF = g4 >> 63;
            long keepG = ~keepF;
            long m1 = f1 & keepF | g1 & 0x3ffffffL & keepG;
            long m2 = f2 & keepF | g2 & 0x3ffffffL & keepG;
            long m3 = f3 & keepF | g3 & 0x3ffffffL & keepG;
            // The five 26-bit limbs are repacked into four 32-bit words, and s is added word by
            // word with each word's carry passed to the next. The carry out of the top word is
            // dropped, which gives the sum modulo 2^128.
            long out0 = readUInt32LE(16, key) + ((f0 & keepF | g0 & 0x3ffffffL & keepG | m1 << 26) & 0xffffffffL);
            long out1 = readUInt32LE(20, key) + ((m1 >> 6 | m2 << 20) & 0xffffffffL) + (out0 >> 32);
            long out2 = readUInt32LE(24, key) + ((m2 >> 12 | m3 << 14) & 0xffffffffL) + (out1 >> 32);
            long out3 = readUInt32LE(28, key) + ((m3 >> 18 | (f4 & keepF | g4 & keepG) << 8) & 0xffffffffL) + (out2 >> 32)
                    & 0xffffffffL;
            // The 16-byte tag is written little-endian. An empty message skips the loop, so h
            // stays 0 and the tag equals s.
            byte[] mac = new byte[16];
            writeUInt32LE(out0 & 0xffffffffL, mac, 0);
            writeUInt32LE(out1 & 0xffffffffL, mac, 4);
            writeUInt32LE(out2 & 0xffffffffL, mac, 8);
            writeUInt32LE(out3, mac, 12);
            return mac;
        }
        Checks.illegalArgument("The key length in bytes must be 32.");
        return null;
    }

    // Writes name/value pairs as "name=value" joined by '&'.
    public static void appendQueryString(List namesAndValues, StringBuilder builder) {
        // Walks indices 0, 2, 4 and so on, so each name is followed by its value. For "a", "1",
        // "b", null it writes "a=1&b": a null value writes the name alone, and '&' goes before
        // every pair but the first.
        IntProgression range = RangesKt.step(RangesKt.until(0, namesAndValues.size()), 2);
        int index = range.getFirst();
        int last = range.getLast();
        int step = range.getStep();
        // An empty list gives an empty progression, so nothing is written.
        if (step > 0 && index <= last || step < 0 && last <= index) {
            while (true) {
                String name = (String) namesAndValues.get(index);
                String value = (String) namesAndValues.get(index + 1);
                if (index > 0) {
                    builder.append('&');
                }
                builder.append(name);
                if (value != null) {
                    builder.append('=');
                    builder.append(value);
                }
                if (index == last) {
                    return;
                }
                index += step;
            }
        }
    }

    /**
     * Maps width and height constraints onto main and cross axes. For HORIZONTAL the width is the
     * main axis; any other orientation makes the height the main axis. The four values go to
     * Constraints.create as min main, max main, min cross, max cross. A vertical orientation with
     * width 0 to 100 and height 0 to 50 gives create(0, 50, 0, 100).
     */
    public static long axisInsets(long constraints, Orientation orientation) {
        Orientation horizontal = Orientation.HORIZONTAL;
        int minMain;
        if (orientation == horizontal) {
            minMain = Constraints.minWidth(constraints);
        } else {
            minMain = Constraints.minHeight(constraints);
        }

        int maxMain;
        if (orientation == horizontal) {
            maxMain = Constraints.maxWidth(constraints);
        } else {
            maxMain = Constraints.maxHeight(constraints);
        }

        int minCross;
        if (orientation == horizontal) {
            minCross = Constraints.minHeight(constraints);
        } else {
            minCross = Constraints.minWidth(constraints);
        }

        int maxCross;
        if (orientation == horizontal) {
            maxCross = Constraints.maxHeight(constraints);
        } else {
            maxCross = Constraints.maxWidth(constraints);
        }

        return Constraints.create(minMain, maxMain, minCross, maxCross);
    }

    /**
     * Converts one org.json value to plain Java. JSONObject.NULL and null become null, objects
     * become LinkedHashMaps through jsonObjectToMap, and arrays become ArrayLists element by
     * element. Strings, numbers and booleans pass through, and recursion depth follows the JSON
     * nesting.
     */
    public static Object unwrapJsonValue(Object value) {
        if (!Equality.areEqual(value, JSONObject.NULL) && value != null) {
            if (value instanceof JSONObject) {
                return jsonObjectToMap((JSONObject) value);
            }
            if (value instanceof JSONArray) {
                JSONArray array = (JSONArray) value;
                ArrayList list = new ArrayList<>(array.length());
                int length = array.length();
                for (int index = 0; index < length; index++) {
                    list.add(unwrapJsonValue(array.opt(index)));
                }
                return list;
            }
            return value;
        }
        return null;
    }

    /**
     * Keeps the max width and max height of constraints and sets the min width to 0. The min
     * height is kept only when flags has bit 4 set; otherwise it is 0 as well.
     */
    public static long createRect(long constraints, int flags) {
        return Constraints.create(0, Constraints.maxWidth(constraints),
                (flags & 4) != 0 ? Constraints.minHeight(constraints) : 0, Constraints.maxHeight(constraints));
    }

    /**
     * Adjusts range for the deletion of the text range deleted. A range before the deletion stays
     * as it is, a range after it shifts left by its length, and an overlapping range shrinks to
     * what remains. Longs.pack packs the resulting start and end.
     */
    public static final long intersectRange(long range, long deleted) {
        int start = TextRange.min(range);
        int end = TextRange.max(range);
        int deletedStart = TextRange.min(deleted);
        int rangeEnd = TextRange.max(range);
        int zero = 0;
        int length;
        // Overlap test, using a non-short-circuit & on 0/1 values: the ranges overlap when each
        // starts before the other ends. Ranges that only touch, such as 3 to 5 and 5 to 8, do not
        // overlap.
        if (((deletedStart < rangeEnd ? 1 : 0) & (TextRange.min(range) < TextRange.max(deleted) ? 1 : 0)) != 0) {
            // The deletion covers the whole range, which collapses to the deletion start: range 5
            // to 5 with deletion 3 to 7 becomes 3 to 3.
            if (((TextRange.min(deleted) <= TextRange.min(range) ? 1 : 0)
                    & (TextRange.max(range) <= TextRange.max(deleted) ? 1 : 0)) != 0) {
                start = TextRange.min(deleted);
                end = start;
            } else if (((TextRange.min(range) <= TextRange.min(deleted) ? 1 : 0)
                    & (TextRange.max(deleted) <= TextRange.max(range) ? 1 : zero)) != 0) {
                // The range contains the deletion, so only the end moves: range 2 to 10 with
                // deletion 4 to 6 becomes 2 to 8.
                length = TextRange.length(deleted);
                end -= length;
            } else {
                int otherStart = TextRange.min(deleted);
                // Partial overlap. Here start is always below the deletion end, so the outcome
                // depends on which range starts first. Range 2 to 8 with deletion 5 to 10 keeps 2
                // to 5, and range 6 to 12 with deletion 4 to 8 becomes 4 to 8.
                if (start >= TextRange.max(deleted) || otherStart > start) {
                    end = TextRange.min(deleted);
                } else {
                    start = TextRange.min(deleted);
                    length = TextRange.length(deleted);
                    end -= length;
                }
            }
        } else if (end > TextRange.min(deleted)) {
            // No overlap, and the range ends after the deletion start, so it lies wholly after the
            // deletion and shifts left. Range 10 to 15 with deletion 2 to 5 becomes 7 to 12, while
            // range 0 to 3 with deletion 5 to 8 is unchanged.
            start -= TextRange.length(deleted);
            length = TextRange.length(deleted);
            end -= length;
        }
        return Longs.pack(start, end);
    }

    /**
     * Creates a CoroutineScope on the composer's applyCoroutineContext.
     */
    public static final CoroutineScope createTextNode(Composer composer) {
        CoroutineContext context = composer.applyCoroutineContext;
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /**
     * Collects scrollable semantics nodes under root, each with its nesting depth. A node
     * qualifies when it is visible, has non-empty bounds in the window, has a scroll-by action and
     * has a vertical scroll range whose max is above 0. Such a node is added with depth + 1, and
     * its subtree is searched by recursion at that depth. Other visible nodes are passed through:
     * their children join the same walk at the current depth.
     */
    public static final void collectSemanticsNodes(Positioned root, int depth, List collector) {
        // An explicit stack of pending nodes, with room for 16 at the start.
        EventBuffer pending = new EventBuffer(new Positioned[16]);
        List children = root.getChildren(false, false);
        while (true) {
            // Children are appended and then popped from the end, so siblings are visited last to
            // first.
            pending.addAll(pending.size, children);
            while (true) {
                int size = pending.size;
                if (size == 0) {
                    return;
                }
                size--;
                Positioned node = (Positioned) pending.removeAt(size);
                boolean hidden = SemanticsChecks.isHidden(node);
                SemanticsConfig config = node.config;
                PropertyMap props = config.props;
                // Hidden nodes and nodes invisible to the user are skipped together with their
                // whole subtree, as are nodes whose rounded bounds are empty.
                if (!hidden && !props.contains(SemanticsProps.INVISIBLE_TO_USER)) {
                    Coordinator coordinator = node.getCoordinator();
                    if (coordinator == null) {
                        throw StringFormatter.illegalState("Expected semantics node to have a coordinator.");
                    }
                    // Bounds in window coordinates, rounded to integers; a zero width or height
                    // fails the test below.
                    Bounds bounds = RectRounding.roundToIntRect(CoordinateUtils.boundsInWindow(coordinator, true));
                    if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                        SemanticsKey scrollByKey = SemanticsActions.SCROLL_BY;
                        Object action = config.props.get(scrollByKey);
                        Object range = null;
                        if (action == null) {
                            action = null;
                        }
                        SuspendFunction2 scrollBy = (SuspendFunction2) action;
                        Object rangeValue = props.get(SemanticsProps.VERTICAL_SCROLL_RANGE);
                        if (rangeValue != null) {
                            range = rangeValue;
                        }
                        ScrollAxisRange axisRange = (ScrollAxisRange) range;
                        // The max scroll value is read through its lambda during the walk. A max
                        // of 0 means there is nothing to scroll, so the node is treated like any
                        // other.
                        if (scrollBy != null && axisRange != null && ((Number) axisRange.maxValue.invoke()).floatValue() > 0.0F) {
                            int childDepth = 1 + depth;
                            collector.add(new ScrollableNodeInfo(node, childDepth, bounds, coordinator));
                            collectSemanticsNodes(node, childDepth, collector);
                            // The recursion covers this node's children, so the loop goes on
                            // popping without pushing them.
                            continue;
                        }
                        // Breaking out of the inner loop pushes these children on the next pass of
                        // the outer loop.
                        children = node.getChildren(false, false);
                        break;
                    }
                }
            }
        }
    }

    /**
     * A map builder with an initial capacity of 10; buildMap turns it into a read-only map.
     */
    public static Map newMapBuilder() {
        return MapsKt.createMapBuilder(10);
    }

    /**
     * Clamps value into 0 to 1, writes the result to output[index], and returns 1 if a number was
     * stored or 0 if NaN was stored. A value off the range by more than about 1e-6 is stored as
     * NaN rather than clamped. So 1.0000005 stores 1.0 and returns 1, while 1.5 or -0.2 store NaN
     * and return 0.
     */
    public static final int clampFloatToArray(float value, float[] output, int index) {
        float clamped = 0.0F;
        // Written as !(value < 0) so that a NaN input is copied through. Every comparison with NaN
        // is false, so it stays NaN and the method returns 0.
        if (!(value < 0.0F)) {
            clamped = value;
        }
        if (clamped > 1.0F) {
            clamped = 1.0F;
        }
        if (Math.abs(clamped - value) > 1.05e-06F) {
            clamped = Float.NaN;
        }
        output[index] = clamped;
        return !Float.isNaN(clamped) ? 1 : 0;
    }

    // Returns the first index at or after start that is (or, when inverted, is not) a cookie date delimiter.
    public static int dateCharacterOffset(int start, int end, String input, boolean invert) {
        // The test below is true for characters that can be part of a date token: digits, ASCII
        // letters, ':', control characters other than tab, and everything from DEL upward. Other
        // characters, such as space, ',' and '-', are delimiters. With invert false the first
        // token character is returned; with invert true, the first delimiter. end is returned when
        // no such character is found.
        for (; start < end; start++) {
            char c = input.charAt(start);
            if ((c < ' ' && c != '\t' || c >= '\u007f' || '0' <= c && c < ':'
                    || 'a' <= c && c < '{' || 'A' <= c && c < '[' || c == ':') == !invert) {
                return start;
            }
        }
        return end;
    }

    /**
     * Builds a TypeKind from keys, placing each key in exactly one of two maps according to its
     * flagC. Keys with flagC go to repeatingKeys and the others to singleKeys. Each key is removed
     * from the other map first, which keeps the two maps disjoint. Every result has defaultState
     * as its parent.
     */
    public static TypeKind fromKeys(Set keys) {
        TypeKind state = new TypeKind();
        state.parent = defaultState;
        for (IdentifierKey key : (Set<IdentifierKey>) keys) {
            boolean repeating = key.flagC;
            HashMap repeatingKeys = state.repeatingKeys;
            HashMap singleKeys = state.singleKeys;
            if (repeating) {
                if (repeating) {
                    singleKeys.remove(key);
                    repeatingKeys.put(key, TypeKind.REPEATING_VALUE);
                    continue;
                }
                Checks.illegalArgument("key must be repeating");
                return null;
            }
            repeatingKeys.remove(key);
            singleKeys.put(key, TypeKind.SINGLE_VALUE);
        }
        return state;
    }

    /**
     * Reads a length-delimited bytes field into object1 as a copied ByteString and returns the
     * offset after it. Negative lengths and lengths running past the array end are rejected. A
     * zero length gives ByteString.EMPTY and copies nothing.
     */
    public static int decodeBytes(byte[] data, int position, DecodeRegisters registers) throws InvalidProtocolBufferException {
        int start = decodeVarint32(data, position, registers);
        int length = registers.int1;
        if (length < 0) {
            throw ProtoErrors.negativeSize();
        }
        if (length > data.length - start) {
            throw ProtoErrors.truncatedMessage();
        }
        if (length == 0) {
            registers.object1 = ByteString.EMPTY;
            return start;
        }
        registers.object1 = ByteString.copyFrom(data, start, length);
        return start + length;
    }

    /**
     * Signed 32-bit little-endian read: bytes 01 02 00 00 give 0x0201 = 513, and FF FF FF FF give
     * -1.
     */
    public static int readInt32LE(int offset, byte[] data) {
        int low = data[offset] & 0xff | (data[offset + 1] & 0xff) << 8 | (data[offset + 2] & 0xff) << 16;
        return (data[offset + 3] & 0xff) << 24 | low;
    }

    /**
     * 64-bit little-endian read. Each byte is masked with 0xffL before shifting, so sign extension
     * cannot spread into higher bytes.
     */
    public static long readInt64LE(int offset, byte[] data) {
        long low = data[offset] & 0xffL | (data[offset + 1] & 0xffL) << 8 | (data[offset + 2] & 0xffL) << 16
                | (data[offset + 3] & 0xffL) << 24 | (data[offset + 4] & 0xffL) << 32 | (data[offset + 5] & 0xffL) << 40
                | (data[offset + 6] & 0xffL) << 48;
        return (data[offset + 7] & 0xffL) << 56 | low;
    }

    /**
     * Subclasses supply how a fraction is read from a target object; setFraction is the matching
     * write.
     */
    public abstract float computeFraction(Object target);

    public abstract void setFraction(Object target, float value);
}
