// Replaces the Compose runtime's Composer under another name: a plain stand-in that runs every composable body, keeps remembered values and emitted views in their place (by group keys) across recompositions, and records the states a composition reads; it measures and draws nothing.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.compose.runtime.snapshots.Snapshot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.function.Supplier;

import kotlin.Unit;

public final class ab2 extends Composer {
    static final ArrayList<ab2> composing = new ArrayList<>();
    static final Handler main = new Handler(Looper.getMainLooper());

    static {
        Snapshot.Companion.registerGlobalWriteObserver(state -> {
            written(state);
            return Unit.INSTANCE;
        });
    }

    public boolean S = true;
    public long T;
    public final OverlayComposeView host;
    final HashSet<Object> reads = new HashSet<>();
    HashMap<String, Object> slots = new HashMap<>(), views = new HashMap<>();
    HashMap<String, Object> nextViews = new HashMap<>();
    final ArrayList<Frame> frames = new ArrayList<>();
    final ArrayList<ViewGroup> parents = new ArrayList<>();
    String lastSlot;
    boolean pending;

    /** A group: its path of keys, how often each child key has come, and the slots used in it. */
    static final class Frame {
        final String path;
        final HashMap<Integer, Integer> children = new HashMap<>();
        int slots;

        Frame(String path) {
            this.path = path;
        }
    }

    /** A layout node (a Row, Column or Box); a pointer-input element receives its touch events. */
    public static final class Node extends LinearLayout {
        public o92 pointer;

        public Node(android.content.Context context) {
            super(context);
            setOrientation(VERTICAL);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            return pointer != null;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (pointer == null) return super.onTouchEvent(event);
            pointer.a(event);
            return true;
        }
    }

    public ab2(OverlayComposeView host) {
        this.host = host;
    }

    /** Composes the content again from the top; remembered values and views are found by their keys. */
    public void compose(ComposableLambda content) {
        pending = false;
        reads.clear();
        frames.clear();
        frames.add(new Frame(""));
        parents.clear();
        parents.add(host);
        host.removeAllViews();
        composing.add(this);
        try {
            Snapshot.Companion.observe(state -> {
                reads.add(state);
                return Unit.INSTANCE;
            }, null, () -> content.invoke(this, 0));
        } finally {
            composing.remove(this);
            views = nextViews;
            nextViews = new HashMap<>();
        }
    }

    /** A state that a composition read changed: that composition runs again. */
    static void written(Object state) {
        main.post(() -> {
            for (ab2 composer : OverlayComposeView.attached) {
                if (composer.reads.contains(state) && !composer.pending) {
                    composer.pending = true;
                    main.post(() -> composer.host.recompose());
                }
            }
        });
    }

    static void read(Object state) {
        for (ab2 composer : composing) composer.reads.add(state);
    }

    /** The view emitted at this place in the last composition, or a new one, added to the current node. */
    @SuppressWarnings("unchecked")
    public <V extends View> V view(Supplier<V> factory) {
        String key = slotKey();
        V view = (V) views.get(key);
        if (view == null) view = factory.get();
        nextViews.put(key, view);
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        parents.get(parents.size() - 1).addView(view);
        return view;
    }

    public void push(ViewGroup node) {
        node.removeAllViews();
        parents.add(node);
    }

    String slotKey() {
        Frame frame = frames.get(frames.size() - 1);
        return frame.path + "#" + frame.slots++;
    }

    void open(int key) {
        Frame frame = frames.get(frames.size() - 1);
        int count = frame.children.merge(key, 1, Integer::sum);
        frames.add(new Frame(frame.path + "/" + key + "." + count));
    }

    void close() {
        frames.remove(frames.size() - 1);
    }

    // Groups: restart (e0 … u), replace (c0 … q(false) or t()), node (g0 … q(true) or s()).
    public void e0(int key) {
        open(key);
    }

    public n55 u() {
        close();
        return new n55();
    }

    public void c0(int key) {
        open(key);
    }

    public void t() {
        close();
    }

    public void g0() {
        open(0);
    }

