/*
 * Bundles unrelated helpers in one class: a DataStore factory, a parent-directory guard, logging
 * gated by level, window-bounds math for an Activity, an executor provider, a point reader for
 * animation values and many composable icon functions. Most icon methods follow one pattern. Each
 * starts a restart group, folds the color's change state into a flag word, and either calls
 * drawGlyph with a glyph number and an icon font or skips. Each then registers an update object so
 * the runtime can rerun it with the same arguments. drawGlyph keeps three remembered slots in a
 * fixed order (typeface, Paint, draw callback), so each run must read them in that sequence. The
 * window method reaches hidden platform members through reflection and falls back to public
 * Display calls when they are missing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.WindowManager;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Executor;

import androidx.core.content.res.ResourcesCompat;
import androidx.datastore.core.CorruptionHandler;
import androidx.datastore.core.DataMigrationInitializer;
import androidx.datastore.core.DataStoreImpl;
import androidx.datastore.core.FileStorage;
import androidx.datastore.core.InterProcessCoordinator;
import androidx.datastore.core.InterProcessCoordinator_jvmKt;
import androidx.datastore.core.Serializer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.ExecutorsKt;

/**
 * The kind number is the only per-instance state, and only toString reads it, so the shared
 * instances behave identically apart from their string form.
 */
public final class DisplayHelper implements BoundsProvider, ExecutorProvider, AnimationValueProvider {
    private static final String TAG = "DisplayHelper";
    /**
     * Shared instances by kind; variant2, variant17 and variant18 (kinds 2, 17 and 18) get fixed
     * toString texts, and the rest print Object's default form.
     */
    public static final DisplayHelper variant1 = new DisplayHelper(1);
    public static final DisplayHelper variant2 = new DisplayHelper(2);
    public static final DisplayHelper variant3 = new DisplayHelper(3);
    /**
     * variant4 is a CoroutineErrors, not a DisplayHelper, although it sits among the numbered
     * kinds.
     */
    public static final CoroutineErrors variant4 = new CoroutineErrors(4);
    public static final DisplayHelper variant5 = new DisplayHelper(5);
    /**
     * variant9 to variant12 hold NodeSetters constants, not DisplayHelper instances; kinds 9 and
     * 10 live under variant9Alt and variant10Alt, and no instance here has kind 11 or 12.
     */
    public static final NodeSetter variant9 = NodeSetters.SET_MODIFIER;
    public static final NodeSetter variant10 = NodeSetters.SET_LOCALS;
    public static final NodeSetter variant11 = NodeSetters.SET_MEASURE_POLICY;
    public static final NodeSetter variant12 = NodeSetters.SET_KEY_HASH;
    /**
     * A second set of names for the same four NodeSetters objects: SET_RECOMPOSE_INFO is the
     * locals setter and SET_LAYOUT_POLICY the measure-policy setter, so identity checks against
     * either name match the originals.
     */
    public static final NodeSetter SET_MODIFIER = NodeSetters.SET_MODIFIER;
    public static final NodeSetter SET_RECOMPOSE_INFO = NodeSetters.SET_LOCALS;
    public static final NodeSetter SET_LAYOUT_POLICY = NodeSetters.SET_MEASURE_POLICY;
    public static final NodeSetter SET_KEY_HASH = NodeSetters.SET_KEY_HASH;
    public static final DisplayHelper variant6 = new DisplayHelper(6);
    public static final DisplayHelper variant7 = new DisplayHelper(7);
    public static final DisplayHelper variant8 = new DisplayHelper(8);
    public static final DisplayHelper variant9Alt = new DisplayHelper(9);
    public static final DisplayHelper variant10Alt = new DisplayHelper(0xA);
    /**
     * Every coordinate is NaN, and == on NaN is always false, so detecting this value needs an
     * identity check or Float.isNaN.
     */
    public static final RectBounds emptyBounds = new RectBounds(Float.NaN, Float.NaN, Float.NaN, Float.NaN);
    public static final DisplayHelper variant13 = new DisplayHelper(13);
    public static final DisplayHelper variant14 = new DisplayHelper(14);
    public static final DisplayHelper variant15 = new DisplayHelper(15);
    public static final DisplayHelper variant16 = new DisplayHelper(16);
    public static final DisplayHelper variant17 = new DisplayHelper(17);
    public static final DisplayHelper variant18 = new DisplayHelper(0x12);
    public static final DisplayHelper variant19 = new DisplayHelper(0x13);
    public static final DisplayHelper variant20 = new DisplayHelper(0x14);
    public static final DisplayHelper variant21 = new DisplayHelper(0x15);
    public static final DisplayHelper variant22 = new DisplayHelper(0x16);
    public static final DisplayHelper variant23Alt = new DisplayHelper(0x17);
    public static final DisplayHelper variant24 = new DisplayHelper(0x18);
    public static final DisplayHelper variant26 = new DisplayHelper(0x1A);
    public static final DefaultFetcherFactory defaultFactory = new DefaultFetcherFactory();
    /**
     * Read only by toString.
     */
    private final int kind;

    public DisplayHelper(int kind) {
        this.kind = kind;
    }

    // Uses the native shared counter when its library loads, else a store without it.
    public static DataStoreImpl createDataStore(Serializer descriptor, CorruptionHandler sessionState, CoroutineScope2 serializer, Function0 scope) {
        // The parameters are named against their types: descriptor is the Serializer, sessionState
        // the corruption handler, serializer the coroutine scope and scope the file producer given
        // to FileStorage. EmptyList means the migration initializer has nothing to apply.
        EmptyList converter = EmptyList.INSTANCE;
        try {
            // A successful load falls through past the try to the shared-counter branch; only the
            // two caught errors select the fallback.
            System.loadLibrary("datastore_shared_counter");
        } catch (UnsatisfiedLinkError | SecurityException ignored) {
            // Fallback when the library is missing or its load is refused: each file gets a
            // single-process coordinator, so access is coordinated only within this process.
            FileStorage store = new FileStorage(descriptor, (Function1<File, InterProcessCoordinator>) InterProcessCoordinator_jvmKt::createSingleProcessCoordinator, scope);
            // The initializer list holds exactly one entry, the initializer built from the empty
            // migration list.
            List storeDescriptor = ListFactory.listOf(DataMigrationInitializer.Companion.getInitializer((List) converter));
            return new DataStoreImpl(store, storeDescriptor, sessionState, serializer);
        }

        // Library present: the coordinator factory is a DelegatingFunction built from the scope
        // argument. The initializer list, corruption handler and scope passed to DataStoreImpl
        // match the fallback.
        FileStorage store2 = new FileStorage(descriptor, new DelegatingFunction(5, serializer), scope);
        List descriptor1 = ListFactory.listOf(DataMigrationInitializer.Companion.getInitializer((List) converter));
        return new DataStoreImpl(store2, descriptor1, sessionState, serializer);
    }

    /**
     * Ensures the file's parent exists as a directory. A plain file blocking that path is deleted
     * only when it carries the exact name tested below.
     */
    public static void ensureParentDirectory(File file) {
        File parent = file.getParentFile();
        // A bare relative name has no parent, so there is nothing to create.
        if (parent == null) {
            return;
        }
        // A blocking plain file with any other name is left in place; Files.createDirectories then
        // throws FileAlreadyExistsException, which the catch below logs.
        if (parent.exists() && !parent.isDirectory() && Objects2.equal(parent.getName(), "firebaseSessions")) {
            // A failed delete ends the method without attempting creation, since the path is still
            // taken by the file.
            if (!parent.delete()) {
                Checks.warn("Failed to delete conflicting file: " + parent);
                return;
            }
        }
        // Checked again after a possible delete; an existing directory needs no work, and
        // createDirectories builds any missing ancestors too.
        if (!parent.isDirectory()) {
            try {
                Files.createDirectories(parent.toPath());
                return;
            } catch (Exception e3) {
                // Creation failures are only logged, never thrown, so callers notice only when the
                // file itself cannot be written later.
                Checks.logFailure("Failed to create directory: ", e3, parent);
                return;
            }
        }
    }

