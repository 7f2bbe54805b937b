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

/**
 * One holder whose meaning of primary and secondary depends on kind. Each method casts the fields
 * to the types one kind sets up, so calling it on a holder of another kind fails with
 * ClassCastException.
 */
public final class TypedHolder implements sl0, o70, qn1, k02, wm1,
        af4, ys3, u46, zy4 {
    public static TypedHolder instance;

    public final int kind;
    public Object primary;
    public Object secondary;

    public TypedHolder(int kind) {
        this.kind = kind;
        // Kinds not listed here fall to the lock plus LinkedHashMap layout. Kind 26 leaves
        // secondary null.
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
                    // Looper.myLooper() is null on a thread without a looper, so image callbacks
                    // then run on the main thread.
                    Looper handlerLooper = looper == null ? Looper.getMainLooper() : looper;
                    reader.setOnImageAvailableListener(listener, new Handler(handlerLooper, null));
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
                this.primary = new wz3(new y43[16]);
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
     * The surface is released before its reader is closed.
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

    public void putEntry(Object value, String key) {
        HashMap map = (HashMap) this.primary;
        // A null value throws here, before the map or the list is touched.
        value.getClass();
        map.put(key, value);
        ((ArrayList)this.secondary).remove(key);
    }

    @Override
    public void b(ub4 listener) {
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
    public boolean m(CharSequence text, int start, int end, sl6 sl) {
        // With bit 4 of sl.c set, no span is added and the text still counts as handled.
        if ((sl.c & 4) > 0) {
            return true;
        } else {
            if ((wm6)this.primary == null) {
                // The span target is created once and wraps the first text seen. Text that is not
                // Spannable is copied into a SpannableString.
                this.primary = new wm6(text instanceof Spannable
                        ? (Spannable)text : (Spannable)(new SpannableString(text)));
            }

            ((qj) this.secondary).getClass();
            tl6 span = new tl6(sl);
            ((wm6)this.primary).setSpan(span, start, end, 33);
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
        return (wm6)this.primary;
    }

    @Override
    public Object k(l02 collector, Continuation continuation) {
        h65 state = new h65();
        ca2 transform = (ca2)this.secondary;
        Object outcome = ((k02)this.primary)
                .k(new ml((h65)state, collector, (ca2)transform, 1), continuation);
        // The suspend marker must be returned unchanged so the caller suspends. Any finished
        // result is replaced with Unit.INSTANCE.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
    }

    @Override
    public void l(final ev1 effect, final yk6 condition) {
        effect.getClass();
        ((of2) this.primary).l(new ne1(effect, this, 2), condition);
    }

    /**
     * Acts only on a real change. The old callback is removed from the shared registry under its
     * write lock before the flag flips, so no callback runs while the state is half updated.
     */
    public void setEnabled(boolean enabled) {
        final jn1 wrapper = (jn1) secondary;
        w15 holder = (w15) wrapper.M;
        xn1 state = (xn1) holder.N;
        if (state.N != enabled) {
            if (state.M != null) {
                fn1 compat = fn1.a();
                wn1 callback = state.M;
                compat.getClass();
                lb4.j(callback, "initCallback cannot be null");
                ReentrantReadWriteLock lock = compat.a;
                ((ReadWriteLock) lock).writeLock().lock();
                try {
                    compat.b.remove(callback);
                } finally {
                    ((ReadWriteLock) lock).writeLock().unlock();
                }
            }

            state.N = enabled;
            if (enabled) {
                xn1.a(state.s, fn1.a().c());
            }
        }
    }

    @Override
    public void e() {
    }

    @Override
    public void cancel() {
    }

    public void applyConfig(bm0 config) {
        // Iterates over a copy of primary.
        for (final Iterator it = new HashMap<>(
                (HashMap) this.primary).entrySet().iterator();
             it.hasNext();) {
            final Map.Entry next = (Map.Entry) it.next();
            // A null key means its list of key names must select the same entries in the new
            // config as in the current one. A mismatch throws NullPointerException. Any non-null
            // key calls sm3.n() and returns before secondary is replaced.
            if (next.getKey() == null) {
                final List value = (List) next.getValue();
                if (!filterKeys(config, value).equals(filterKeys((bm0
                        ) this.secondary, value))) {
                    throw null;
                }
            } else {
                sm3.n();
                return;
            }
        }
        this.secondary = config;
    }

    /**
     * Returns a new bm0 holding only the keys named in value, and leaves config unchanged. An
     * empty list gives an empty map, and duplicate names make no difference.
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
    public static void drainNodes(y43 node) {
        // Nodes with A0 of zero are skipped together with their whole subtree.
        if (node.A0 > 0) {
            if (node.r0.d == u43.Idle && !node.p() && !node.q()
                    && !node.B0 && node.J()) {
                st3 modifierNode = (st3) node.q0.g;
                if ((modifierNode.O & 256) != 0) {
                    for (; modifierNode != null; modifierNode = modifierNode.Q) {
                        if ((modifierNode.N & 256) != 0) {
                            st3 modifierNode2 = modifierNode;
                            wz3 stack = null;
                            while (modifierNode2 != null) {
                                if (modifierNode2 instanceof gd2) {
                                    gd2 target = (gd2) modifierNode2;
                                    target.Y(p51.h0(target, 256));
                                } else if (((modifierNode2.N & 256) != 0) && (modifierNode2 instanceof rb1)) {
                                    st3 modifierNode3 = ((rb1) modifierNode2).a0;
                                    int count = 0;
                                    for (; modifierNode3 != null; modifierNode3 = modifierNode3.Q) {
                                        if ((modifierNode3.N & 256) != 0) {
                                            if (++count == 1) {
                                                modifierNode2 = modifierNode3;
                                            } else {
                                                if (stack == null) {
                                                    stack = new wz3(new st3[16]);
                                                }
                                                if (modifierNode2 != null) {
                                                    stack.b(modifierNode2);
                                                    modifierNode2 = null;
                                                }
                                                stack.b(modifierNode3);
                                            }
                                        }
                                    }
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                modifierNode2 = p51.e0(stack);
                            }
                        }
                        // Once O no longer has bit 256, the rest of the chain is skipped.
                        if ((modifierNode.O & 256) == 0) {
                            break;
                        }
                    }
                }
            }
            // z0 is cleared even when the chain walk above was skipped.
            node.z0 = false;
            wz3 children = node.A();
            Object[] objArr = children.s;
            int size = children.N;
            for (int i = 0; i < size; i++) {
                drainNodes((y43) objArr[i]);
            }
        }
    }

    /**
     * secondary comes before primary in the parameter list.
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

    public TypedHolder(Context context, int kind) {
        this.kind = kind;
        this.primary = context;
    }

    public TypedHolder(Context context) {
        this.kind = 11;
        this.primary = context;
        this.secondary = null;
    }

    /**
     * notifyViewVisibilityChanged exists from API 27 only, so older devices do nothing.
     */
    public void notifyVisibilityChanged(View view, int virtualId, boolean isVisible) {
        if (Build.VERSION.SDK_INT >= 27) {
            this.getAutofillManager().notifyViewVisibilityChanged(view, virtualId, isVisible);
        }
    }

    /**
     * Looked up once and cached in secondary. A null system service throws at getClass().
     */
    public ClipboardManager getClipboardManager() {
        ClipboardManager manager = (ClipboardManager) this.secondary;
        if (manager == null) {
            Object service = ((Context) this.primary).getSystemService("clipboard");
            service.getClass();
            manager = (ClipboardManager) service;
            this.secondary = manager;
        }

        return manager;
    }

    /**
     * The flag in secondary records a ClassNotFoundException so later calls skip the lookup. Any
     * other lookup failure is wrapped in a RuntimeException. The constructor is looked up again on
     * every call while the flag is false. Instantiation runs outside the lock, and its failures
     * are logged and give null.
     */
    public bv1 createExtractor(Object... args) {
        Constructor constructor = null;
        synchronized(((AtomicBoolean) secondary)) {
            if(!((AtomicBoolean) secondary).get()) {
                try {
                    constructor = ((t61) primary).c();
                } catch (ClassNotFoundException e) {
                    ((AtomicBoolean) this.secondary).set(true);
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", (Throwable) e);
                }
            }
        }

        if (constructor == null) {
            return null;
        } else {
            bv1 extractor;
            try {
                extractor = (bv1) constructor.newInstance(args);
            } catch (Exception e) {
                bn2.o("Unexpected error creating extractor", (Throwable) e);
                extractor = null;
            }

            return extractor;
        }
    }

    /**
     * worker.V is the delay in seconds and doubles after each scheduled retry. For example, V = 4
     * schedules 4000 ms, then V becomes 8. Once V passes the gg7.v0 limit it resets to 1 and
     * nothing is scheduled.
     */
    public void scheduleRetry(Throwable e) {
        final jo7 worker = (jo7) this.secondary;
        worker.v();
        final yj7 service = (yj7) worker.M;
        worker.U = false;
        ((jo7) this.secondary).T().add((sr7) this.primary);
        final int intValue = (Integer) gg7.v0.a(null);
        if (worker.V > intValue) {
            worker.V = 1;
            final rh7 q = service.Q;
            yj7.l(q);
            q.U.c("registerTriggerAsync failed. May try later. App ID, throwable", rh7.z(service.p().B()), rh7.z(e.toString()));
            return;
        }
        final rh7 q2 = service.Q;
        yj7.l(q2);
        q2.U.d(rh7.z(service.p().B()), "registerTriggerAsync failed. App ID, delay in seconds, throwable",
                rh7.z(String.valueOf(worker.V)), rh7.z(e.toString()));
        final int v = worker.V;

        km7 registerTriggersTask;
        // The retry task is created once and reused for later retries.
        if ((registerTriggersTask = worker.W) == null) {
            registerTriggersTask = new km7(worker, service, 1, false);
            worker.W = registerTriggersTask;
        }
        registerTriggersTask.b(v * 1000L);
        worker.V += worker.V;
    }

    public EditorInputConnection createInputConnection(InputConnection connection, EditorInfo info) {
        jn1 wrapper = (jn1) this.secondary;
        InputConnection wrapped = null;
        // A null connection gives null. A connection that is already an EditorInputConnection is
        // not wrapped again.
        if (connection != null) {
            w15 holder = (w15)wrapper.M;
            if (!(connection instanceof EditorInputConnection)) connection = new EditorInputConnection
                    (info, connection, (EditText) holder.M);
            wrapped = connection;
        }
        return (EditorInputConnection) wrapped;
    }

    @Override
    public void onMethodCall(ss3 call, zs3 result) {
        switch (this.kind) {
            case 19:
                {
                    jn1 wrapper = (jn1) this.secondary;
                    // Without an ei3 the cached map is returned, which starts as the empty HashMap
                    // from the constructor.
                    if ((ei3) wrapper.M == null) {
                        Map map = (Map) this.primary;
                        ((xs3) result).f(map);
                    } else {
                        String method = call.a;
                        method.getClass();
                        if (!method.equals("getKeyboardState")) {
                            ((xs3) result).g();
                        } else {
                            try {
                                this.primary = Collections.unmodifiableMap(
                                        ((c13) ((u13[]) ((ei3) wrapper.M).M)[0]).M);
                            } catch (IllegalStateException e) {
                                String message = e.getMessage();
                                ((xs3) result).h("error", message, null);
                            }
                            Map map = (Map) this.primary;
                            ((xs3) result).f(map);
                        }
                    }
                    return;
                }
            default:
                {
                    call.getClass();
                    Object arguments = call.b;
                    if (arguments instanceof Map) {
                        pp5 state = (pp5) this.secondary;
                        state.getClass();

                        AtomicBoolean share = state.M;
                        // Only one pending result is kept. If an earlier one exists, it is
                        // answered with the unavailable string before this result takes its place.
                        if (share.compareAndSet(true, false)) {
                            SharePlusPendingIntent.result = "";
                            share.set(false);
                            state.s = (xs3) result;
                        } else {
                            xs3 pending = state.s;
                            if (pending != null) {
                                pending.f("dev.fluttercommunity.plus/share/unavailable");
                            }

                            SharePlusPendingIntent.result = "";
                            share.set(false);
                            state.s = (xs3) result;
                        }
                        if (ex2.f(call.a, "share")) {
                            yw1 plugin = (yw1) this.primary;
                            Map params = (Map) arguments;
                            u callback = new u(this, (xs3) result, 23);
                            v97.E((pu0) plugin.P, null, null,
                                    new kw3(plugin, callback, params, null, 15), 3);
                        } else {
                            ((xs3) result).g();
                        }
                    } else {
                        ha.q("Map arguments expected");
                    }
                    return;
                }
        }
    }

    @Override
    public void j(ByteBuffer message, s21 callback) {
        ma5 codec = (ma5) this.secondary;
        try {
            h60 handler = (h60)this.primary;
            handler.s(((xr3)codec.O).b(message), new w15(this, callback, 6));
            return;
        } catch (RuntimeException e) {
            Log.e("BasicMessageChannel#".concat((String) codec.N),
                    "Failed to handle message", e);
            // On a decode or handler failure the sender still gets a null reply.
            callback.a(null);
        }
    }

    public KeyListener wrapKeyListener(
            KeyListener keyListener) {
        // NumberKeyListener and pn1 are returned as they are, and null stays null. Every other
        // listener is wrapped in a pn1.
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        } else if (keyListener instanceof pn1) {
            return keyListener;
        } else if (keyListener == null) {
            return null;
        } else {
            return keyListener instanceof NumberKeyListener
                    ? keyListener : new pn1(keyListener);
        }
    }

    public void postToHandler(b61 task) {
        // takes the task's monitor before posting
        synchronized (task) {
        }

        Handler handler = (Handler)this.primary;
        // Kind 4 stores a null handler when its callback is null, and then nothing is posted.
        if (handler != null) {
            handler.post(new j0(this, task, 8));
        }
    }

    public AutofillManager getAutofillManager() {
        AutofillManager manager = (AutofillManager) this.secondary;
        // A missing manager is logged and returns null without being cached, so the next call
        // looks it up again.
        if (manager == null) {
            AutofillManager service = ((Context) this.primary).getSystemService(AutofillManager.class);
            if (service != null) {
                this.secondary = service;
                return service;
            }
            zb0.l("Could not locate AutofillManager from context");
            return null;
        }
        return manager;
    }

    public void readStyleAttributes(AttributeSet set, int defStyleAttr) {
        boolean z;
        TypedArray array =
                ((EditText) this.primary).getContext().obtainStyledAttributes(set, y35.i, defStyleAttr, 0);
        try {
            // Attribute 14 defaults to true. The array is recycled before its value is used.
            if (array.hasValue(14)) {
                z = array.getBoolean(14, true);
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
                    .O, name);
            // An existing file is not an error. An IOException is only logged.
            marker.createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: ".concat(name), (Throwable)e);
        }
    }

    /**
     * Sorts the pending nodes and copies them into a reused array of at least 16 slots. For
     * example, 20 nodes with a cached array of 16 allocate 20.
     */
    public void processPending() {
        wz3 pending = (wz3) this.primary;
        r52 comparator = r52.O;
        Object[] objArr = pending.s;
        int count = pending.N;
        Arrays.sort(objArr, 0, count, comparator);
        int size = pending.N;
        y43[] nodes = (y43[]) this.secondary;
        if (nodes == null || nodes.length < size) {
            nodes = new y43[Math.max(16, size)];
        }
        // While draining, secondary is null, so a nested call allocates its own array. pending is
        // cleared first, so nodes added during the drain wait for the next call.
        this.secondary = null;
        int i = 0;
        while (i < size) {
            ((Object[]) nodes)[i] = pending.s[i];
            i++;
        }
        pending.i();
        // Walks the sorted order from last to first and clears each slot so the cached array holds
        // no nodes.
        for (int i2 = size - 1; -1 < i2; i2--) {
            y43 node = nodes[i2];
            node.getClass();
            if (node.z0) {
                drainNodes(node);
            }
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
                text = aw0.k(sb.append(information.callbackLibraryPath).append(", function: "),
                        information.callbackName, " )");
                break;
            case 21:
                {
                    StringBuilder builder = new StringBuilder(128).append("LoaderManager{")
                            .append(Integer.toHexString(System.identityHashCode(this))).append(" in ");
                    j93 owner = (j93) this.primary;
                    String simpleName = owner.getClass().getSimpleName();
                    // An anonymous class has an empty simple name. The text after the last '.' of
                    // the full name is used instead, so "a.b.C$1" gives "C$1".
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
                return super.toString();
        }
        return text;
    }

    public TypedHolder(yw1 plugin, pp5 shareState) {
        super();

        this.kind = 22;
        shareState.getClass();
        this.primary = plugin;
        this.secondary = shareState;
    }

    public TypedHolder(jn1 wrapper) {
        this.kind = 19;
        this.secondary = wrapper;
        this.primary = new HashMap();
    }

    public TypedHolder(List activeSet, jn1 wrapper) {
        this.kind = 29;
        activeSet.getClass();
        wrapper.getClass();
        this.primary = activeSet;
        this.secondary = wrapper;
    }

    public TypedHolder(byte key[], Provider provider) {
        this.kind = 28;
        // Construction fails when a06.c(1) is false.
        if (!a06.c(1)) {
            bn2.l("Cannot use AES-CMAC in FIPS-mode, as BoringCrypto module is not available");
            throw null;
        }

        this.primary = new SecretKeySpec(key, "AES");
        this.secondary = provider;
    }

    @Override
    public byte[] g(final int outputLength, final byte[] src) {
        try {
            // An AES-CMAC tag is 16 bytes. A shorter outputLength keeps only the leading bytes, so
            // 10 returns the first 10.
            if (outputLength > 16) {
                throw new InvalidAlgorithmParameterException("outputLength must not be larger than 16");
            }
            Mac mac = Mac.getInstance("AESCMAC", (Provider) secondary);
            mac.init((SecretKeySpec) primary);
            byte[] tag = mac.doFinal(src);
            if (outputLength == tag.length) {
                return tag;
            }
            return Arrays.copyOf(tag, outputLength);
        } catch (Throwable e) {
            // Every failure, checked or not, leaves through rethrow without being wrapped.
            throw rethrow(e);
        }
    }

    public TypedHolder(s65 flowCollector, int[] values) {
        this.kind = 24;
        this.primary = os2.p(flowCollector);
        this.secondary = values;
    }

    public TypedHolder(Handler handler, xv callback) {
        this.kind = 4;
        // The handler is dropped when there is no callback. When there is one, the handler must be
        // non-null.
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
        this.primary = flutterCallbackMetadataPath;
        this.secondary = information;
    }

    public TypedHolder(t61 writer) {
        this.kind = 10;
        this.primary = writer;
        this.secondary = new AtomicBoolean(false);
    }

    public TypedHolder(j93 provider, mt6 owner) {
        this.kind = 21;
        this.primary = provider;
        owner.getClass();
        uy0 extras = uy0.b;
        extras.getClass();
        pd5 factory = new pd5(owner, tc3.c, extras);
        el0 modelClass = m65.a(tc3.class);
        String name = modelClass.a();
        // The default key prefix plus the class name identifies the ViewModel. Local and anonymous
        // classes have no name and fail.
        if (name == null) {
            ha.q("Local and anonymous classes can not be ViewModels");
            throw null;
        }
        this.secondary = (tc3) factory.G(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
    }

    public TypedHolder(EditText editText) {
        this.kind = 3;
        this.primary = editText;
        this.secondary = new jn1(editText);
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns. The return type lets callers write `throw rethrow(e)`.
        throw (T) thrown;
    }
}
