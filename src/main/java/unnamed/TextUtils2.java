/*
 * Gathers unrelated static helpers. Cursor offsets are emoji-aware when EmojiCompat is loaded and
 * fall back to a character BreakIterator otherwise. The rest cover a lazily built translate icon,
 * an opacity multiplier for packed colors, a coroutine yield that re-dispatches the caller, a
 * small ordinal lookup, and request metadata with its Bundle. The only state they share is the
 * static icon cache, and subclasses supply execute.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Spanned;

import java.text.BreakIterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class TextUtils2 {

    /**
     * Null until getTranslateIcon first runs; later calls return the stored vector.
     */
    public static ImageVector translateIconCache;

    public static final boolean valuesEqual(long j, long j2) {
        return j == j2;
    }


    /**
     * Returns the offset after position i in str. When EmojiCompat is ready, the emoji search
     * result is used. When it is unavailable, or the search yields -1, BreakIterator.following(i)
     * decides.
     */
    public static final int followingOffset(int i, String str) {
        EmojiCompat emojiCompat = getEmojiCompat();
        Integer offset = null;
        if (emojiCompat != null) {
            if ((emojiCompat.getLoadState() != 1 ? 0 : 1) == 0) {
                StateChecks.fail("Not initialized yet");
                return 0;
            }
            ValueComparator.checkNotNull(str, "charSequence cannot be null");
            TextProcessor textProcessor = (TextProcessor) emojiCompat.helper.processor;
            textProcessor.getClass();
            int spanEnd;
            // Example: i = 20 in a 30-character string searches 4 to 30, and i = 5 searches 0 to
            // 21. An i outside the string sets spanEnd to -1 and falls back to BreakIterator.
            if (i >= 0 && i < str.length()) {
                EmojiSpan[] spans;
                if ((Object) str instanceof Spanned
                        && (spans = ((Spanned) (Object) str).getSpans(i, i + 1, EmojiSpan.class)).length > 0) {
                    spanEnd = ((Spanned) (Object) str).getSpanEnd(spans[0]);
                } else {
                    // Search for an emoji around the offset.
                    spanEnd = ((SpanSearch) textProcessor.search(str, Math.max(0, i - 16), Math.min(str.length(), i + 16), Integer.MAX_VALUE, true, new SpanSearch(i))).position;
                }
            } else {
                spanEnd = -1;
            }
            if (spanEnd != -1) {
                offset = spanEnd;
            }
        }
        if (offset != null) {
            return offset.intValue();
        }
        // The fallback returns the next character boundary after i, as computed by the platform's
        // character BreakIterator.
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        characterInstance.setText(str);
        return characterInstance.following(i);
    }

    /**
     * Counterpart of followingOffset for moving backward. EmojiCompat.findOffset is asked at i -
     * 1, clamped to 0, and a -1 reply falls back to BreakIterator.preceding(i). Example: i = 0
     * queries offset 0.
     */
    public static final int precedingOffset(int i, String str) {
        EmojiCompat emojiCompat = getEmojiCompat();
        Integer result = null;
        if (emojiCompat != null) {
            Integer offset = emojiCompat.findOffset(Math.max(0, i - 1), str);
            if (offset.intValue() != -1) {
                result = offset;
            }
        }
        if (result != null) {
            return result.intValue();
        }
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        characterInstance.setText(str);
        return characterInstance.preceding(i);
    }

    /**
     * Returns EmojiCompat only when it is configured and its load state is 1. Any other state
     * yields null, so callers take the BreakIterator path.
     */
    public static final EmojiCompat getEmojiCompat() {
        if (EmojiCompat.isConfigured()) {
            EmojiCompat emojiCompat = EmojiCompat.get();
            if (emojiCompat.getLoadState() == 1) {
                return emojiCompat;
            }
        }
        return null;
    }

    /**
     * Builds the vector once and keeps it in translateIconCache, so later calls skip all path
     * building.
     */
    public static final ImageVector getTranslateIcon() {
        ImageVector imageVector = translateIconCache;
        if (imageVector != null) {
            return imageVector;
        }
        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Translate", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int i = ImageTheme.DEFAULT_TINT;
        SolidColor solidColor = new SolidColor(ColorCompanion.BLACK);
        PathDataBuilder pathDataBuilder = new PathDataBuilder(0);
        pathDataBuilder.moveTo(12.87f, 15.07f);
        pathDataBuilder.relativeLineTo(-2.54f, -2.51f);
        pathDataBuilder.relativeLineTo(0.03f, -0.03f);
        pathDataBuilder.relativeCurveTo(1.74f, -1.94f, 2.98f, -4.17f, 3.71f, -6.53f);
        pathDataBuilder.lineTo(17.0f, 6.0f);
        pathDataBuilder.lineTo(17.0f, 4.0f);
        pathDataBuilder.relativeHorizontalLineTo(-7.0f);
        pathDataBuilder.lineTo(10.0f, 2.0f);
        pathDataBuilder.lineTo(8.0f, 2.0f);
        pathDataBuilder.relativeVerticalLineTo(2.0f);
        pathDataBuilder.lineTo(1.0f, 4.0f);
        pathDataBuilder.relativeVerticalLineTo(1.99f);
        pathDataBuilder.relativeHorizontalLineTo(11.17f);
        pathDataBuilder.curveTo(11.5f, 7.92f, 10.44f, 9.75f, 9.0f, 11.35f);
        pathDataBuilder.curveTo(8.07f, 10.32f, 7.3f, 9.19f, 6.69f, 8.0f);
        pathDataBuilder.relativeHorizontalLineTo(-2.0f);
        pathDataBuilder.relativeCurveTo(0.73f, 1.63f, 1.73f, 3.17f, 2.98f, 4.56f);
        pathDataBuilder.relativeLineTo(-5.09f, 5.02f);
        pathDataBuilder.lineTo(4.0f, 19.0f);
        pathDataBuilder.relativeLineTo(5.0f, -5.0f);
        pathDataBuilder.relativeLineTo(3.11f, 3.11f);
        pathDataBuilder.relativeLineTo(0.76f, -2.04f);
        pathDataBuilder.close();
        pathDataBuilder.moveTo(18.5f, 10.0f);
        pathDataBuilder.relativeHorizontalLineTo(-2.0f);
        pathDataBuilder.lineTo(12.0f, 22.0f);
        pathDataBuilder.relativeHorizontalLineTo(2.0f);
        pathDataBuilder.relativeLineTo(1.12f, -3.0f);
        pathDataBuilder.relativeHorizontalLineTo(4.75f);
        pathDataBuilder.lineTo(21.0f, 22.0f);
        pathDataBuilder.relativeHorizontalLineTo(2.0f);
        pathDataBuilder.relativeLineTo(-4.5f, -12.0f);
        pathDataBuilder.close();
        pathDataBuilder.moveTo(15.88f, 17.0f);
        pathDataBuilder.relativeLineTo(1.62f, -4.33f);
        pathDataBuilder.lineTo(19.12f, 17.0f);
        pathDataBuilder.relativeHorizontalLineTo(-3.24f);
        pathDataBuilder.close();
        // All three subpaths go into one path with a solid black fill.
        ImageVectorBuilder.addPath(imageVectorBuilder, pathDataBuilder.nodes, solidColor);
        ImageVector imageVectorBuild = imageVectorBuilder.build();
        translateIconCache = imageVectorBuild;
        return imageVectorBuild;
    }

    /**
     * Multiplies the color's existing alpha by opacity. Example: alpha 0.8 and opacity 0.5 give
     * 0.4. NaN, or any opacity of 1 or more, returns color unchanged.
     */
    public static final long applyAlpha(long color, float opacity) {
        if (Float.isNaN(opacity) || opacity >= 1.0f) {
            return color;
        }
        return ColorCompanion.withAlpha(color, ColorCompanion.alphaOf(color) * opacity);
    }

    /**
     * Hands the caller back to its dispatcher. If the intercepted continuation is not a
     * DispatchedContinuation, the method returns Unit at once without suspending. Otherwise it
     * queues the continuation with result Unit and returns COROUTINE_SUSPENDED.
     */
    public static final Object yieldCoroutine(Yielder yielder) {
        Keyed context = yielder.context;
        context.getClass();
        Logger2.verify(context);
        Continuation intercepted = CoroutineIntrinsics.intercepted(yielder);
        DispatchedContinuation dispatchedContinuation = intercepted instanceof DispatchedContinuation ? (DispatchedContinuation) intercepted : null;
        Unit unit = Unit.INSTANCE;
        Object result;
        if (dispatchedContinuation == null) {
            result = unit;
        } else {
            // Re-dispatch the continuation, suspending the caller until it runs again.
            CoroutineDispatcher coroutineDispatcher = dispatchedContinuation.dispatcher;
            // When dispatch is not needed, a YieldMarker is added to the context first; both paths
            // still call dispatch.
            if (EpisodeMapper.isDispatchNeeded(coroutineDispatcher, context)) {
                // Result and resumeMode are set before dispatch, because the continuation reads
                // them when it runs.
                dispatchedContinuation.result = unit;
                dispatchedContinuation.resumeMode = 1;
                coroutineDispatcher.dispatch(context, dispatchedContinuation);
            } else {
                Keyed plus = context.plus(new YieldMarker(YieldMarker.KEY));
                dispatchedContinuation.result = unit;
                dispatchedContinuation.resumeMode = 1;
                coroutineDispatcher.dispatch(plus, dispatchedContinuation);
            }
            result = CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return unit;
    }

    /**
     * Scans the table in order and maps i to i + 1 for i from 0 to 5. Example: 2 gives 3, while
     * any other value, such as 6 or -1, gives 1.
     */
    public static int findByOrdinal(int i) {
        int[] values = {1, 2, 3, 4, 5, 6};
        for (int i2 = 0; i2 < 6; i2++) {
            int i3 = values[i2];
            int i4 = i3 - 1;
            if (i3 == 0) {
                throw null;
            }
            if (i4 == i) {
                return i3;
            }
        }
        return 1;
    }

    /**
     * Stores both messages as serialized bytes under REQUEST_METADATA and REQUEST_PARAMS; a reader
     * must use the same keys and parse the bytes back.
     */
    public static Bundle buildRequestBundle(RequestMetadata metadata, RequestParams params) {
        Bundle bundle = new Bundle();
        bundle.putByteArray("REQUEST_METADATA", metadata.toByteArray());
        bundle.putByteArray("REQUEST_PARAMS", params.toByteArray());
        return bundle;
    }

    /**
     * Fills SDK info, OS info, package name, client type and, when it is available, the app
     * version code into a fresh metadata message.
     */
    public static RequestMetadata buildDelegationParams(Context context) {
        RequestBuilder builder = RequestMetadata.newBuilder();
        // copyOnWrite precedes each setter, so the builder's message can be modified before build.
        builder.copyOnWrite();
        RequestMetadata.setSdkInfo((RequestMetadata) builder.message);
        builder.copyOnWrite();
        RequestMetadata.setOsInfo((RequestMetadata) builder.message);
        String packageName = context.getPackageName();
        builder.copyOnWrite();
        RequestMetadata.setPackageName((RequestMetadata) builder.message, packageName);
        builder.copyOnWrite();
        RequestMetadata.setClientType((RequestMetadata) builder.message);
        String string = null;
        try {
            // versionCode is read as an int and stored as its decimal string. A missing package
            // only logs a warning and leaves the version code unset.
            string = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException unused) {
            ResultBundles.warn("DelegationApiParamsBuilder", "No version code is found!");
        }
        if (string != null) {
            builder.copyOnWrite();
            RequestMetadata.setVersionCode((RequestMetadata) builder.message, string);
        }
        return (RequestMetadata) builder.build();
    }

    public abstract void execute();

}