    /**
     * Draws one cupertino glyph at a fixed size of 24 in the given color. The modifier slot is
     * forced to 6, so only the color's change state is computed here.
     */
    public void drawInfoIcon(Modifier2 modifier, long color, Composer composer, int i) {
        composer.startRestartGroup(-110969081);
        // With caller flags 0 and an unchanged color this is 6 | 128 = 134, and 134 & 0x493 = 130,
        // not 1170, so the body runs. Skipping needs bit 0 clear and bits 1, 4, 7 and 10 set, and
        // bits 4 and 10 can only come from the caller's flags.
        int i2 = i | 6 | (composer.changed(color) ? 256 : 128);
        Modifier2 modifier0;
        if (composer.shouldExecute(i2 & 1, (i2 & 0x493) != 1170)) {
            // When drawn, Arrangement.INSTANCE replaces the passed modifier, and that is what the restart block
            // receives.
            Modifier2 emptyModifier = Arrangement.INSTANCE;
            // 0x36186 marks the glyph, size and modifier slots (0x6, 0x180, 0x6000) as settled, so
            // drawGlyph does not compare them. The resId slot stays 0 and is compared there.
            drawGlyph(63106, com.renvorio.capyplayer.R.font.cupertino_icons, 24.0F, color, emptyModifier, composer, i2 << 3 & 0x1c00 | 0x36186);
            modifier0 = emptyModifier;
        } else {
            // On a skip nothing is redrawn, and the typeface, Paint and callback remembered inside
            // drawGlyph stay as they were.
            composer.skipToGroupEnd();
            modifier0 = modifier;
        }
        // A null result means no scope was kept for this group, so no rerun is registered.
        ComponentBinding scope = composer.endRestartGroup();
        if (scope != null) {
            // The rerun gets the caller's original flags i, not the widened word. ColorIconUpdate
            // tags 0 to 4 each appear exactly once in this class.
            scope.listener = new ColorIconUpdate(this, modifier0, color, i, 3);
        }
    }

    /**
     * Fixed size 24 with the lucide font. Apart from the group key, glyph number and update tag,
     * the flow matches drawInfoIcon, including the forced modifier slot.
     */
    public void drawMenuIcon(Modifier2 modifier, long color, Composer composer, int i) {
        composer.startRestartGroup(138041891);
        int il = i | 6 | (composer.changed(color) ? 256 : 128);
        Modifier2 modifier0;
        if (composer.shouldExecute(il & 1, (il & 0x493) != 1170)) {
            Modifier2 emptyModifier = Arrangement.INSTANCE;
            drawGlyph(57791, com.renvorio.capyplayer.R.font.lucide_icons, 24.0F, color, emptyModifier, composer, il << 3 & 0x1c00 | 0x36186);
            modifier0 = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            modifier0 = modifier;
        }
        ComponentBinding scope = composer.endRestartGroup();
        if (scope != null) {
            scope.listener = new ColorIconUpdate(this, modifier0, color, i, 4);
        }
    }

    /**
     * The size comes from the caller, yet drawGlyph is told its size slot is settled (0x180). A
     * new size therefore reaches the Paint through drawGlyph's changed(textSize) check and a
     * rebuilt size modifier, not through a changed-size bit.
     */
    public void drawSizedIcon(Modifier2 modifier, float size, long color, Composer composer, int i) {
        composer.startRestartGroup(1763998562);
        int il = i | 6 | (composer.changed(color) ? 256 : 128);
        Modifier2 modifier0;
        if (composer.shouldExecute(il & 1, (il & 0x493) != 1170)) {
            Modifier2 emptyModifier = Arrangement.INSTANCE;
            drawGlyph(62524, com.renvorio.capyplayer.R.font.cupertino_icons, size, color, emptyModifier, composer, il << 3 & 0x1c00 | 0x36186);
            modifier0 = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            modifier0 = modifier;
        }
        ComponentBinding scope = composer.endRestartGroup();
        if (scope != null) {
            // SizedIconUpdate tags 0 to 27 are each used by exactly one method in this class.
            scope.listener = new SizedIconUpdate(this, modifier0, size, color, i, 27);
        }
    }

