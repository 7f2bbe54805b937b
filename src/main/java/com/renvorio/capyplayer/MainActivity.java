/*
 * Hosts one Flutter-based player fragment inside an activity that drives its own fragment
 * lifecycle. Each Android callback is forwarded to a LifecycleRegistry and to the fragment manager
 * reached through a SessionState controller. Create moves fragments to state 1, the first start
 * moves them to 4 and every start to 5, post-resume to 7, pause back to 5 and stop to 4, while the
 * isCreated, isResumed and isStopped flags record progress. onCreate checks integrity through
 * PlatformHelper, restores the cached engine, styles the window, picks the fastest display mode,
 * then reuses or adds the fragment tagged main_fragment. Intents, results, permission results,
 * memory trims and leave hints are passed on to that fragment or to its engine's plugins.
 */
package com.renvorio.capyplayer;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.internal.ClassReference;

import unnamed.ActivityBindings;
import unnamed.ActivityCallback;
import unnamed.BridgeChannel;
import unnamed.Checks;
import unnamed.CollectionUtil;
import unnamed.ComponentActivity;
import unnamed.ContextAwareCallback;
import unnamed.ContextListenerHolder;
import unnamed.CreationExtras;
import unnamed.EdgeToEdgeHelper;
import unnamed.EdgeToEdgeStyles;
import unnamed.EnginePluginRegistry;
import unnamed.EngineSettings;
import unnamed.ExecutorSource;
import unnamed.FlutterDelegate;
import unnamed.FlutterEngineSession;
import unnamed.FlutterFragment;
import unnamed.Fragment;
import unnamed.FragmentManager;
import unnamed.FragmentTransaction;
import unnamed.HostCallbacks;
import unnamed.KeyedChannel;
import unnamed.LifecycleEvent;
import unnamed.LifecycleRegistry;
import unnamed.LifecycleState;
import unnamed.LoaderStore;
import unnamed.NewIntentListener;
import unnamed.PlatformHelper;
import unnamed.PlayerFragment;
import unnamed.SavedStateBridge;
import unnamed.SessionState;
import unnamed.SessionViewModel;
import unnamed.SqlDataAdapter;
import unnamed.StateRegistry;
import unnamed.SurfaceHolder;
import unnamed.SystemBarStyleBuilder;
import unnamed.SystemUiHelper;
import unnamed.ThemeValue;
import unnamed.TraceUtil;
import unnamed.TypeReference;
import unnamed.VerificationStatus;
import unnamed.ViewLifecycleOwner;
import unnamed.ViewModelStore;

public final class MainActivity extends ComponentActivity {
    /**
     * Owns the HostCallbacks whose fragmentManager receives every fragment state move made by this
     * activity.
     */
    public final SessionState fragmentController = new SessionState(
            5,
            new HostCallbacks(this)
    );

