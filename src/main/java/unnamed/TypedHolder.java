/*
 * One class fills many unrelated roles, picked by the final kind field, with primary and secondary
 * holding that role's objects. Each constructor sets kind and the pair. Most methods cast the pair
 * to the types of their role without checking kind, so they work only on a holder built for that
 * role; onMethodCall and toString branch on kind instead. Roles include emoji handling for an
 * EditText (kind 3), keyboard-state and share channel handlers (19 and 22), AES-CMAC (28), lazily
 * fetched system services, and a depth-sorted node queue drained by processPending and drainNodes
 * (26).
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.Surface;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.TypefaceEmojiRasterizer;
import androidx.emoji2.text.TypefaceEmojiSpan;
import androidx.emoji2.viewsintegration.EmojiEditTextHelper;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.extractor.Extractor;

import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.prf.Prf;
import com.renvorio.capyplayer.R;

import dev.fluttercommunity.plus.share.SharePlusPendingIntent;

import io.flutter.view.FlutterCallbackInformation;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TypedHolder implements sl0, o70, qn1, Flow, wm1,
        af4, MethodCallHandler, MessageHandler, Prf {
    public static TypedHolder instance;

    /**
     * Final, so a holder keeps one role for its lifetime; constructors without a kind argument fix
     * it themselves, e.g. 3, 19 or 28.
     */
    public final int kind;
    /**
     * Role-specific; its type depends on kind, and some roles fill it lazily.
     */
    public Object primary;
    /**
     * Second role-specific slot; the system-service getters cache their result here.
     */
    public Object secondary;

    /**
     * Builds default contents for a bare kind: kinds 7, 13, 18, 23, 25 and 26 get their own pair,
     * and every other value gets a ReentrantLock and a LinkedHashMap.
     */
    public TypedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                this.primary = new HashMap<>();
                this.secondary = new ArrayList<>();
                return;
            case 13:
                this.primary = new HashMap<>();
                this.secondary = bm0.b;
                return;
            case 18:
                {
                    ImageReader reader = ue2.b();
                    this.primary = reader;
                    or2 listener = new or2();
                    String tag = so6.a;
                    Looper looper = Looper.myLooper();
                    // Image-available callbacks run on the calling thread's looper, or on the main
                    // looper when that thread has none.
                    Looper handlerLooper = looper == null ? Looper.getMainLooper() : looper;
                    reader.setOnImageAvailableListener(listener, new Handler(handlerLooper, null));
                    // The reader's surface is kept so getSurface and release can reach it.
                    this.secondary = reader.getSurface();
                    return;
                }
            case 23:
                this.primary = new LongSparseArray<>();
                this.secondary = new PriorityQueue<>();
                return;
            case 25:
                this.primary = new nz3();
                this.secondary = new nz3();
                return;
            case 26:
                this.primary = new EventBuffer(new ComposerEvents[16]);
                // secondary stays null here; processPending allocates its scratch array on first
                // use.
                return;
            default:
                this.primary = new ReentrantLock();
                this.secondary = new LinkedHashMap<>();
                return;
        }
    }

    @Override
    public Surface getSurface() { return (Surface)secondary;}

    /**
     * The surface is released before the reader that produced it is closed.
     */
    @Override
    public void release() {
        ((Surface) secondary).release();
        ((ImageReader) primary).close();
    }

    @Override
    public v46 apply() {
        return ((l53) this.primary).e(this.secondary);
    }

    /**
     * Kind 7 layout: value.getClass() throws NullPointerException on a null value before anything
     * changes. After the key is put in the map, its first occurrence is removed from the secondary
     * list.
     */
    public void putEntry(Object value, String key) {
        HashMap map = (HashMap) this.primary;
        value.getClass();
        map.put(key, value);
        ((ArrayList)this.secondary).remove(key);
    }

    @Override
    public void b(ub4 listener) {
        // Rejects a null listener with NullPointerException before delegating.
        listener.getClass();
        ((of2) this.primary).b(listener);
    }

    @Override
    public void a() {
        ((of2) this.primary).a();
    }

    @Override
    public void f() {
        ((of2) this.primary).f();
    }

    @Override
    public void i(long value, int i) {
        of2 manager = (of2)this.primary;
        manager.a0 = value;
    }

    @Override
    public boolean m(CharSequence text, int start, int end, TypefaceEmojiRasterizer sl) {
        // A rasterizer that prefers system rendering gets no span, and the text still counts as handled.
        if (sl.isPreferredSystemRender()) {
            return true;
        } else {
            if ((Spannable)this.primary == null) {
                // The Spannable is made once, on the first span. A Spannable input receives the
                // spans itself; other text is first copied into a SpannableString.
                this.primary = text instanceof Spannable
                        ? (Spannable)text : (Spannable)(new SpannableString(text));
            }

            ((EmojiCompat.SpanFactory) this.secondary).getClass();
            TypefaceEmojiSpan span = new TypefaceEmojiSpan(sl);
            ((Spannable)this.primary).setSpan(span, start, end, 33);
            return true;
        }
    }

    @Override
    public boolean o() {
        return true;
    }

    @Override
    public boolean c(fp0 fp0) {
        return true;
    }

    @Override
    public boolean d() {
        return false;
    }

    @Override
    public Object h() {
        // Returns whatever m stored in primary; if m added no span, primary still holds what the
        // constructor stored.
        return (Spannable)this.primary;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // A fresh flag per collect call, so each collection of this flow starts from its own state
        // instead of sharing one.
        Ref.BooleanRef state = new Ref.BooleanRef();
        Function2 transform = (Function2)this.secondary;
        Object outcome = ((Flow)this.primary)
                .collect(new DropWhileCollector((Ref.BooleanRef)state, collector, (Function2)transform, 1), continuation);
        // The suspend marker must be returned unchanged so the caller suspends. Any finished
        // result is replaced with Unit.INSTANCE.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
    }

    @Override
    public void l(final ev1 effect, final yk6 condition) {
        // Rejects a null effect before wrapping it with this holder and passing it on.
        effect.getClass();
        ((of2) this.primary).l(new ne1(effect, this, 2), condition);
    }

    public void setEnabled(boolean enabled) {
        ((EmojiEditTextHelper) secondary).setEnabled(enabled);
    }

    @Override
    public void e() {
    }

    @Override
    public void cancel() {
    }

    /**
     * Checks a new config against every null-key entry of primary before adopting it. For each
     * listed key set, the new and current configs are cut down with filterKeys and compared with
     * equals. A mismatch throws NullPointerException via throw null, leaving secondary unchanged.
     * A non-null key calls Checks.unreachable and returns, also without storing config. The map is
     * copied first, so the loop never iterates primary itself.
     */
    public void applyConfig(bm0 config) {
        for (final Iterator it = new HashMap<>(
                (HashMap) this.primary).entrySet().iterator();
             it.hasNext();) {
            final Map.Entry next = (Map.Entry) it.next();
            if (next.getKey() == null) {
                final List value = (List) next.getValue();
                if (!filterKeys(config, value).equals(filterKeys((bm0
                        ) this.secondary, value))) {
                    throw null;
                }
            } else {
                Checks.unreachable();
                return;
            }
        }
        this.secondary = config;
    }

    /**
     * Returns a new bm0 over a copy of config.a that keeps only keys named in value. The source
     * key set is iterated while removals hit the copy, so the source is never modified. Example:
     * {x=1, y=2} with value [y, z] gives {y=2}; z is not added, and duplicate names in value make
     * no difference.
     */
    public static bm0 filterKeys(bm0 config, List value) {
        Map source = config.a;
        HashMap filtered = new HashMap(source);
        HashSet allowed = new HashSet(value);
        for (String key : (Set<String>) source
                .keySet()) {
            if (!allowed.contains(key)) {
                filtered.remove(key);
            }
        }
        return new bm0(filtered);
    }

    // visits the 0x100-flagged nodes of this node's chain, then recurses into its children
    public static void drainNodes(ComposerEvents node) {
        // Nodes with no position observers are skipped together with their whole subtree.
        if (node.globallyPositionedObservers > 0) {
            // A node's own chain is visited only when it is idle, has no pending layout or
            // measure, is active and placed; its children are still recursed into otherwise.
            if (node.layoutDelegate.layoutState == ComposerEvents.LayoutState.IDLE && !node.layoutPending && !node.measurePending
                    && !node.isDeactivated && node.isPlaced) {
                ModifierNode modifierNode = (ModifierNode) node.nodes.head;
                // Bit 256 in the head's aggregate kinds says whether any node in the chain can
                // match; if it is clear, the chain walk is skipped.
                if ((modifierNode.aggregateChildKindSet & 256) != 0) {
                    for (; modifierNode != null; modifierNode = modifierNode.child) {
                        if ((modifierNode.kindSet & 256) != 0) {
                            ModifierNode modifierNode2 = modifierNode;
                            // Created only when a delegating node has two or more matching
                            // delegates.
                            EventBuffer stack = null;
                            while (modifierNode2 != null) {
                                if (modifierNode2 instanceof PositionAwareNode) {
                                    PositionAwareNode target = (PositionAwareNode) modifierNode2;
                                    target.onGloballyPositioned(AppUtils.findCoordinator(target, 256));
                                } else if (((modifierNode2.kindSet & 256) != 0) && (modifierNode2 instanceof DelegatingModifierNode)) {
                                    ModifierNode modifierNode3 = ((DelegatingModifierNode) modifierNode2).delegate;
                                    int count = 0;
                                    for (; modifierNode3 != null; modifierNode3 = modifierNode3.child) {
                                        if ((modifierNode3.kindSet & 256) != 0) {
                                            // The first match becomes the next node directly. From
                                            // the second match on, that first match is moved onto
                                            // the stack once and every further match is pushed.
                                            // Example: delegates D1 (bit set), D2 (clear) and D3
                                            // (set) leave D1 and D3 on the stack and modifierNode2
                                            // null.
                                            if (++count == 1) {
                                                modifierNode2 = modifierNode3;
                                            } else {
                                                if (stack == null) {
                                                    stack = new EventBuffer(new ModifierNode[16]);
                                                }
                                                if (modifierNode2 != null) {
                                                    stack.add(modifierNode2);
                                                    modifierNode2 = null;
                                                }
                                                stack.add(modifierNode3);
                                            }
                                        }
                                    }
                                    if (count == 1) {
                                        // Exactly one match is followed without touching the
                                        // stack; zero or several matches fall through, and the
                                        // next node is taken from the stack.
                                        continue;
                                    }
                                }
                                modifierNode2 = AppUtils.popLastNode(stack);
                            }
                        }
                        // Once the aggregate kinds no longer have bit 256, the rest of the chain is skipped.
                        if ((modifierNode.aggregateChildKindSet & 256) == 0) {
                            break;
                        }
                    }
                }
            }
            // needsOnPositionedDispatch is cleared even when the chain walk above was skipped.
            node.needsOnPositionedDispatch = false;
            // children.size is read once before recursing, and each child is drained depth first.
            EventBuffer children = node.children;
            Object[] objArr = children.content;
            int size = children.size;
            for (int i = 0; i < size; i++) {
                drainNodes((ComposerEvents) objArr[i]);
            }
        }
    }

    /**
     * Arguments come as secondary, primary, kind, the reverse of the constructor below, which
     * takes kind first.
     */
    public TypedHolder(
            final Object secondary, Object primary, final int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public TypedHolder(int kind, Object primary, Object secondary, boolean flag) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * secondary stays null until a lazy getter fills it.
     */
    public TypedHolder(Context context, int kind) {
        this.kind = kind;
        this.primary = context;
    }

    /**
     * Kind 11: secondary caches the first service fetched, so one holder should serve only
     * getClipboardManager or only getAutofillManager. Once one getter has cached its service, the
     * other getter's cast fails.
     */
    public TypedHolder(Context context) {
        this.kind = 11;
        this.primary = context;
        this.secondary = null;
    }

    public void notifyVisibilityChanged(View view, int virtualId, boolean isVisible) {
        // Autofill visibility notices need API 27; on older versions the call does nothing.
        if (Build.VERSION.SDK_INT >= 27) {
            this.getAutofillManager().notifyViewVisibilityChanged(view, virtualId, isVisible);
        }
    }

    public ClipboardManager getClipboardManager() {
        ClipboardManager manager = (ClipboardManager) this.secondary;
        if (manager == null) {
            Object service = ((Context) this.primary).getSystemService("clipboard");
            // A missing clipboard service throws NullPointerException here, so null is never
            // cached.
            service.getClass();
            manager = (ClipboardManager) service;
            this.secondary = manager;
        }

        return manager;
    }

    public Extractor createExtractor(Object... args) {
        Constructor constructor = null;
        // The AtomicBoolean is both lock and flag. Once a lookup hits ClassNotFoundException the
        // flag is set, and every later call skips the lookup and returns null. Other lookup
        // failures are rethrown wrapped in RuntimeException.
        synchronized(((AtomicBoolean) secondary)) {
            if(!((AtomicBoolean) secondary).get()) {
                try {
                    constructor = ((t61) primary).getConstructor();
                } catch (ClassNotFoundException e) {
                    ((AtomicBoolean) this.secondary).set(true);
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", (Throwable) e);
                }
            }
        }

        // While the flag is false, the constructor is looked up again on each call. The extractor
        // itself is built outside the lock.
        if (constructor == null) {
            return null;
        } else {
            Extractor extractor;
            try {
                extractor = (Extractor) constructor.newInstance(args);
            } catch (Exception e) {
                Log.e("DefaultExtractorsFactory", "Unexpected error creating extractor", (Throwable) e);
                extractor = null;
            }

            return extractor;
        }
    }

    public void scheduleRetry(Throwable e) {
        final jo7 worker = (jo7) this.secondary;
        worker.v();
        final MeasurementServices service = worker.M;
        worker.U = false;
        ((jo7) this.secondary).T().add((sr7) this.primary);
        // The limit read here bounds V, which the log text below calls the delay in seconds.
        final int intValue = (Integer) gg7.v0.a(null);
        // Past the limit, V resets to 1 and the failure is only logged, with no new attempt
        // scheduled.
        if (worker.V > intValue) {
            worker.V = 1;
            final MeasurementServices.Logger q = service.logger;
            MeasurementServices.checkInitialized(q);
            q.errorLog.log("registerTriggerAsync failed. May try later. App ID, throwable", service.appId, e.toString());
            return;
        }
        final MeasurementServices.Logger q2 = service.logger;
        MeasurementServices.checkInitialized(q2);
        q2.errorLog.log("registerTriggerAsync failed. App ID, delay in seconds, throwable", service.appId,
                String.valueOf(worker.V), e.toString());
        final int v = worker.V;

        km7 registerTriggersTask;
        if ((registerTriggersTask = worker.W) == null) {
            // The task is created on first use and stored in worker.W so later retries reuse it.
            registerTriggersTask = new km7(worker, service, 1, false);
            worker.W = registerTriggersTask;
        }
        // Example: V=4 passes 4000 to b, then V doubles to 8. If the limit were 8, the next
        // failure would pass 8000 and set V to 16, and the one after would reset V to 1 and
        // schedule nothing.
        registerTriggersTask.b(v * 1000L);
        worker.V += worker.V;
    }

    public EditorInputConnection createInputConnection(InputConnection connection, EditorInfo info) {
        InputConnection wrapped = null;
        // A null connection gives null, and an EditorInputConnection is returned as it is, so no
        // connection is wrapped twice. Any other connection is wrapped around the primary
        // EditText.
        if (connection != null) {
            if (!(connection instanceof EditorInputConnection)) connection = new EditorInputConnection
                    (info, connection, (EditText) this.primary);
            wrapped = connection;
        }
        return (EditorInputConnection) wrapped;
    }

    @Override
    public void onMethodCall(MethodCall call, StatusListener result) {
        switch (this.kind) {
            case 19:
                {
                    KeyboardChannel wrapper = (KeyboardChannel) this.secondary;
                    // Without a keyboard manager the cached map is returned, which starts as the empty HashMap
                    // from the constructor.
                    if (wrapper.keyboardMethodHandler == null) {
                        Map map = (Map) this.primary;
                        result.onResult(map);
                    } else {
                        String method = call.method;
                        method.getClass();
                        if (!method.equals("getKeyboardState")) {
                            result.onComplete();
                        } else {
                            try {
                                // A successful read replaces the cached map, so later calls
                                // without a handler return the last state read.
                                this.primary = wrapper.keyboardMethodHandler.getKeyboardState();
                            } catch (IllegalStateException e) {
                                String message = e.getMessage();
                                result.onError("error", message, null);
                                return;
                            }
                            Map map = (Map) this.primary;
                            result.onResult(map);
                        }
                    }
                    return;
                }
            default:
                {
                    call.getClass();
                    Object arguments = call.args;
                    // Kind 22 share handler: arguments must be a Map, or Checks.illegalArgument is
                    // called.
                    if (arguments instanceof Map) {
                        ShareSuccessManager state = (ShareSuccessManager) this.secondary;
                        state.getClass();

                        AtomicBoolean share = state.isCalledBack;
                        // When isCalledBack was true it is just reset. Otherwise an earlier
                        // pending result, if any, is first answered with the unavailable string.
                        // In both cases the new result becomes pending and
                        // SharePlusPendingIntent.result is cleared.
                        if (share.compareAndSet(true, false)) {
                            SharePlusPendingIntent.result = "";
                            share.set(false);
                            state.pendingResult = result;
                        } else {
                            StatusListener pending = state.pendingResult;
                            if (pending != null) {
                                pending.onResult("dev.fluttercommunity.plus/share/unavailable");
                            }

                            SharePlusPendingIntent.result = "";
                            share.set(false);
                            state.pendingResult = result;
                        }
                        if (ex2.f(call.method, "share")) {
                            yw1 plugin = (yw1) this.primary;
                            Map params = (Map) arguments;
                            u callback = new u(this, result, 23);
                            // The share runs as a coroutine in the plugin's scope, and result is
                            // handed on inside the u callback instead of being answered here.
                            BaseProcessor.launch((CoroutineScope) plugin.scope, null, null,
                                    new PlaybackSuspendTask(plugin, callback, params, null, 14), 3);
                        } else {
                            result.onComplete();
                        }
                    } else {
                        Checks.illegalArgument("Map arguments expected");
                    }
                    return;
                }
        }
    }

    @Override
    public void onMessage(ByteBuffer message, ByteReplyHandler callback) {
        BasicChannel codec = (BasicChannel) this.secondary;
        try {
            // Decoding and handling share one try, so a RuntimeException from either is logged
            // under the channel name and answered with a null reply; the sender still receives a
            // response.
            BasicChannel.Handler handler = (BasicChannel.Handler)this.primary;
            handler.onMessage(((ReplyDecoder)codec.codec).decodeMessage(message), reply -> callback.reply(((ReplyDecoder) codec.codec).encodeMessage(reply)));
            return;
        } catch (RuntimeException e) {
            Log.e("BasicMessageChannel#".concat((String) codec.name),
                    "Failed to handle message", e);
            callback.reply(null);
        }
    }

    public KeyListener wrapKeyListener(
            KeyListener keyListener) {
        // NumberKeyListener and the emoji helper's own listener are returned as they are, and null
        // stays null. Every other listener is wrapped by the emoji helper.
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        } else if (keyListener == null) {
            return null;
        } else {
            return keyListener instanceof NumberKeyListener
                    ? keyListener : ((EmojiEditTextHelper) this.secondary).getKeyListener(keyListener);
        }
    }

    public void postToHandler(DecoderCounters task) {
        // takes the task's monitor before posting
        synchronized (task) {
        }

        Handler handler = (Handler)this.primary;
        // primary is null when the constructor got no callback, and then nothing is posted.
        if (handler != null) {
            // On the handler's thread the counters are brought up to date before the listener
            // hears that audio was disabled.
            handler.post(() -> {
                task.ensureUpdated();
                ((AudioRendererEventListener) this.secondary).onAudioDisabled(task);
            });
        }
    }

    public AutofillManager getAutofillManager() {
        AutofillManager manager = (AutofillManager) this.secondary;
        if (manager == null) {
            AutofillManager service = ((Context) this.primary).getSystemService(AutofillManager.class);
            // A missing service is logged and null is returned without caching, so the next call
            // asks the context again.
            if (service != null) {
                this.secondary = service;
                return service;
            }
            Log.w("AutofillManager", "Could not locate AutofillManager from context");
            return null;
        }
        return manager;
    }

    public void readStyleAttributes(AttributeSet set, int defStyleAttr) {
        boolean z;
        // Reads the AppCompatTextView attributes through the EditText's own context with no
        // default style resource; the result reaches the emoji helper through setEnabled.
        TypedArray array =
                ((EditText) this.primary).getContext().obtainStyledAttributes(set, R.styleable.AppCompatTextView, defStyleAttr, 0);
        try {
            // emojiCompatEnabled defaults to true. The array is recycled before its value is used.
            if (array.hasValue(R.styleable.AppCompatTextView_emojiCompatEnabled)) {
                z = array.getBoolean(R.styleable.AppCompatTextView_emojiCompatEnabled, true);
            } else {
                z = true;
            }
        } finally {
            array.recycle();
        }

        this.setEnabled(z);
    }

    public void createMarkerFile() {
        String name = (String) this.primary;
        try {
            File marker = new File((File) ((yw1) this.secondary)
                    .filesDir, name);
            // createNewFile does nothing when the file already exists, so an existing marker is
            // kept; only an IOException is logged.
            marker.createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: ".concat(name), (Throwable)e);
        }
    }

    public void processPending() {
        EventBuffer pending = (EventBuffer) this.primary;
        DepthComparator comparator = DepthComparator.INSTANCE;
        Object[] objArr = pending.content;
        int count = pending.size;
        // Only the first size entries are sorted, by depth, with DepthComparator.
        Arrays.sort(objArr, 0, count, comparator);
        int size = pending.size;
        ComposerEvents[] nodes = (ComposerEvents[]) this.secondary;
        // The scratch array is reused when it is large enough and reallocated otherwise. Size 5
        // with no array gives 16 slots; size 20 with 16 slots gives 20.
        if (nodes == null || nodes.length < size) {
            nodes = new ComposerEvents[Math.max(16, size)];
        }
        // secondary is null while nodes are dispatched, so a nested call during dispatch allocates
        // its own array instead of overwriting this one; the array is stored back at the end.
        this.secondary = null;
        int i = 0;
        while (i < size) {
            ((Object[]) nodes)[i] = pending.content[i];
            i++;
        }
        // Clearing before dispatch lets nodes queued during the loop wait in pending for the next
        // call.
        pending.clear();
        // Nodes run from the last sorted index to the first; sorted a, b, c run as c, b, a. A node
        // already drained inside an earlier node's subtree has its flag cleared and is skipped.
        for (int i2 = size - 1; -1 < i2; i2--) {
            ComposerEvents node = nodes[i2];
            node.getClass();
            if (node.needsOnPositionedDispatch) {
                drainNodes(node);
            }
            // Slots are nulled so the kept array holds no nodes between calls.
            nodes[i2] = null;
        }
        this.secondary = nodes;
    }

    @Override
    public String toString() {
        String text;
        switch(this.kind) {
            case 2:
                text = "AnimationResult(endReason=" +
                        (tl)this.secondary + ", endState=" + (zl)this.primary + ')';
                break;
            case 9:
                StringBuilder sb = new StringBuilder("DartCallback( bundle path: ")
                        .append((String)this.primary).append(", library path: ");
                FlutterCallbackInformation information = (FlutterCallbackInformation)this.secondary;
                text = sb.append(information.callbackLibraryPath).append(", function: ")
                        .append(information.callbackName).append(" )").toString();
                break;
            case 21:
                {
                    StringBuilder builder = new StringBuilder(128).append("LoaderManager{")
                            .append(Integer.toHexString(System.identityHashCode(this))).append(" in ");
                    LifecycleOwner owner = (LifecycleOwner) this.primary;
                    String simpleName = owner.getClass().getSimpleName();
                    // Example: an owner class a.b.Outer$1 has an empty simple name, so the text
                    // after the last dot, Outer$1, is used.
                    if (simpleName.length() <= 0) {
                        simpleName = owner.getClass().getName();
                        int lastIndexOf = simpleName.lastIndexOf('.');
                        if (lastIndexOf > 0) {
                            simpleName = simpleName.substring(lastIndexOf + 1);
                        }
                    }
                    return builder.append(simpleName).append('{')
                            .append(Integer.toHexString(System.identityHashCode(owner))).append("}}").toString();
                }
            default:
                // Kinds other than 2, 9 and 21 use Object's default text.
                return super.toString();
        }
        return text;
    }

    public TypedHolder(yw1 plugin, ShareSuccessManager shareState) {
        super();

        this.kind = 22;
        // Kind 22: a null share state fails before anything is stored.
        shareState.getClass();
        this.primary = plugin;
        this.secondary = shareState;
    }

    public TypedHolder(KeyboardChannel wrapper) {
        this.kind = 19;
        this.secondary = wrapper;
        // Kind 19 starts with an empty cached map, which onMethodCall returns until a keyboard
        // state is read.
        this.primary = new HashMap();
    }

    public TypedHolder(List activeSet, Object wrapper) {
        this.kind = 29;
        // Kind 29: both arguments are null-checked before they are stored.
        activeSet.getClass();
        wrapper.getClass();
        this.primary = activeSet;
        this.secondary = wrapper;
    }

    public TypedHolder(byte key[], Provider provider) {
        this.kind = 28;
        // Construction fails in FIPS mode when the BoringCrypto module is not available.
        if (!TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO.isCompatible()) {
            Checks.illegalState("Cannot use AES-CMAC in FIPS-mode, as BoringCrypto module is not available");
            throw null;
        }

        // Kind 28: the raw key bytes become an AES key spec, and the provider is kept for each
        // compute call.
        this.primary = new SecretKeySpec(key, "AES");
        this.secondary = provider;
    }

    @Override
    public byte[] compute(final byte[] src, final int outputLength) {
        try {
            // AES-CMAC tags are 16 bytes, so longer outputs are refused. Shorter ones are
            // truncated; 10 keeps the first 10 bytes.
            if (outputLength > 16) {
                throw new InvalidAlgorithmParameterException("outputLength must not be larger than 16");
            }
            // A new Mac is obtained and keyed on every call, so calls share no Mac state.
            Mac mac = Mac.getInstance("AESCMAC", (Provider) secondary);
            mac.init((SecretKeySpec) primary);
            byte[] tag = mac.doFinal(src);
            if (outputLength == tag.length) {
                return tag;
            }
            return Arrays.copyOf(tag, outputLength);
        } catch (Throwable e) {
            // Every failure, checked ones included, leaves unwrapped through rethrow.
            throw rethrow(e);
        }
    }

    public TypedHolder(FlowCollector flowCollector, int[] values) {
        this.kind = 24;
        this.primary = flowCollector;
        this.secondary = values;
    }

    public TypedHolder(Handler handler, AudioRendererEventListener callback) {
        this.kind = 4;
        // With a callback, a null handler throws NullPointerException. Without one, the handler is
        // dropped, which makes postToHandler do nothing.
        if (callback != null) {
            handler.getClass();
        } else {
            handler = null;
        }
        this.primary = handler;
        this.secondary = callback;
    }

    public TypedHolder(AssetManager assetManager , String flutterCallbackMetadataPath, FlutterCallbackInformation information) {
        this.kind = 9;
        // Kind 9: toString labels primary as the bundle path.
        this.primary = flutterCallbackMetadataPath;
        this.secondary = information;
    }

    public TypedHolder(t61 writer) {
        this.kind = 10;
        this.primary = writer;
        // Kind 10: the not-found flag starts clear, so the first createExtractor call tries the
        // lookup.
        this.secondary = new AtomicBoolean(false);
    }

    public TypedHolder(LifecycleOwner provider, ComponentActivity owner) {
        this.kind = 21;
        this.primary = provider;
        owner.getClass();
        CreationExtras extras = CreationExtras.EMPTY;
        extras.getClass();
        // The SessionViewModel comes from the owner's ViewModelStore, keyed by the default
        // ViewModelProvider key prefix followed by the class's qualified name.
        ExecutorSource factory = new ExecutorSource(owner.getViewModelStore(), SessionViewModel.FACTORY, extras);
        ClassReference modelClass = TypeReference.of(SessionViewModel.class);
        String name = modelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name and are refused before any lookup.
        if (name == null) {
            Checks.illegalArgument("Local and anonymous classes can not be ViewModels");
            throw null;
        }
        this.secondary = (SessionViewModel) factory.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
    }

    public TypedHolder(EditText editText) {
        this.kind = 3;
        this.primary = editText;
        // Kind 3: the emoji helper wraps this EditText, and setEnabled, wrapKeyListener and
        // readStyleAttributes go through it.
        this.secondary = new EmojiEditTextHelper(editText);
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is; the
        // RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