    // Draws one glyph of an icon font, remembering the typeface, the paint and the draw callback.
    public void drawGlyph(int glyphIndex, int resId, float size, long color, Modifier2 modifier, Composer composer, int changedFlags) {
        // Each argument owns a three-bit slot in the flag word: glyph bits 1-3, resId 4-6, size
        // 7-9, color 10-12, modifier 13-15. A slot the caller filled is taken as given. An empty
        // slot is filled by asking the composer, with the higher value when changed (4, 32, 256,
        // 2048, 16384) and the lower when not.
        composer.startRestartGroup(-1498006679);
        int bits;
        // Example: 0x36186 already has glyph bits set (0x6), so glyphIndex is not compared and
        // bits starts as the caller's word.
        if ((changedFlags & 6) == 0) {
            bits = (composer.changed(glyphIndex) ? 4 : 2) | changedFlags;
        } else {
            bits = changedFlags;
        }
        // Every caller in this class leaves this slot empty, so the font resource is compared on
        // each run.
        if ((changedFlags & 0x30) == 0) {
            bits |= composer.changed(resId) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            bits |= composer.changed(size) ? 256 : 128;
        }
        if ((changedFlags & 0xC00) == 0) {
            bits |= composer.changed(color) ? 2048 : 1024;
        }
        if ((changedFlags & 0x6000) == 0) {
            bits |= composer.changed(modifier) ? 16384 : 8192;
        }
        // 0x2493 picks bit 0 and the lowest bit of each of the five slots. The body is skipped
        // only when bit 0 is clear and all five slots are unchanged or settled, as in 2 | 16 | 128
        // | 1024 | 8192 = 9362.
        if (composer.shouldExecute(bits & 1, (bits & 0x2493) != 9362)) {
            // Context and density come from composition locals, so a new Context reloads the font
            // below and a new density yields a new textSize that rebuilds the Paint.
            Context context = (Context) composer.consume(PlatformLocals.context);
            float textSize = ((Scale) composer.consume(PlatformLocals.density)).toPixels(size);
            // Reload when the resId slot reports changed (32) or the Context differs. The
            // non-short-circuit | makes composer.changed(context) run every time, which keeps the
            // composer's comparison slots in the same order between runs.
            boolean fontChanged = (bits & 0x70) == 32 | composer.changed(context);
            // This first rememberedValue read is the typeface, the second the Paint and the third
            // the callback. Reordering these reads would hand each step another step's cached
            // object.
            Object cachedFont = composer.rememberedValue();
            EmptyValue empty = ComposerConstants.EMPTY;
            if (fontChanged || cachedFont == empty) {
                // A restricted context cannot load font resources, so null is remembered as the
                // typeface and passed to the Paint as is.
                if (context.isRestricted()) {
                    cachedFont = null;
                } else {
                    cachedFont = ResourcesCompat.getFont(context, resId, new TypedValue(), 0, null);
                }
                composer.updateRememberedValue(cachedFont);
            }
            Typeface typeface = (Typeface) cachedFont;
            // Rebuild the Paint when the typeface object differs, the color slot reports changed
            // (2048) or the pixel size differs. All three checks run each time, for the same
            // slot-order reason as the font.
            boolean paintChanged = composer.changed(typeface) | (bits & 0x1C00) == 2048 | composer.changed(textSize);
            Object cachedPaint = composer.rememberedValue();
            if (paintChanged || cachedPaint == empty) {
                // Each rebuild makes a new Paint instead of mutating the old one, so a changed
                // color or size yields a new instance and the identity check below replaces the
                // callback.
                Paint paint = new Paint();
                cachedPaint = paint;
                paint.setTypeface(typeface);
                paint.setColor(Colors.toArgb(color));
                paint.setTextSize(textSize);
                paint.setAntiAlias(true);
                // Center alignment makes the x coordinate passed when drawing the text the glyph's
                // horizontal midpoint.
                paint.setTextAlign(Paint.Align.CENTER);
                composer.updateRememberedValue(cachedPaint);
            }
            Paint paint3 = (Paint) cachedPaint;
            // The size modifier is rebuilt on every executed run rather than remembered.
            Modifier2 sizedModifier = SizeUtils.size(modifier, size);
            // changedInstance compares by identity, so any new Paint, or a glyph slot reporting
            // changed (4), replaces the cached callback.
            boolean callbackChanged = composer.changedInstance(paint3) | (bits & 0xE) == 4;
            Object cachedCallback = composer.rememberedValue();
            if (callbackChanged || cachedCallback == empty) {
                cachedCallback = new GlyphDrawCallback(glyphIndex, 2, paint3);
                composer.updateRememberedValue(cachedCallback);
            }
            // The glyph is drawn by the callback attached to an otherwise empty box, whose extent
            // comes from the size modifier.
            ComposeHelpers.emptyBox(CollectionUtil.withCallback(sizedModifier, (ActionFunction2) cachedCallback), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ComponentBinding scope = composer.endRestartGroup();
        if (scope != null) {
            // The rerun keeps the caller's changedFlags, so slots the caller settled stay settled
            // on restart.
            scope.listener = new GlyphUpdate(this, glyphIndex, resId, size, color, modifier, changedFlags);
        }
    }

    /**
     * Lucide glyph at a caller-chosen size; color is the only argument compared before handing off
     * to drawGlyph.
     */
    public void drawLucideIconE(Modifier2 modifier, float size, long color, Composer composer, int i) {
        composer.startRestartGroup(39171989);
        int i7 = i | 6 | (composer.changed(color) ? 256 : 128);
        Modifier2 modifier0;
        if (composer.shouldExecute(i7 & 1, (i7 & 0x493) != 1170)) {
            Modifier2 emptyModifier = Arrangement.INSTANCE;
            drawGlyph(57611, com.renvorio.capyplayer.R.font.lucide_icons, size, color, emptyModifier, composer, i7 << 3 & 0x1c00 | 0x36186);
            modifier0 = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            modifier0 = modifier;
        }
        ComponentBinding scope = composer.endRestartGroup();
        if (scope != null) {
            scope.listener = new SizedIconUpdate(this, modifier0, size, color, i, 8);
        }
    }

    /**
     * Group keys differ between the wrappers, and the composer uses them to tell one call's stored
     * slots from another's, so a copied wrapper needs a key of its own.
     */
    public void drawLucideIconF(Modifier2 modifier, float size, long color, Composer composer, int i) {
        composer.startRestartGroup(402502507);
        int il = i | 6 | (composer.changed(color) ? 256 : 128);
        Modifier2 modifier0;
        if (composer.shouldExecute(il & 1, (il & 0x493) != 1170)) {
            Modifier2 emptyModifier = Arrangement.INSTANCE;
            drawGlyph(57612, com.renvorio.capyplayer.R.font.lucide_icons, size, color, emptyModifier, composer, il << 3 & 0x1c00 | 0x36186);
            modifier0 = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            modifier0 = modifier;
        }
        ComponentBinding scope = composer.endRestartGroup();
        if (scope != null) {
            scope.listener = new SizedIconUpdate(this, modifier0, size, color, i, 11);
        }
    }

    /**
     * The modifier argument never reaches drawGlyph here; only size and color shape what is drawn.
     */
    public void drawCupertinoIconG(Modifier2 modifier, float size, long color, Composer composer, int i) {
        composer.startRestartGroup(322605318);
        int il = i | 6 | (composer.changed(color) ? 256 : 128);
        Modifier2 modifier0;
        if (composer.shouldExecute(il & 1, (il & 0x493) != 1170)) {
            Modifier2 emptyModifier = Arrangement.INSTANCE;
            drawGlyph(62584, com.renvorio.capyplayer.R.font.cupertino_icons, size, color, emptyModifier, composer, il << 3 & 0x1c00 | 0x36186);
            modifier0 = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            modifier0 = modifier;
        }
        ComponentBinding scope = composer.endRestartGroup();
        if (scope != null) {
            scope.listener = new SizedIconUpdate(this, modifier0, size, color, i, 7);
        }
    }

    /**
     * After drawing, the update captures Arrangement.INSTANCE; after a skip, it captures the
     * caller's modifier. Either way, the next executed run draws with Arrangement.INSTANCE again.
     */
    public void drawLucideIconH(Modifier2 modifier, float size, long color, Composer composer, int i) {
        composer.startRestartGroup(1240912645);
        int il = i | 6 | (composer.changed(color) ? 256 : 128);
        Modifier2 modifier0;
        if (composer.shouldExecute(il & 1, (il & 0x493) != 1170)) {
            Modifier2 emptyModifier = Arrangement.INSTANCE;
            drawGlyph(58287, com.renvorio.capyplayer.R.font.lucide_icons, size, color, emptyModifier, composer, il << 3 & 0x1c00 | 0x36186);
            modifier0 = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            modifier0 = modifier;
        }
        ComponentBinding scope = composer.endRestartGroup();
        if (scope != null) {
            scope.listener = new SizedIconUpdate(this, modifier0, size, color, i, 1);
        }
    }

    /**
     * The size feeds both the size modifier and the pixel text size inside drawGlyph, so the glyph
     * scales together with its box.
     */
    public void drawCupertinoIconI(Modifier2 modifier, float size, long color, Composer composer, int i) {
        composer.startRestartGroup(-1139002007);
        int il = i | 6 | (composer.changed(color) ? 256 : 128);
        Modifier2 modifier0;
        if (composer.shouldExecute(il & 1, (il & 0x493) != 1170)) {
            Modifier2 emptyModifier = Arrangement.INSTANCE;
            drawGlyph(62600, com.renvorio.capyplayer.R.font.cupertino_icons, size, color, emptyModifier, composer, il << 3 & 0x1c00 | 0x36186);
            modifier0 = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            modifier0 = modifier;
        }
        ComponentBinding scope = composer.endRestartGroup();
        if (scope != null) {
            scope.listener = new SizedIconUpdate(this, modifier0, size, color, i, 13);
        }
    }

    public void drawLucideIconJ(Modifier2 modifier, float size, long color, Composer composer, int i) {
        composer.startRestartGroup(-2101290619);
        int il = i | 6 | (composer.changed(color) ? 256 : 128);
        Modifier2 modifier0;
        if (composer.shouldExecute(il & 1, (il & 0x493) != 1170)) {
            Modifier2 emptyModifier = Arrangement.INSTANCE;
            drawGlyph(57671, com.renvorio.capyplayer.R.font.lucide_icons, size, color, emptyModifier, composer, il << 3 & 0x1c00 | 0x36186);
            modifier0 = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            modifier0 = modifier;
        }
        ComponentBinding scope = composer.endRestartGroup();
        if (scope != null) {
            scope.listener = new SizedIconUpdate(this, modifier0, size, color, i, 0);
        }
    }

    /**
     * Draws a drawable resource, tinted with color through Image, instead of a font glyph, so no
     * typeface or Paint is remembered.
     */
    public void drawScreenRotateIcon(Modifier2 modifier, float size, long color, Composer composer, int i) {
        composer.startRestartGroup(-1228692391);
        int i15 = i | 6 | (composer.changed(color) ? 256 : 128);
        Modifier2 modifier0;
        // 0x93 covers bit 0 and the lowest bits of three slots (2 | 16 | 128 = 146). With caller
        // flags 0 the word is 134, and 134 & 0x93 = 130, so the body runs unless the caller
        // supplies bit 4.
        if (composer.shouldExecute(i15 & 1, (i15 & 0x93) != 146)) {
            // painterResource is called only in the executing branch, so a skipped run loads no
            // resource.
            Painter painter = ResourceHelpers.painterResource(com.renvorio.capyplayer.R.drawable.ic_screen_rotate, composer);
            Modifier2 emptyModifier = Arrangement.INSTANCE;
            // Image's flags are the constant 0x38 combined with the color slot moved to bits
            // 10-12.
            ImageComposables.Image(painter, null, SizeUtils.size(emptyModifier, size), color, composer, 0x38 | i15 << 3 & 0x1c00);
            modifier0 = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            modifier0 = modifier;
        }
        ComponentBinding scope = composer.endRestartGroup();
        if (scope != null) {
            scope.listener = new SizedIconUpdate(this, modifier0, size, color, i, 14);
        }
    }

    public void drawIconL(Modifier2 modifier, float size, long color, Composer composer, int changed) {
        composer.startRestartGroup(-1890083826);
        int bits = changed | 6 | (composer.changed(color) ? 256 : 128);
        Modifier2 modifier0;
        if (composer.shouldExecute(bits & 1, (bits & 0x493) != 1170)) {
            Modifier2 emptyModifier = Arrangement.INSTANCE;
            // The color slot is shifted by 3 into drawGlyph's bits 10-12, so a changed color
            // reaches drawGlyph as 2048.
            drawGlyph(57718, com.renvorio.capyplayer.R.font.lucide_icons, size, color, emptyModifier, composer, bits << 3 & 0x1c00 | 0x36186);
            modifier0 = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            modifier0 = modifier;
        }
        ComponentBinding scope = composer.endRestartGroup();
        if (scope != null) {
            scope.listener = new SizedIconUpdate(this, modifier0, size, color, changed, 4);
        }
    }

    /**
     * The typeface, Paint and callback are remembered in drawGlyph's group per call site, so two
     * of these icons on screen keep separate caches.
     */
    public void drawIconM(Modifier2 modifier, float size, long color, Composer composer, int changed) {
        composer.startRestartGroup(-1675763088);
        int bits = changed | 6 | (composer.changed(color) ? 256 : 128);
        Modifier2 m;
        if (composer.shouldExecute(bits & 1, (bits & 0x493) != 1170)) {
            Modifier2 emptyModifier = Arrangement.INSTANCE;
            drawGlyph(57720, com.renvorio.capyplayer.R.font.lucide_icons, size, color, emptyModifier, composer, bits << 3 & 0x1c00 | 0x36186);
            m = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            m = modifier;
        }
        ComponentBinding scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.listener = new SizedIconUpdate(this, m, size, color, changed, 24);
        }
    }

    public void drawIconN(Modifier2 modifier, float size, long color, Composer composer, int changed) {
        composer.startRestartGroup(1940753495);
        int changed3 = changed | 6 | (composer.changed(color) ? 256 : 128);
        Modifier2 mod1;
        if (composer.shouldExecute(changed3 & 1, (changed3 & 0x493) != 1170)) {
            Modifier2 emptyModifier = Arrangement.INSTANCE;
            drawGlyph(63592, com.renvorio.capyplayer.R.font.cupertino_icons, size, color, emptyModifier, composer, changed3 << 3 & 0x1c00 | 0x36186);
            mod1 = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            mod1 = modifier;
        }
        ComponentBinding scope = composer.endRestartGroup();
        if (scope != null) {
            scope.listener = new SizedIconUpdate(this, mod1, size, color, changed, 9);
        }
    }

    /**
     * A caller bit 0 makes bits & 0x493 odd, so it can never equal 1170, and the second
     * shouldExecute argument is true.
     */
    public void drawIconO(Modifier2 modifier, float size, long color, Composer composer, int changed) {
        composer.startRestartGroup(1893510389);
        int changed2 = changed | 6 | (composer.changed(color) ? 256 : 128);
        Modifier2 mod0;
        if (composer.shouldExecute(changed2 & 1, (changed2 & 0x493) != 1170)) {
            Modifier2 emptyModifier = Arrangement.INSTANCE;
            drawGlyph(57759, com.renvorio.capyplayer.R.font.lucide_icons, size, color, emptyModifier, composer, changed2 << 3 & 0x1c00 | 0x36186);
            mod0 = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            mod0 = modifier;
        }
        ComponentBinding updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.listener = new SizedIconUpdate(this, mod0, size, color, changed, 5);
        }
    }