    /**
     * Fed explicitly with ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP and ON_DESTROY from
     * the matching callbacks, each alongside a fragment manager move.
     */
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this, true);
    /**
     * Set in the first onStart, so the one-off move of fragments to state 4 happens only once;
     * dump prints it together with the other two flags.
     */
    public boolean isCreated;
    /**
     * True between onResume and onPause.
     */
    public boolean isResumed;
    /**
     * Starts true, is cleared in onStart and is set again in onStop.
     */
    public boolean isStopped = true;

    /**
     * Null until onCreate finds or creates the fragment; it stays null when onCreate returns early
     * after a failed integrity check, so every method that forwards to it checks for null first.
     */
    public PlayerFragment flutterFragment;

    /**
     * Registers a saved-state provider under the lifecycle key and the configuration-change and
     * trim-memory callbacks before any lifecycle callback runs. The context callback is invoked at
     * once if the helper already holds a context, and it is also added to the listener set either
     * way.
     */
    public MainActivity() {
        ((StateRegistry) savedStateController.registry).registerProvider(
                "android:support:lifecycle",
                new SavedStateBridge(2, this)
        );
        configurationChangedListeners.add(new ActivityCallback(this, 0));
        trimMemoryListeners.add(new ActivityCallback(this, 1));
        ContextAwareCallback contextCallback = new ContextAwareCallback(this, 1);
        ContextListenerHolder helper = contextHelper;
        // getClass throws NullPointerException if contextHelper is null, before any of its fields
        // are read.
        helper.getClass();
        // Notify immediately if a context is already available
        ComponentActivity availableContext = (ComponentActivity) helper.context;
        if (availableContext != null) {
            contextCallback.onContextAvailable(availableContext);
        }
        ((CopyOnWriteArraySet) helper.listeners).add(contextCallback);
    }

    /**
     * Visits each active fragment, recursing into the child manager of any fragment whose host has
     * an activity, and lowers every view lifecycle or fragment lifecycle at STARTED or above to
     * CREATED. Returns true if anything moved, so onStop can repeat it until a pass finds nothing
     * to lower. Example: a started fragment with a started view is moved twice and the call
     * returns true; on the next pass both are CREATED and it returns false.
     */
    public static boolean markFragmentsCreated(FragmentManager fm) {
        boolean needsMove = false;
        for (Object f : fm.fragmentStore.getActiveFragments()) {
            Fragment fragment = (Fragment) f;
            if (fragment != null) {

                HostCallbacks hc = fragment.host;
                if ((hc == null ? null : hc.activity) != null) {
                    needsMove |= markFragmentsCreated(fragment.getChildFragmentManager());
                }

                ViewLifecycleOwner viewLifecycleOwner = fragment.viewLifecycleOwner;
                LifecycleState state = LifecycleState.STARTED;
                if (viewLifecycleOwner != null) {
                    // The view lifecycle owner is initialised before its currentState is read.
                    viewLifecycleOwner.ensureInitialized();
                    if (viewLifecycleOwner.lifecycle.currentState.compareTo(state) >= 0) {
                        LifecycleRegistry viewLifecycle = fragment.viewLifecycleOwner.lifecycle;
                        // The state change is only allowed on the main thread, so the check comes
                        // before the move.
                        viewLifecycle.enforceMainThread("setCurrentState");
                        viewLifecycle.moveToState(LifecycleState.CREATED);
                        needsMove = true;
                    }
                }
                if (fragment.fragmentLifecycleRegistry.currentState.compareTo(state) >= 0) {
                    LifecycleRegistry fragmentLifecycle = fragment.fragmentLifecycleRegistry;
                    fragmentLifecycle.enforceMainThread("setCurrentState");
                    fragmentLifecycle.moveToState(LifecycleState.CREATED);
                    needsMove = true;
                }
            }
        }
        return needsMove;
    }

    /**
     * Writes the superclass dump first. If the first argument is one of the recognised flags on an
     * API level that handles it, nothing more is printed; otherwise this activity's flags, any
     * loaders and the fragment manager's dump follow.
     */
    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        String alt;
        super.dump(prefix, fd, writer, args);
        boolean handled = false;
        if (args != null && args.length != 0) {
            alt = args[0];
            // hashCode picks a candidate case and equals confirms it, because two different
            // strings can share a hash; handled is set only when the string matches and the SDK
            // level is high enough. Example: --dump-dumpable on API 32 falls through to the full
            // dump.
            switch (alt.hashCode()) {
                case -645125871:
                    if (alt.equals("--translation") && Build.VERSION.SDK_INT >= 31) {
                        handled = true;
                    }
                    break;
                case 100470631:
                    if (alt.equals("--dump-dumpable")) {
                        if (Build.VERSION.SDK_INT >= 33) {
                            handled = true;
                        }
                    }
                    break;
                case 472614934:
                    if (alt.equals("--list-dumpables") && Build.VERSION.SDK_INT >= 33) {
                        handled = true;
                    }
                    break;
                case 1159329357:
                    if (alt.equals("--contentcapture") && Build.VERSION.SDK_INT >= 29) {
                        handled = true;
                    }
                    break;
                case 1455016274:
                    // --autofill is treated as handled on every SDK level, unlike the other four
                    // flags.
                    if (alt.equals("--autofill")) handled = true;
                    break;
            }
        }
        if (handled) return;
        writer.print(prefix);
        writer.print("Local FragmentActivity ");
        writer.print(Integer.toHexString(System.identityHashCode(this)));
        writer.println(" State:");
        alt = prefix + "  ";
        writer.print(alt);
        writer.print("mCreated=");
        writer.print(Boolean.valueOf(this.isCreated));
        writer.print(" mResumed=");
        writer.print(Boolean.valueOf(this.isResumed));
        writer.print(" mStopped=");
        writer.print(Boolean.valueOf(this.isStopped));
        // Loaders are looked up on a SessionViewModel from this activity's ViewModelStore, keyed
        // by the default-key prefix followed by the class's qualified name.
        if (getApplication() != null) {
            ViewModelStore store = getViewModelStore();
            store.getClass();
            CreationExtras extras = CreationExtras.EMPTY;
            extras.getClass();
            ExecutorSource provider = new ExecutorSource(store, SessionViewModel.FACTORY, extras);
            ClassReference modelClass = TypeReference.of(SessionViewModel.class);
            String qualifiedName = modelClass.getQualifiedName();
            // A class without a qualified name cannot form that key, so Checks.fail is called and
            // the dump stops.
            if (qualifiedName == null) {
                Checks.fail("Local and anonymous classes can not be ViewModels");
                return;
            }
            LoaderStore lm = ((SessionViewModel) provider.get(modelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName))).loaderStore;
            if (lm.size > 0) {
                writer.print(alt);
                writer.println("Loaders:");
                if (lm.size > 0) {
                    Object obj = lm.getLoader(0);
                    if (null != obj) {
                        SqlDataAdapter.throwClassCast();
                        return;
                    }
                    writer.print(alt);
                    writer.print("  #");
                    writer.print(lm.ids[0]);
                    writer.print(": ");
                    throw null;
                }
            }
        }

        // The fragment manager's state is printed last, using the caller's prefix.
        HostCallbacks hc = fragmentController.host;
        hc.fragmentManager.dump(prefix, fd, writer, args);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass handles the result first, through dispatchActivityResult, and then the
        // player fragment gets it if one exists.
        dispatchActivityResult(requestCode, resultCode, data);
        PlayerFragment playerFragment = this.flutterFragment;
        if (playerFragment != null) {
            playerFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        boolean enableImpeller;
        // The Impeller flag comes from the FlutterSharedPreferences file. Any exception while
        // reading it is logged and falls back to false, so creation goes on.
        try {
            enableImpeller = getSharedPreferences("FlutterSharedPreferences", 0)
                    .getBoolean("flutter.enable_impeller_engine", false);
        } catch (Exception ignored) {
            Log.w("MainActivity",
                    "Failed to read Impeller setting; using the default");
            enableImpeller = false;
        }

        // The theme is applied before dispatchCreate runs super.onCreate.
        setTheme(R.style.NormalTheme);
        PlatformHelper platformHelper = PlatformHelper.ID_2;
        // Only TRUSTED and PENDING continue with normal startup.
        VerificationStatus status = platformHelper.verifyIntegrity(
                this, true);

        // Any other status still runs dispatchCreate, with null so no saved state is restored,
        // because the superclass onCreate has to be called. It then hands control to
        // ensureIntegrity and returns without creating the fragment, which leaves flutterFragment
        // null.
        if (status != VerificationStatus.TRUSTED &&
                status != VerificationStatus.PENDING) {
            dispatchCreate(null);
            PlatformHelper.ensureIntegrity(this, false, null, 14);
            return;
        }

        // The engine is restored with the Impeller choice before the fragment below is created,
        // and that fragment names the cached engine id capyplayer_engine.
        EngineSettings.INSTANCE.restoreEngine(this, enableImpeller);
        dispatchCreate(savedInstanceState);
        // Below API 35, edge-to-edge is set up here with the same style for both system bars. From
        // Q onward, the window and its insets are configured further as well.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdgeStyles.enable(this,
                    new ThemeValue(new SystemBarStyleBuilder(20)),
                    new ThemeValue(new SystemBarStyleBuilder(20))
            );

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                SystemUiHelper.configureWindow(getWindow());
                EdgeToEdgeHelper.configureWindowInsets(getWindow());
            }
        }

        // The layout must contain fragment_container, because the fragment transaction below adds
        // the player into it.
        setContentView(R.layout.main_layout);

        Display display = null;
        // Activity.getDisplay exists only from API R; earlier levels use the window manager's
        // default display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display = getDisplay();
        } else {
            WindowManager wm = getWindowManager();
            display = wm.getDefaultDisplay();
        }

        if (display != null) {
            // Pick the supported mode with the highest refresh rate
            Display.Mode selected = null;
            // The selected mode changes only on a strictly higher rate, so ties keep the earlier
            // mode. Example: rates 60, 120, 90 select 120, while 60, 60 keeps the first. An empty
            // mode list leaves selected null, and the window is left unchanged.
            Iterator iterator = CollectionUtil.supportedModes(display).iterator();
            if (iterator.hasNext()) {
                Display.Mode mode = (Display.Mode) iterator.next();
                if (iterator.hasNext()) {
                    float maxRate = mode.getRefreshRate();
                    selected = mode;
                    do {
                        Display.Mode candidate = (Display.Mode) iterator.next();
                        float candidateRate = candidate.getRefreshRate();
                        if (Float.compare(maxRate, candidateRate) < 0) {
                            maxRate = candidateRate;
                            selected = candidate;
                        }
                    } while (iterator.hasNext());
                } else {
                    selected = mode;
                }
            }

            if (selected != null) {
                Window window = getWindow();
                WindowManager.LayoutParams params = getWindow().getAttributes();
                // The preferred mode id takes effect only once the changed attributes are written
                // back to the window; the log then shows the preferred rate next to the active
                // one.
                params.preferredDisplayModeId = selected.getModeId();
                window.setAttributes(params);
                Log.i("MainActivity",
                        "Preferred display mode " + selected.getRefreshRate() +
                                "Hz (active " + display.getMode().getRefreshRate() + "Hz)");
            }
        }

        FragmentManager fragmentManager = fragmentController.host.fragmentManager;
        // If the restored fragment manager already holds a fragment tagged main_fragment, it is
        // reused instead of adding a second player.
        PlayerFragment fragment = (PlayerFragment) fragmentManager.findFragmentByTag("main_fragment");
        if (fragment == null) {
            FlutterFragment flutterFragment = null;
            try {
                // The fragment is built through its no-argument constructor. Reflection failures,
                // and the exception thrown on a null result, are caught and rethrown wrapped in a
                // RuntimeException that names the class.
                flutterFragment = PlayerFragment.class.getDeclaredConstructor().newInstance();
                if (flutterFragment == null) {
                    throw new RuntimeException(
                            "The FlutterFragment subclass sent in the constructor (" +
                                    PlayerFragment.class.getCanonicalName() +
                                    ") does not match the expected return type."
                    );
                }
                // These arguments attach the fragment to the engine cached as capyplayer_engine
                // and keep that engine alive when the fragment is destroyed. They also turn off
                // the fragment's deep-link handling and request an opaque surface render that
                // delays the first Android view draw.
                Bundle args = new Bundle();
                args.putString("cached_engine_id", "capyplayer_engine");
                args.putBoolean("destroy_engine_with_fragment", false);
                args.putBoolean("handle_deeplinking", false);
                args.putString("flutterview_render_mode", "surface");
                args.putString("flutterview_transparency_mode", "opaque");
                args.putBoolean("should_attach_engine_to_activity", true);
                args.putBoolean("should_automatically_handle_on_back_pressed", true);
                args.putBoolean("should_delay_first_android_view_draw", true);
                flutterFragment.setArguments(args);
            } catch (Exception e) {
                throw new RuntimeException(
                        "Could not instantiate FlutterFragment subclass (" +
                                PlayerFragment.class.getName() + ")",
                        e
                );
            }
            fragment = (PlayerFragment) flutterFragment;
            FragmentTransaction transaction = new FragmentTransaction(fragmentManager);
            transaction.add(R.id.fragment_container, fragment, "main_fragment");
            transaction.commitInternal(false, true);
        }
        // Set for both the reused and the newly added fragment, so the forwarding methods reach
        // whichever one is live.
        this.flutterFragment = fragment;
    }

    @Override
    public final View onCreateView(String name, Context context, AttributeSet attrs) {
        // The fragment manager's view factory gets the first chance to create the view; a null
        // result falls back to the activity's own inflation.
        View createdView = this.fragmentController.host.fragmentManager.viewFactory.onCreateView(null, name, context, attrs);
        return createdView == null ? super.onCreateView(name, context, attrs) : createdView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Fragments are destroyed after super.onDestroy, and only then is ON_DESTROY recorded in
        // the registry.
        this.fragmentController.host.fragmentManager.dispatchDestroy();
        this.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
    }

    @Override
    public final boolean onMenuItemSelected(int featureId, MenuItem item) {
        if (super.onMenuItemSelected(featureId, item)) {
            return true;
        }
        // Only items for feature 6, Window.FEATURE_CONTEXT_MENU, that the superclass did not
        // consume reach the fragment manager.
        if (featureId == 6) {
            return this.fragmentController.host.fragmentManager.dispatchOptionsItemSelected();
        }
        return false;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // getClass throws NullPointerException for a null intent before anything is forwarded.
        intent.getClass();
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent rather than the one that
        // launched the activity.
        setIntent(intent);

        FlutterFragment flutterFragment = this.flutterFragment;
        if (flutterFragment == null || !flutterFragment.isAttachedFor("onNewIntent")) {
            return;
        }

        FlutterDelegate flutterDelegate = flutterFragment.delegate;
        flutterDelegate.ensureAttached();

        FlutterEngineSession flutterEngine = flutterDelegate.engineSession;
        if (flutterEngine == null) {
            Log.w("FlutterActivityAndFragmentDelegate",
                    "onNewIntent() invoked before FlutterFragment was attached to an Activity.");
        } else {
            EnginePluginRegistry pluginRegistry = flutterEngine.pluginRegistry;
            if (pluginRegistry.isAttachedToActivity()) {
                // The trace section opened here is closed on both paths: in the catch before
                // rethrowing, where any failure from endSection is attached as suppressed, and
                // after the loop when it succeeds. Each plugin in the connected set receives the
                // intent in turn.
                TraceUtil.beginTrace("FlutterEngineConnectionRegistry#onNewIntent");
                try {
                    Iterator it = ((HashSet) ((ActivityBindings) pluginRegistry.activityBindings).connectedPlugins).iterator();
                    while (it.hasNext()) {
                        ((NewIntentListener) it.next()).onNewIntent(intent);
                    }
                } catch (Throwable e) {
                    try {
                        Trace.endSection();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                    throw e;
                }
                Trace.endSection();
            } else {
                Log.e("FlutterEngineCxnRegstry",
                        "Attempted to notify ActivityAware plugins of onNewIntent, but no Activity was attached.");
            }

            String routeFromIntent = flutterDelegate.getRouteFromIntent(intent);
            // A null or empty route pushes nothing. Otherwise the Flutter side receives
            // pushRouteInformation with a map whose single location entry holds the route.
            if (routeFromIntent != null && !routeFromIntent.isEmpty()) {
                KeyedChannel keyEventChannel = flutterEngine.mainKeyedChannel;
                keyEventChannel.getClass();
                HashMap args = new HashMap();
                args.put("location", routeFromIntent);
                ((BridgeChannel) keyEventChannel.channel).invokeMethod(
                        "pushRouteInformation",
                        args,
                        null
                );
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.isResumed = false;
        // Fragments drop back to state 5 after super.onPause and before the registry records
        // ON_PAUSE.
        this.fragmentController.host.fragmentManager.moveToState(5);
        this.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
    }

    @Override
    public final void onPostResume() {
        // dispatchResume moves fragments to state 7. The remaining steps run only if the activity
        // is not finishing and ensureIntegrity returns true.
        dispatchResume();
        if (isFinishing()) return;
        if (!PlatformHelper.ensureIntegrity(this, true, null, 8)) return;

        FlutterFragment flutterFragment = this.flutterFragment;
        if (flutterFragment == null || !flutterFragment.isAttachedFor("onPostResume")) return;

        FlutterDelegate flutterDelegate = flutterFragment.delegate;
        flutterDelegate.ensureAttached();
        if (flutterDelegate.engineSession == null) {
            Log.w("FlutterActivityAndFragmentDelegate",
                    "onPostResume() invoked before FlutterFragment was attached to an Activity.");
            return;
        }

        SurfaceHolder surfaceHolder = flutterDelegate.surfaceHolder;
        // A surface holder kept by the delegate is released once the engine session is confirmed.
        if (surfaceHolder != null) surfaceHolder.release();
        Iterator it = flutterDelegate.engineSession.platformViews.platformViews.values().iterator();
        if (it.hasNext()) {
            Object handler = it.next();
            handler.getClass();
            throw null;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both arrays are checked for null before the result is dispatched, so a null array fails
        // here rather than in the fragment.
        permissions.getClass();
        grantResults.getClass();
        dispatchRequestPermissionsResult(requestCode, permissions, grantResults);
        FlutterFragment playerFragment = this.flutterFragment;
        if (playerFragment != null) {
            playerFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public final void onResume() {
        // ensureState runs before super.onResume, as it does in onStart and onStateNotSaved.
        // Pending fragment actions run only after isResumed is set.
        this.fragmentController.ensureState();
        super.onResume();
        this.isResumed = true;
        this.fragmentController.host.fragmentManager.execPendingActions(true);
    }

    @Override
    public final void onStart() {
        this.fragmentController.ensureState();
        HostCallbacks host = this.fragmentController.host;
        super.onStart();

        this.isStopped = false;
        // Only the first start after creation moves fragments to state 4. Every start then runs
        // pending actions, records ON_START and moves fragments to 5. Each move first clears
        // stateSaved along with stopped and stateBlocked, which onStop sets.
        if (!this.isCreated) {
            this.isCreated = true;
            FragmentManager fm = host.fragmentManager;
            fm.stateSaved = false;
            fm.stopped = false;
            fm.stateHolder.stateBlocked = false;
            fm.moveToState(4);
        }
        host.fragmentManager.execPendingActions(true);
        this.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_START);
        FragmentManager fm = host.fragmentManager;
        fm.stateSaved = false;
        fm.stopped = false;
        fm.stateHolder.stateBlocked = false;
        fm.moveToState(5);
    }

    @Override
    public final void onStateNotSaved() {
        // ensureState is called here as well, so the controller is updated before fragment
        // transactions resume.
        this.fragmentController.ensureState();
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.isStopped = true;

        // The pass repeats until it reports no moves, so nested fragments are all lowered to
        // CREATED before the manager drops to state 4.
        while (true) {
            HostCallbacks host = this.fragmentController.host;
            if (markFragmentsCreated(host.fragmentManager)) {
            } else {
                break;
            }
        }

        FragmentManager fm = this.fragmentController.host.fragmentManager;
        // stopped and stateBlocked stay true until dispatchCreate, onStart or dispatchResume
        // clears them.
        fm.stopped = true;
        fm.stateHolder.stateBlocked = true;
        fm.moveToState(4);
        this.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        FlutterFragment playerFragment = this.flutterFragment;
        if (playerFragment != null) {
            // The trim level is forwarded unchanged to the player fragment, if it exists.
            playerFragment.onTrimMemory(level);
        }
    }

    @Override
    public final void onUserLeaveHint() {
        FlutterFragment flutterFragment = this.flutterFragment;
        // As in onNewIntent, nothing happens unless the fragment exists and is attached. A missing
        // engine session is only logged.
        if (flutterFragment == null || !flutterFragment.isAttachedFor("onUserLeaveHint")) {
            return;
        }
        FlutterDelegate flutterDelegate = flutterFragment.delegate;
        flutterDelegate.ensureAttached();

        FlutterEngineSession flutterEngine = flutterDelegate.engineSession;
        if (flutterEngine == null) {
            Log.w("FlutterActivityAndFragmentDelegate",
                    "onUserLeaveHint() invoked before FlutterFragment was attached to an Activity.");
        } else {
            EnginePluginRegistry pluginRegistry = flutterEngine.pluginRegistry;
            if (pluginRegistry.isAttachedToActivity()) {
                // Like onNewIntent, the trace section is closed whether the pending-plugin walk
                // succeeds or throws. An engine with no attached activity is only logged.
                TraceUtil.beginTrace("FlutterEngineConnectionRegistry#onUserLeaveHint");
                try {
                    HashSet plugins = (HashSet) ((ActivityBindings) pluginRegistry.activityBindings).pendingPlugins;
                    Iterator iterator = plugins.iterator();
                    if (iterator.hasNext()) {
                        if (iterator.next() == null) {
                            throw null;
                        }
                        throw new ClassCastException();
                    }
                } catch (Throwable e) {
                    try {
                        Trace.endSection();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                    throw e;
                }
                Trace.endSection();
            } else {
                Log.e("FlutterEngineCxnRegstry",
                        "Attempted to notify ActivityAware plugins of onUserLeaveHint, but no Activity was attached.");
            }
        }
    }

    public final void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        // Called from onActivityResult, where ensureState runs before the superclass handles the
        // result.
        this.fragmentController.ensureState();
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shared by both onCreate paths, with a null bundle on the failed-integrity path. It runs
     * super.onCreate, records ON_CREATE, clears the save and stop flags, and moves fragments to
     * state 1.
     */
    public final void dispatchCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
        FragmentManager fm = this.fragmentController.host.fragmentManager;
        fm.stateSaved = false;
        fm.stopped = false;
        fm.stateHolder.stateBlocked = false;
        fm.moveToState(1);
    }

    public final void dispatchResume() {
        // Called from onPostResume: runs the superclass onPostResume, records ON_RESUME, clears
        // the save and stop flags, and moves fragments to state 7, the highest state this activity
        // uses.
        super.onPostResume();
        this.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
        FragmentManager fm = this.fragmentController.host.fragmentManager;
        fm.stateSaved = false;
        fm.stopped = false;
        fm.stateHolder.stateBlocked = false;
        fm.moveToState(7);
    }

    public final void dispatchRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Called from onRequestPermissionsResult after the null checks there; the player fragment
        // is notified afterwards.
        this.fragmentController.ensureState();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final View onCreateView(View parent, String name, Context context, AttributeSet attrs) {

        // Same delegation as the three-argument overload, except that the parent view is passed on
        // to the view factory.
        View createdView = this.fragmentController.host.fragmentManager.viewFactory.onCreateView(parent, name, context, attrs);
        return createdView == null ? super.onCreateView(parent, name, context, attrs) : createdView;
    }
}