    public void l(lr2 factory) {
        push(view(() -> factory.a(host.getContext())));
    }

    public void q0() {
        l(y43.D0);
    }

    public void s() {
        parents.remove(parents.size() - 1);
        close();
    }

    public void q(boolean isNode) {
        if (isNode) s();
        else close();
    }

    public boolean D() {
        return S;
    }

    /** Every body runs: nothing is skipped, so every input counts as changed. */
    public boolean T(int force, boolean changed) {
        return true;
    }

    public void W() {
    }

    public boolean g(Object value) {
        return true;
    }

    public boolean h(boolean value) {
        return true;
    }

    public boolean i(Object value) {
        return true;
    }

    public boolean e(int value) {
        return true;
    }

    public boolean d(float value) {
        return true;
    }

    public boolean f(long value) {
        return true;
    }

    /** A composition local's current value: nothing provides one here, so its default. */
    public Object k(Object local) {
        return ((ul1) local).defaultValue.b();
    }

    public sd4 m() {
        return null;
    }

    public sd4 z() {
        return null;
    }

    // The Composer's calls under their plain names act on the same groups, slots and nodes.
    @Override
    public void startRestartGroup(int key) {
        open(key);
    }

    @Override
    public ComponentBinding endRestartGroup() {
        close();
        return null;
    }

    @Override
    public void startReplaceGroup(int key) {
        open(key);
    }

    @Override
    public void startGroup(int key) {
        open(key);
    }

    @Override
    public void createNode(Task factory) {
        g0();
        l(y43.D0);
    }

    @Override
    public void useNode() {
        createNode(null);
    }

    @Override
    public void end(boolean isNode) {
        q(isNode);
    }

    @Override
    public Object rememberedValue() {
        Object value = Q();
        return value == kq0.a ? ComposerConstants.EMPTY : value;
    }

    @Override
    public void updateRememberedValue(Object value) {
        n0(value);
    }

    /** A node's modifier: a click or press element makes the node a clickable view. */
    void modifier(Modifier2 modifier) {
        ViewGroup node = parents.get(parents.size() - 1);
        modifier.fold((ignored, element) -> {
            if (element instanceof ModifierSpec && "clickable".equals(((ModifierSpec) element).kind)) {
                Object[] params = ((ModifierSpec) element).params;
                Task onClick = (Task) params[2];
                // A disabled element takes no click.
                node.setEnabled((Boolean) params[0]);
                node.setOnClickListener((Boolean) params[0] ? view -> onClick.invoke() : null);
            } else if (element instanceof InputNode && ((InputNode) element).handler instanceof PressGestureHandler) {
                PressGestureHandler handler = (PressGestureHandler) ((InputNode) element).handler;
                node.setOnClickListener(view -> handler.press(false));
                node.setOnLongClickListener(view -> {
                    handler.press(true);
                    return true;
                });
            }
            return null;
        }, null);
    }

    /** A text of the plainly named Text calls: a TextView in the current node. */
    public static void text(Composer composer, String text) {
        if (!(composer instanceof ab2)) return;
        ab2 c = (ab2) composer;
        c.view(() -> new android.widget.TextView(c.host.getContext())).setText(text);
    }

    public Object Q() {
        lastSlot = slotKey();
        Object value = slots.get(lastSlot);
        return value != null ? value : kq0.a;
    }

    public void n0(Object value) {
        slots.put(lastSlot, value);
    }

    // Whether an argument differs from the one this place had in the last composition (it is kept in a slot).
    @Override
    public boolean changed(Object value) {
        Object last = Q();
        n0(value);
        return last == kq0.a || !java.util.Objects.equals(last, value);
    }

    @Override
    public boolean changedInstance(Object value) {
        Object last = Q();
        n0(value);
        return last != value;
    }

    @Override
    public boolean changedBoolean(boolean value) {
        return changed(value);
    }

    @Override
    public boolean changedInt(int value) {
        return changed(value);
    }

    @Override
    public boolean changedFloat(float value) {
        return changed(value);
    }
}