    public void drawIconP(Modifier2 modifier, float size, long color, Composer composer, int changed) {
        composer.startRestartGroup(-485117498);
        int changedL = changed | 6 | (composer.changed(color) ? 256 : 128);
        Modifier2 mod1;
        if (composer.shouldExecute(changedL & 1, (changedL & 0x493) != 1170)) {
            Modifier2 emptyModifier = Arrangement.INSTANCE;
            drawGlyph(57771, com.renvorio.capyplayer.R.font.lucide_icons, size, color, emptyModifier, composer, changedL << 3 & 0x1c00 | 0x36186);
            mod1 = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            mod1 = modifier;
        }
        ComponentBinding scope = composer.endRestartGroup();
        if (scope != null) {
            scope.listener = new SizedIconUpdate(this, mod1, size, color, changed, 10);
        }
    }

    public void drawIconQ(Modifier2 modifier, float size, long color, Composer composer, int changed) {
        composer.startRestartGroup(-638925165);
        int changed3 = changed | 6 | (composer.changed(color) ? 256 : 128);
        Modifier2 mod1;
        if (composer.shouldExecute(changed3 & 1, (changed3 & 0x493) != 1170)) {
            Modifier2 emptyModifier = Arrangement.INSTANCE;
            drawGlyph(63637, com.renvorio.capyplayer.R.font.cupertino_icons, size, color, emptyModifier, composer, changed3 << 3 & 0x1c00 | 0x36186);
            mod1 = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            mod1 = modifier;
        }
        ComponentBinding scope = composer.endRestartGroup();
        if (scope != null) {
            scope.listener = new SizedIconUpdate(this, mod1, size, color, changed, 12);
        }
    }

    public void drawIconR(Modifier2 modifier, float size, long color, Composer composer, int changed) {
        composer.startRestartGroup(2082983787);
        int changed3 = changed | 6 | (composer.changed(color) ? 256 : 128);
        Modifier2 mod1;
        if (composer.shouldExecute(changed3 & 1, (changed3 & 0x493) != 1170)) {
            Modifier2 emptyModifier = Arrangement.INSTANCE;
            drawGlyph(63643, com.renvorio.capyplayer.R.font.cupertino_icons, size, color, emptyModifier, composer, changed3 << 3 & 0x1c00 | 0x36186);
            mod1 = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            mod1 = modifier;
        }
        ComponentBinding scope = composer.endRestartGroup();
        if (scope != null) {
            scope.listener = new SizedIconUpdate(this, mod1, size, color, changed, 23);
        }
    }

    /**
     * The only plain sized wrapper that compares its modifier and draws with it.
     */
    public void drawIconS(Modifier2 modifier, float size, long color, Composer composer, int changed) {
        composer.startRestartGroup(-849559388);
        // Here the modifier is compared (4 for changed, 2 for unchanged) and drawn as passed
        // instead of Arrangement.INSTANCE.
        int changed3 = (composer.changed(modifier) ? 4 : 2) | changed | (composer.changed(color) ? 256 : 128);
        if (composer.shouldExecute(changed3 & 1, (changed3 & 0x493) != 1170)) {
            // The shift by 12 moves the modifier slot from bits 1-3 to drawGlyph's bits 13-15, so
            // a changed modifier arrives as 16384 and an unchanged one as 8192. Glyph and size
            // stay settled by 0x186.
            drawGlyph(62318, com.renvorio.capyplayer.R.font.cupertino_icons, size, color, modifier, composer,
                    changed3 << 12 & 0xe000 | (changed3 << 3 & 0x1c00 | 0x186) | 0x30000);
        } else {
            composer.skipToGroupEnd();
        }
        ComponentBinding scope = composer.endRestartGroup();
        if (scope != null) {
            // The rerun captures the caller's modifier in both branches, matching what was drawn.
            scope.listener = new SizedIconUpdate(this, modifier, size, color, changed, 22);
        }
    }

    /**
     * Levels follow android.util.Log: 4 (INFO) and higher always pass, while 3 (DEBUG) and 2
     * (VERBOSE) pass only when the tag is enabled for that level.
     */
    public boolean shouldLog(int level) {
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    public void logDebug(String message) {
        if (shouldLog(3)) {
            // Reaches Log.d only when debug logging is enabled for the tag.
            Log.d("FirebaseCrashlytics", message, null);
        }
    }

    public void logVerbose(String message) {
        if (shouldLog(2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
    }

    public void logWarning(String message, Exception e) {
        // 5 is WARN, which is at least 4, so warnings are written whatever the tag setting.
        if (shouldLog(5)) {
            Log.w("FirebaseCrashlytics", message, e);
        }
    }

    /**
     * Reports every pair as different, whatever the arguments.
     */
    public boolean compareFallback(Object first, Object second) {
        return false;
    }

    /**
     * Ignores the notification; neither argument is read.
     */
    public void onStateChanged(StateSource source, boolean flag) {
    }

    /**
     * Fixed size 24. Only the five ColorIconUpdate methods (drawInfoIcon, drawMenuIcon, drawIconC,
     * drawIconD, drawIconH2) take no size argument.
     */
    public void drawIconC(Modifier2 modifier, long color, Composer composer, int changed) {
        composer.startRestartGroup(1728124964);
        int changed3 = changed | 6 | (composer.changed(color) ? 256 : 128);
        Modifier2 mod1;
        if (composer.shouldExecute(changed3 & 1, (changed3 & 0x493) != 1170)) {
            Modifier2 emptyModifier = Arrangement.INSTANCE;
            drawGlyph(62620, com.renvorio.capyplayer.R.font.cupertino_icons, 24.0F, color, emptyModifier, composer, changed3 << 3 & 0x1c00 | 0x36186);
            mod1 = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            mod1 = modifier;
        }
        ComponentBinding updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.listener = new ColorIconUpdate(this, mod1, color, changed, 1);
        }
    }

    public void drawIconD(Modifier2 modifier, long color, Composer composer, int changed) {
        composer.startRestartGroup(-1937171766);
        int i2 = changed | 6 | (composer.changed(color) ? 256 : 128);
        Modifier2 mod1;
        if (composer.shouldExecute(i2 & 1, (i2 & 0x493) != 1170)) {
            Modifier2 emptyModifier = Arrangement.INSTANCE;
            drawGlyph(62698, com.renvorio.capyplayer.R.font.cupertino_icons, 24.0F, color, emptyModifier, composer, i2 << 3 & 0x1c00 | 0x36186);
            mod1 = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            mod1 = modifier;
        }
        ComponentBinding updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.listener = new ColorIconUpdate(this, mod1, color, changed, 0);
        }
    }

    public void drawIconE(Modifier2 modifier, float size, long color, Composer composer, int changed) {
        composer.startRestartGroup(328599103);
        int bitsShifted = changed | 6 | (composer.changed(color) ? 256 : 128);
        Modifier2 miv;
        if (composer.shouldExecute(bitsShifted & 1, (bitsShifted & 0x493) != 1170)) {
            Modifier2 emptyModifier = Arrangement.INSTANCE;
            drawGlyph(62709, com.renvorio.capyplayer.R.font.cupertino_icons, size, color, emptyModifier, composer, bitsShifted << 3 & 0x1c00 | 0x36186);
            miv = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            miv = modifier;
        }
        ComponentBinding updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.listener = new SizedIconUpdate(this, miv, size, color, changed, 15);
        }
    }

    public void drawIconF(Modifier2 modifier, float size, long color, Composer composer, int changed) {
        composer.startRestartGroup(-1406418487);
        int bitsOr = changed | 6 | (composer.changed(color) ? 256 : 128);
        Modifier2 mod1;
        if (composer.shouldExecute(bitsOr & 1, (bitsOr & 0x493) != 1170)) {
            Modifier2 emptyModifier = Arrangement.INSTANCE;
            drawGlyph(62342, com.renvorio.capyplayer.R.font.cupertino_icons, size, color, emptyModifier, composer, bitsOr << 3 & 0x1c00 | 0x36186);
            mod1 = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            mod1 = modifier;
        }
        ComponentBinding scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.listener = new SizedIconUpdate(this, mod1, size, color, changed, 19);
        }
    }

    // Reads the app bounds through the hidden window configuration, then adds back navigation bar and cutout insets.
    @Override
    public Rect getWindowBoundsWithNav(Activity activity) {
        // Steps run in order: base bounds from the configuration, then the navigation-bar
        // correction, then cutout widening. Each later step compares against the real display size
        // read in between.
        Rect bounds = new Rect();
        Configuration configuration = activity.getResources().getConfiguration();
        DisplayCutout cutouts = null;
        try {
            // windowConfiguration is a hidden Configuration field, so setAccessible is required.
            // Where the field does not exist, NoSuchFieldException leads to the fallback below.
            Field windowConfigurationField = Configuration.class.getDeclaredField("windowConfiguration");
            windowConfigurationField.setAccessible(true);
            Object windowConfiguration = windowConfigurationField.get(configuration);
            // In multi-window mode the window's whole bounds are taken; otherwise getAppBounds,
            // which the later steps widen by the navigation bar and cutout insets.
            if (activity.isInMultiWindowMode()) {
                Object windowBounds = windowConfiguration.getClass().getDeclaredMethod("getBounds").invoke(windowConfiguration);
                bounds.set((Rect) windowBounds);
            } else {
                Object windowBounds = windowConfiguration.getClass().getDeclaredMethod("getAppBounds").invoke(windowConfiguration);
                bounds.set((Rect) windowBounds);
            }
        } catch (Exception e) {
            // Only these four reflection failures fall back to the public Display.getRectSize. Any
            // other exception, such as a NullPointerException from a null configuration object, is
            // rethrown unchecked.
            if (e instanceof NoSuchFieldException
                    || e instanceof NoSuchMethodException
                    || e instanceof IllegalAccessException
                    || e instanceof InvocationTargetException) {
                Log.w(TAG, e);
                activity.getWindowManager().getDefaultDisplay().getRectSize(bounds);
            } else {
                throw sneakyThrow(e);
            }
        }

        Display display = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        // getRealSize includes system bars and cutouts, so it is the full-screen target that the
        // corrections compare against.
        display.getRealSize(point);

        // The navigation-bar correction is skipped in multi-window mode, where the window need not
        // touch any screen edge.
        if (!activity.isInMultiWindowMode()) {
            Resources resources = activity.getResources();
            // The bar height is looked up by name in the framework resources. A missing entry
            // gives id 0 and an inset of 0, so the checks below then compare the bounds against
            // the real size directly.
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            int pxInsetBottom = resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;

            // Portrait example: real size 1080x2400, app bottom 2274 and bar 126 give 2274 + 126 =
            // 2400, so the bottom becomes 2400.
            boolean safeInsetBottom = bounds.bottom + pxInsetBottom == point.y;
            if (safeInsetBottom) {
                bounds.bottom += pxInsetBottom;
            } else {
                // Bar on the right in landscape: right 2274 + 126 = 2400 equals the real width, so
                // the right edge is widened.
                safeInsetBottom = bounds.right + pxInsetBottom == point.x;
                if (safeInsetBottom) {
                    bounds.right += pxInsetBottom;
                } else if (bounds.left == pxInsetBottom) {
                    bounds.left = 0;
                }
            }
        }

        // The cutout pass runs only while a gap to the real size remains after the bar step, and
        // never in multi-window mode.
        if ((bounds.width() < point.x || bounds.height() < point.y) && !activity.isInMultiWindowMode()) {
            try {
                // DisplayInfo and Display.getDisplayInfo are hidden. A fresh DisplayInfo is filled
                // in place by the invoke, and then its displayCutout field is read.
                Constructor<?> constructor = Class.forName("android.view.DisplayInfo").getConstructor();
                constructor.setAccessible(true);
                Object displayInfo = constructor.newInstance();
                Method m = display.getClass().getDeclaredMethod("getDisplayInfo", displayInfo.getClass());
                m.setAccessible(true);
                m.invoke(display, displayInfo);
                Field displayCutoutField = displayInfo.getClass().getDeclaredField("displayCutout");
                displayCutoutField.setAccessible(true);
                Object displayCutout = displayCutoutField.get(displayInfo);
                // instanceof also rejects null, so a display without a cutout leaves cutouts null
                // and the bounds unchanged.
                if (displayCutout instanceof DisplayCutout) {
                    cutouts = (DisplayCutout) displayCutout;
                }
            } catch (Exception reflectionException) {
                // These six reflection failures are logged and skipped, leaving cutouts null; any
                // other exception is rethrown unchecked.
                if (!(reflectionException instanceof ClassNotFoundException
                        || reflectionException instanceof NoSuchMethodException
                        || reflectionException instanceof NoSuchFieldException
                        || reflectionException instanceof IllegalAccessException
                        || reflectionException instanceof InvocationTargetException
                        || reflectionException instanceof InstantiationException)
                ) {
                    throw sneakyThrow(reflectionException);
                } else {
                    Log.w(TAG, reflectionException);
                }
            }

            if (cutouts != null) {
                // Each edge is widened only when its gap equals the cutout's safe inset exactly.
                // Example: top 88 with a safe top inset of 88 moves top to 0, while an inset of 80
                // leaves it at 88.
                if (bounds.left == cutouts.getSafeInsetLeft()) {
                    bounds.left = 0;
                }

                // Right and bottom gaps are measured from the real size, because those edges are
                // stored as absolute coordinates from the origin.
                boolean isRightCutout = (point.x - bounds.right) == cutouts.getSafeInsetRight();
                if (isRightCutout) {
                    bounds.right += cutouts.getSafeInsetRight();
                }

                if (bounds.top == cutouts.getSafeInsetTop()) {
                    bounds.top = 0;
                }

                boolean isBottomCutout = point.y - bounds.bottom == cutouts.getSafeInsetBottom();
                if (isBottomCutout) {
                    bounds.bottom += cutouts.getSafeInsetBottom();
                }
            }
        }
        // The rect can still be smaller than the display when no rule matched, for example when
        // the bottom gap equals the bar height plus a cutout inset.
        return bounds;
    }

    /**
     * Fixed size 24 with a cupertino glyph; it uses the remaining ColorIconUpdate tag, 2.
     */
    public void drawIconH2(Modifier2 modifier, long color, Composer composer, int changed) {
        composer.startRestartGroup(-267459391);
        int i3 = changed | 6 | (composer.changed(color) ? 256 : 128);
        Modifier2 mod1;
        if (composer.shouldExecute(i3 & 1, (i3 & 0x493) != 1170)) {
            Modifier2 emptyModifier = Arrangement.INSTANCE;
            drawGlyph(62843, com.renvorio.capyplayer.R.font.cupertino_icons, 24.0F, color, emptyModifier, composer, i3 << 3 & 0x1c00 | 0x36186);
            mod1 = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            mod1 = modifier;
        }
        ComponentBinding scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.listener = new ColorIconUpdate(this, mod1, color, changed, 2);
        }
    }

    @Override
    public Rect getFullScreenRect(Activity activity) {
        // "window" is the WINDOW_SERVICE name. Unlike getWindowBoundsWithNav, this always spans the whole
        // real display from the origin, with system bars and cutouts included.
        WindowManager manager = (WindowManager) activity.getSystemService("window");
        Display display = manager.getDefaultDisplay();
        Point point = new Point();
        // Nothing is cached; each call reads the current real size, so a rotation shows up on the
        // next call.
        display.getRealSize(point);
        return new Rect(0, 0, point.x, point.y);
    }

    public void drawIconJ2(Modifier2 modifier, float size, long color, Composer composer, int changed) {
        composer.startRestartGroup(-1880024261);
        int bitsWithMask = changed | 6 | (composer.changed(color) ? 256 : 128);
        Modifier2 mod1;
        if (composer.shouldExecute(bitsWithMask & 1, (bitsWithMask & 0x493) != 1170)) {
            Modifier2 emptyModifier = Arrangement.INSTANCE;
            drawGlyph(62870, com.renvorio.capyplayer.R.font.cupertino_icons, size, color, emptyModifier, composer, bitsWithMask << 3 & 0x1c00 | 0x36186);
            mod1 = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            mod1 = modifier;
        }
        ComponentBinding scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.listener = new SizedIconUpdate(this, mod1, size, color, changed, 17);
        }
    }

    @Override
    public Object provideExecutor(ServiceLocator serviceLocator) {
        // Looks up the Executor registered under the ExecutorQualifier annotation; an entry of
        // another type fails at the cast below with ClassCastException.
        Object service = serviceLocator.get(new AnnotatedType(ExecutorQualifier.class, Executor.class));
        Executor exec = (Executor) service;
        // ExecutorsKt.from wraps the executor as a coroutine dispatcher, so coroutines dispatched
        // there run on that executor's threads.
        return ExecutorsKt.from(exec);
    }

    /**
     * The only wrapper that compares size, color and the receiver itself, in slots at bits 4-6,
     * 7-9 and 10-12; each is compared only if the caller left it empty.
     */
    public void drawIconL2(Modifier2 modifier, float size, long color, Composer composer, int changed) {
        composer.startRestartGroup(977175528);
        int bitsWithMask = changed | 6;
        if ((changed & 0x30) == 0) {
            bitsWithMask |= composer.changed(size) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            bitsWithMask |= composer.changed(color) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // Comparing this means a call made through a different DisplayHelper instance counts
            // as changed and forces a redraw.
            bitsWithMask |= composer.changed(this) ? 2048 : 1024;
        }
        Modifier2 mod1;
        // Example: modifier fixed at 6, size same 16, color same 128 and receiver same 1024 give
        // 1174, and 1174 & 0x493 = 1170, so with bit 0 clear the body is skipped.
        if (composer.shouldExecute(bitsWithMask & 1, (bitsWithMask & 0x493) != 1170)) {
            int shifted = bitsWithMask << 3;
            Modifier2 emptyModifier = Arrangement.INSTANCE;
            // Slots move into drawGlyph's layout: <<3 takes size to 7-9 and color to 10-12, <<12
            // takes the fixed modifier slot to 13-15, and <<6 takes the receiver slot to 16-18.
            // The glyph slot is fixed at 6, and resId stays empty.
            drawGlyph(62872, com.renvorio.capyplayer.R.font.cupertino_icons, size, color, emptyModifier, composer,
                    shifted & 0x1c00 | (shifted & 0x380 | 6) | bitsWithMask << 12 & 0xe000 | bitsWithMask << 6 & 0x70000);
            mod1 = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            mod1 = modifier;
        }
        ComponentBinding scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.listener = new FlagIconUpdate(this, mod1, size, color, changed, 0);
        }
    }

    /**
     * Always false, for any source including null, which is never dereferenced.
     */
    public boolean isEmpty(StateSource stateSource) {
        return false;
    }

    /**
     * Lucide glyph at a caller-chosen size, with SizedIconUpdate tag 2.
     */
    public void drawIconM2(Modifier2 modifier, float size, long color, Composer composer, int changed) {
        composer.startRestartGroup(-42960949);
        int bitsWithMask = changed | 6 | (composer.changed(color) ? 256 : 128);
        Modifier2 sharedReceiverRestart;
        if (composer.shouldExecute(bitsWithMask & 1, (bitsWithMask & 0x493) != 1170)) {
            Modifier2 emptyModifier = Arrangement.INSTANCE;
            drawGlyph(58041, com.renvorio.capyplayer.R.font.lucide_icons, size, color, emptyModifier, composer, bitsWithMask << 3 & 0x1c00 | 0x36186);
            sharedReceiverRestart = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            sharedReceiverRestart = modifier;
        }
        ComponentBinding scope = composer.endRestartGroup();
        if (scope != null) {
            scope.listener = new SizedIconUpdate(this, sharedReceiverRestart, size, color, changed, 2);
        }
    }

    public long spanWidth(TextLayout host, int i) {
        // Compose's word boundary function: the word of the laid-out text around offset i, packed as a TextRange.
        MultiParagraph cache = host.paragraphs;
        // No range check happens here; i goes straight to the paragraphs' word-boundary lookup.
        return cache.getWordBoundary(i);
    }

    public void drawIconO2(Modifier2 modifier, float size, long color, Composer composer, int changed) {
        composer.startRestartGroup(282487623);
        int bits = changed | 6 | (composer.changed(color) ? 256 : 128);
        Modifier2 sharedReceiverRestart;
        if (composer.shouldExecute(bits & 1, (bits & 0x493) != 1170)) {
            Modifier2 emptyModifier = Arrangement.INSTANCE;
            drawGlyph(62910, com.renvorio.capyplayer.R.font.cupertino_icons, size, color, emptyModifier, composer, bits << 3 & 0x1c00 | 0x36186);
            sharedReceiverRestart = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            sharedReceiverRestart = modifier;
        }
        ComponentBinding updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.listener = new SizedIconUpdate(this, sharedReceiverRestart, size, color, changed, 20);
        }
    }

    public void drawIconP2(Modifier2 modifier, float size, long color, Composer composer, int changed) {
        composer.startRestartGroup(-530943754);
        int i6 = changed | 6 | (composer.changed(color) ? 256 : 128);
        Modifier2 mod0;
        if (composer.shouldExecute(i6 & 1, (i6 & 0x493) != 1170)) {
            Modifier2 emptyModifier = Arrangement.INSTANCE;
            drawGlyph(62684, com.renvorio.capyplayer.R.font.cupertino_icons, size, color, emptyModifier, composer, i6 << 3 & 0x1c00 | 0x36186);
            mod0 = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            mod0 = modifier;
        }
        ComponentBinding updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.listener = new SizedIconUpdate(this, mod0, size, color, changed, 21);
        }
    }

    /**
     * Uses the lucide font, so drawGlyph's remembered typeface for this call site is loaded from
     * that resource.
     */
    public void drawIconQ2(Modifier2 modifier, float size, long color, Composer composer, int changed) {
        composer.startRestartGroup(-1951896908);
        int i4 = changed | 6 | (composer.changed(color) ? 256 : 128);
        Modifier2 i7;
        if (composer.shouldExecute(i4 & 1, (i4 & 0x493) != 1170)) {
            Modifier2 emptyModifier = Arrangement.INSTANCE;
            drawGlyph(57452, com.renvorio.capyplayer.R.font.lucide_icons, size, color, emptyModifier, composer, i4 << 3 & 0x1c00 | 0x36186);
            i7 = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            i7 = modifier;
        }
        ComponentBinding updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.listener = new SizedIconUpdate(this, i7, size, color, changed, 3);
        }
    }

    // The name the settings rows call drawIconR2 (the right chevron) by.
    public void draw(Modifier2 modifier, float size, long color, Composer composer, int changed, int i2) {
        drawIconR2(modifier, size, color, composer, changed, i2);
    }

    public void drawIconR2(Modifier2 modifier, float size, long color, Composer composer, int changed, int i2) {
        composer.startRestartGroup(1264401503);
        // Bit 0 of i2 set means no modifier was supplied. Arrangement.INSTANCE is then used and the slot is fixed
        // at 6 instead of being compared.
        int i7 = i2 & 1;
        int i6;
        if (i7 != 0) {
            i6 = changed | 6;
        } else {
            i6 = (composer.changed(modifier) ? 4 : 2) | changed;
        }
        // The color is compared only when the caller left bits 7-9 empty; a caller that already
        // knows the color state can set them itself.
        if ((changed & 0x180) == 0) {
            i6 |= composer.changed(color) ? 256 : 128;
        }
        Modifier2 i5;
        if (composer.shouldExecute(i6 & 1, (i6 & 0x493) != 1170)) {
            if (i7 != 0) {
                i5 = Arrangement.INSTANCE;
            } else {
                i5 = modifier;
            }
            // Color moves by <<3 to bits 10-12 and the modifier slot by <<12 to 13-15. A defaulted
            // modifier's 6 becomes 0x6000, so drawGlyph never compares it, and 0x186 settles glyph
            // and size.
            drawGlyph(62419, com.renvorio.capyplayer.R.font.cupertino_icons, size, color, i5, composer,
                    i6 << 3 & 0x1c00 | 0x186 | i6 << 12 & 0xe000 | 0x30000);
        } else {
            composer.skipToGroupEnd();
            // On a skip the rerun captures the caller's modifier even when it was the unused
            // default; since the rerun also keeps i2, the default is resolved to
            // Arrangement.INSTANCE again.
            i5 = modifier;
        }
        ComponentBinding updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.listener = new ComposableUpdateLambda(this, i5, size, color, changed, i2);
        }
    }

    public void drawIconS2(Modifier2 modifier, float size, long color, Composer composer, int changed) {
        composer.startRestartGroup(208280751);
        int i3 = changed | 6 | (composer.changed(color) ? 256 : 128);
        Modifier2 mod1;
        if (composer.shouldExecute(i3 & 1, (i3 & 0x493) != 1170)) {
            Modifier2 emptyModifier = Arrangement.INSTANCE;
            drawGlyph(62945, com.renvorio.capyplayer.R.font.cupertino_icons, size, color, emptyModifier, composer, i3 << 3 & 0x1c00 | 0x36186);
            mod1 = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            mod1 = modifier;
        }
        ComponentBinding updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.listener = new SizedIconUpdate(this, mod1, size, color, changed, 18);
        }
    }

    /**
     * Unlike most wrappers, the color is compared only when the caller left its slot empty, so a
     * color state the caller supplied is used as given.
     */
    public void drawIconT(Modifier2 modifier, float size, long color, Composer composer, int changed) {
        composer.startRestartGroup(1187674048);
        int i2 = changed | 6;
        if ((changed & 0x180) == 0) {
            i2 |= composer.changed(color) ? 256 : 128;
        }
        Modifier2 i4;
        if (composer.shouldExecute(i2 & 1, (i2 & 0x493) != 1170)) {
            Modifier2 emptyModifier = Arrangement.INSTANCE;
            drawGlyph(57778, com.renvorio.capyplayer.R.font.lucide_icons, size, color, emptyModifier, composer, i2 << 3 & 0x1c00 | 0x36186);
            i4 = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            i4 = modifier;
        }
        ComponentBinding updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.listener = new FlagIconUpdate(this, i4, size, color, changed, 1);
        }
    }

    @Override
    public String toString() {
        // Only kinds 2, 17 and 18 have texts of their own; every other kind prints Object's
        // class-name-and-hash form.
        switch (kind) {
            case 2:
                return "NOT CHECKED";
            case 17:
                return "NeverEqualPolicy";
            case 18:
                return "coil.request.NullRequestData";
            default:
                return super.toString();
        }
    }

    /**
     * Draws the danmaku drawable tinted with the given color.
     */
    public void drawIconU(
            Modifier2 modifier,
            float size,
            long color,
            Composer composer,
            int changed
    ) {
        composer.startRestartGroup(132455629);
        int bits = changed | 6 | (composer.changed(color) ? 256 : 128);
        Modifier2 mod3;
        // Shares drawScreenRotateIcon's three-slot skip test; a different drawable resource is
        // tinted instead.
        if (composer.shouldExecute(bits & 1, (bits & 0x93) != 146)) {
            Painter p = ResourceHelpers.painterResource(com.renvorio.capyplayer.R.drawable.ic_danmaku, composer);
            Modifier2 emptyModifier = Arrangement.INSTANCE;
            ImageComposables.Image(p, null, SizeUtils.size(emptyModifier, size), color, composer, 0x38 | bits << 3 & 0x1c00);
            mod3 = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            mod3 = modifier;
        }
        ComponentBinding scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.listener = new SizedIconUpdate(this, mod3, size, color, changed, 26);
        }
    }

    /**
     * Cupertino glyph at a caller-chosen size, with SizedIconUpdate tag 16.
     */
    public void drawIconV(Modifier2 modifier, float size, long color, Composer composer, int changed) {
        composer.startRestartGroup(-2048122216);
        int i3 = changed | 6 | (composer.changed(color) ? 256 : 128);
        Modifier2 i4;
        if (composer.shouldExecute(i3 & 1, (i3 & 0x493) != 1170)) {
            Modifier2 emptyModifier = Arrangement.INSTANCE;
            drawGlyph(63056, com.renvorio.capyplayer.R.font.cupertino_icons, size, color, emptyModifier, composer, i3 << 3 & 0x1c00 | 0x36186);
            i4 = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            i4 = modifier;
        }
        ComponentBinding updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.listener = new SizedIconUpdate(this, i4, size, color, changed, 16);
        }
    }

    @Override
    public Object evaluate(AnimationFrame jsonReader, float f) {
        // A peek() result of 1 marks a point wrapped in an array; any other token means x and y
        // are read bare from the current position.
        boolean z = jsonReader.peek() == 1;
        if (z) {
            jsonReader.beginArray();
        }

        float x = (float) jsonReader.nextDouble();
        float y = (float) jsonReader.nextDouble();
        // Extra values after x and y, such as a third coordinate, are skipped so that endArray
        // finds the array's end. Without a wrapping array, the loop skips whatever follows in the
        // enclosing container.
        while (jsonReader.hasNext()) {
            jsonReader.skipValue();
        }
        if (z) {
            jsonReader.endArray();
        }
        // Values are percentages of f: [50, 20] with f = 2 gives (1.0, 0.4).
        return new FloatOffset(x / 100.0f * f, y / 100.0f * f);
    }

    /**
     * Lucide glyph at a caller-chosen size, with SizedIconUpdate tag 25.
     */
    public void drawIconY(Modifier2 modifier, float size, long color, Composer composer, int changed) {
        composer.startRestartGroup(1660582867);
        int bits = changed | 6 | (composer.changed(color) ? 256 : 128);
        Modifier2 mod3;
        if (composer.shouldExecute(bits & 1, (bits & 0x493) != 1170)) {
            Modifier2 emptyModifier = Arrangement.INSTANCE;
            drawGlyph(57533, com.renvorio.capyplayer.R.font.lucide_icons, size, color, emptyModifier, composer, bits << 3 & 0x1c00 | 0x36186);
            mod3 = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            mod3 = modifier;
        }
        ComponentBinding scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.listener = new SizedIconUpdate(this, mod3, size, color, changed, 25);
        }
    }

    /**
     * Cupertino glyph at a caller-chosen size, with SizedIconUpdate tag 6.
     */
    public void drawIconZ(Modifier2 modifier, float size, long color, Composer composer, int changed) {
        composer.startRestartGroup(-218253686);
        int changed3 = changed | 6 | (composer.changed(color) ? 256 : 128);
        Modifier2 mod1;
        if (composer.shouldExecute(changed3 & 1, (changed3 & 0x493) != 1170)) {
            Modifier2 emptyModifier = Arrangement.INSTANCE;
            drawGlyph(63103, com.renvorio.capyplayer.R.font.cupertino_icons, size, color, emptyModifier, composer, changed3 << 3 & 0x1c00 | 0x36186);
            mod1 = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            mod1 = modifier;
        }
        ComponentBinding endRestart = composer.endRestartGroup();
        if (endRestart != null) {
            endRestart.listener = new SizedIconUpdate(this, mod1, size, color, changed, 6);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original checked exception is thrown
        // unchanged and never wrapped. The RuntimeException return type lets callers write throw
        // sneakyThrow(e), which the compiler treats as ending the branch, though the method never
        // returns.
        throw (T) thrown;
    }

    // Compose's background(color, shape) modifier.
    public static Modifier2 background(Modifier2 modifier, long color, ShapeSpec shape) {
        // then appends this element after the modifiers already in the chain, so the chain's order
        // decides which area the background covers.
        return modifier.then(new ModifierSpec("background", color, shape));
    }

    // The layout node setters under the names the episode list gives them.
    public static final NodeSetter measurePolicySetter = NodeSetters.SET_MEASURE_POLICY;
    /**
     * localMapSetter, variant10 and SET_RECOMPOSE_INFO all hold NodeSetters.SET_LOCALS; likewise
     * measurePolicySetter, variant11 and SET_LAYOUT_POLICY all hold SET_MEASURE_POLICY.
     */
    public static final NodeSetter localMapSetter = NodeSetters.SET_LOCALS;
    public static final NodeSetter keyHashSetter = NodeSetters.SET_KEY_HASH;
    /**
     * modifierSetter, variant9 and SET_MODIFIER are one object, and keyHashSetter, variant12 and
     * SET_KEY_HASH likewise.
     */
    public static final NodeSetter modifierSetter = NodeSetters.SET_MODIFIER;
}
