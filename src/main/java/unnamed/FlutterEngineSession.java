/*
 * Builds and tears down one Flutter engine instance. The constructor enters the session in a
 * static id map, obtains or creates the FlutterJNI, wraps it in an executor that carries platform
 * messages, and creates the channels. It initializes the loader when the JNI is not yet attached,
 * installs platform view, localization and settings collaborators, attaches to native code, and
 * then builds the renderer and plugin registry. destroy works in reverse: it notifies listeners,
 * detaches plugins, disposes remaining platform views, releases the JNI and drops the session from
 * the map.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Trace;
import android.util.Log;
import android.util.SparseArray;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.plugins.GeneratedPluginRegistrant;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

public final class FlutterEngineSession {
   /**
    * Shared counter for session ids; the first session gets 1 and each later one takes the next
    * value.
    */
   public static long nextId = 1L;
   /**
    * Each constructed session is entered here under its id, and destroy removes it.
    */
   public static final HashMap<Long, FlutterEngineSession> sessions = new HashMap<>();
   public final HashSet<EngineListener> engineListeners = new HashSet<>();
   public final JniLifecycleListener jniLifecycleListener = new JniLifecycleListener(this);
   /**
    * Field initializers run before the constructor body, so the id is already assigned when the
    * constructor puts this session into the map.
    */
   public final long id = FlutterEngineSession.nextId++;
   public final FlutterJNI flutterJni;
   public final EngineExecutor executor;
   public final FlutterLoaderConfig nativeConfig;
   public final LifecycleChannel lifecycleChannel;
   public final KeyedChannel mainKeyedChannel;
   public final DualRoleChannel mainDualRoleChannel;
   public final PlatformBridge platformBridge;
   public final InputBridge inputBridge;
   public final ReplyChannel packageChannel;
   public final RestorationState restorationState;
   public final KeyedChannel auxKeyedChannel;
   public final DualRoleChannel auxDualRoleChannel;
   public final EngineSettingsChannel settingsChannel;
   public final SpellCheckState spellCheckState;
   public final ChannelBinding channelBinding;
   public final TextBridge textBridge;
   public final LocaleSupport localeSupport;
   public final FlutterRenderer renderer;
   public final PlatformViews platformViews;
   public final SurfacePlatformViews surfacePlatformViews;
   public final PlatformViewsRouter platformViewsRouter;
   public final EnginePluginRegistry pluginRegistry;

   public FlutterEngineSession(Context context, String[] dartArgs) {
      this(context, null, new PlatformViews(), dartArgs, true, false);
   }

   public FlutterEngineSession(Context context, FlutterJNI flutterJni, PlatformViews platformViews, String[] dartArgs, boolean registerPlugins, boolean waitForRestorationData) {
      sessions.put(id, this);
      AssetManager assets;
      // Assets come from a package context for the app's own package; if that lookup fails, the
      // given context's assets are used instead.
      try {
         assets = context.createPackageContext(context.getPackageName(), 0).getAssets();
      } catch (PackageManager.NameNotFoundException e) {
         assets = context.getAssets();
      }
      ComponentHolder holder = ComponentHolder.instance();
      // A caller-supplied JNI is reused as is; only a null one is replaced by a new FlutterJNI.
      if (flutterJni == null) {
         Object jniFactory = holder.jniFactory;
         flutterJni = new FlutterJNI();
      }
      this.flutterJni = flutterJni;
      this.executor = new EngineExecutor(flutterJni, assets, id);
      // Platform messages from the engine are routed to the executor's handler; destroy clears
      // this handler before it releases the JNI.
      flutterJni.setPlatformMessageHandler((PlatformMessageRouter) this.executor.messageHandler);
      ComponentHolder.instance().getClass();
      this.nativeConfig = new FlutterLoaderConfig(this.executor, flutterJni);
      new ExecutorChannel(this.executor);
      StringCodec codec = StringCodec.INSTANCE;
      BasicChannel lifecycleMessages = new BasicChannel(this.executor, "flutter/lifecycle", codec, 8);
      LifecycleChannel lifecycle = new LifecycleChannel();
      lifecycle.state = 0;
      lifecycle.windowState = 0;
      lifecycle.visible = true;
      lifecycle.channel = lifecycleMessages;
      this.lifecycleChannel = lifecycle;
      LoadControlBuilder localizationChannel = new LoadControlBuilder(this.executor);
      this.mainKeyedChannel = new KeyedChannel(this.executor, 15);
      this.mainDualRoleChannel = new DualRoleChannel(this.executor, 15);
      this.platformBridge = new PlatformBridge(this.executor);
      this.inputBridge = new InputBridge(this.executor);
      PackageManager packageManager = context.getPackageManager();
      this.packageChannel = new ReplyChannel(this.executor, packageManager);
      StructuredCodec restorationCodec = StructuredCodec.INSTANCE;
      BridgeChannel restorationMethods = new BridgeChannel(this.executor, "flutter/restoration", restorationCodec, null);
      // Restoration starts with no data requested or received, keeps the waitForRestorationData
      // flag, and has its handler bound to the flutter/restoration method channel.
      RestorationState restoration = new RestorationState();
      restoration.dataReceived = false;
      restoration.dataRequested = false;
      DualRoleChannel restorationHandler = new DualRoleChannel(25, restoration);
      restoration.channel = restorationMethods;
      restoration.waitForData = waitForRestorationData;
      restorationMethods.setMethodCallHandler(restorationHandler);
      this.restorationState = restoration;
      this.auxKeyedChannel = new KeyedChannel(this.executor, 28);
      this.auxDualRoleChannel = new DualRoleChannel(this.executor, 29);
      this.settingsChannel = new EngineSettingsChannel(this.executor);
      SpellCheckState spellCheck = new SpellCheckState();
      ChannelBinding spellCheckHandler = new ChannelBinding(5, spellCheck);
      StructuredCodec spellCheckCodec = StructuredCodec.INSTANCE;
      // The spellcheck channel object is not kept; only the state handed to its handler is stored
      // on the session.
      new BridgeChannel(this.executor, "flutter/spellcheck", spellCheckCodec, null).setMethodCallHandler(spellCheckHandler);
      this.spellCheckState = spellCheck;
      this.channelBinding = new ChannelBinding(this.executor);
      this.textBridge = new TextBridge(this.executor);
      this.localeSupport = new LocaleSupport(context, localizationChannel);
      FlutterLoaderContext loader = (FlutterLoaderContext) holder.loader;
      // Loader setup runs only when the JNI is not yet attached: initialization is started on the
      // application context and then ensured with the Dart arguments, in that order.
      if (!flutterJni.isAttached()) {
         loader.startInitialization(context.getApplicationContext());
         loader.ensureInitialized(context, dartArgs);
      }
      // The surface-based views controller shares the classic controller's context and the same
      // JNI, so both controllers work against one engine.
      SurfacePlatformViews surfaceViews = new SurfacePlatformViews();
      surfaceViews.context = platformViews.context;
      surfaceViews.flutterJni = flutterJni;
      platformViews.flutterJni = flutterJni;
      // Listeners and controllers are installed on the JNI before the native attachment below.
      flutterJni.addEngineLifecycleListener(jniLifecycleListener);
      flutterJni.setPlatformViewsController(platformViews);
      flutterJni.setPlatformViewsController2(surfaceViews);
      flutterJni.setLocalizationPlugin(this.localeSupport);
      holder.getClass();
      flutterJni.setDeferredComponentManager(null);
      flutterJni.setSettingsChannel(this.settingsChannel);
      // Attachment is attempted only when not already attached, and a JNI that is still unattached
      // afterwards ends construction through Errors.illegalState.
      if (!flutterJni.isAttached()) {
         flutterJni.attachToNative();
         if (!flutterJni.isAttached()) {
            Errors.illegalState("FlutterEngine failed to attach to its native Object reference.");
            throw null;
         }
      }
      this.renderer = new FlutterRenderer(flutterJni);
      this.platformViews = platformViews;
      this.surfacePlatformViews = surfaceViews;
      this.platformViewsRouter = new PlatformViewsRouter(platformViews, this.surfacePlatformViews);
      Context applicationContext = context.getApplicationContext();
      this.pluginRegistry = new EnginePluginRegistry(applicationContext, this, loader);
      this.localeSupport.applyConfiguration(context.getResources().getConfiguration());
      // Generated plugins are registered by reflection through the static
      // registerWith(FlutterEngineSession) on GeneratedPluginRegistrant; any failure, including a
      // missing method, is logged and construction continues without them.
      if (registerPlugins) {
         Objects.requireNonNull((FlutterLoaderConfig) loader.config);
         try {
            Class[] parameterTypes = new Class[]{FlutterEngineSession.class};
            GeneratedPluginRegistrant.class.getDeclaredMethod("registerWith", parameterTypes).invoke(null, this);
         } catch (Exception e) {
            Log.e("GeneratedPluginsRegister", "Tried to automatically register plugins with FlutterEngine (" + this + ") but could not find or invoke the GeneratedPluginRegistrant.");
            Log.e("GeneratedPluginsRegister", "Received exception while registering", e);
         }
      }

      // The creation hook runs after generated plugins are registered, and the PreferenceUtils
      // plugin built on the package channel is added last.
      EngineHooks.onEngineCreated(context, this);
      this.pluginRegistry.add(new PreferenceUtils(this.packageChannel));
   }

   /**
    * Steps run in this order: listeners hear about destruction while everything is still live,
    * plugins are detached, platform views are disposed, and only then is the JNI released and the
    * session dropped from the map.
    */
   public final void destroy() {
      for (EngineListener listener : this.engineListeners) {
         listener.onEngineDestroy();
      }
      EnginePluginRegistry registry = this.pluginRegistry;
      registry.detachFromActivity();
      HashMap<Class, FlutterPlugin> plugins = (HashMap<Class, FlutterPlugin>) registry.plugins;
      // Iterate over a copy, plugins are removed from the map while detaching
      for (Class pluginClass : new HashSet<>(plugins.keySet())) {
         FlutterPlugin plugin = plugins.get(pluginClass);
         // A class whose plugin is already gone from the map is skipped.
         if (plugin == null) {
            continue;
         }
         TraceUtil.beginTrace("".concat(pluginClass.getSimpleName()));
         try {
            // Activity-aware plugins are told to leave the activity only while the registry is
            // still attached, but they are dropped from the activity-aware map either way.
            if (plugin instanceof ActivityAware) {
               if (registry.isAttachedToActivity()) {
                  ((ActivityAware) plugin).onDetachedFromActivity();
               }
               ((HashMap) registry.activityAwarePlugins).remove(pluginClass);
            }
            plugin.onDetachedFromEngine((RendererDependencies) registry.pluginBinding);
            plugins.remove(pluginClass);
         } catch (Throwable e) {
            try {
               Trace.endSection();
            } catch (Throwable suppressed) {
               e.addSuppressed(suppressed);
            }
            throw e;
         }
         Trace.endSection();
      }
      plugins.clear();

      PlatformViews views = this.platformViews;
      SparseArray activeViews = views.activeViews;
      // Each pass disposes the view with the lowest id; the loop ends only because disposeView
      // removes that id from activeViews, otherwise it would keep getting the same key.
      while (activeViews.size() > 0) {
         int viewId = activeViews.keyAt(0);
         views.viewHandler.disposeView(viewId);
      }

      SurfacePlatformViews surfaceViews = this.surfacePlatformViews;
      SparseArray activeSurfaceViews = surfaceViews.activeViews;
      // Same pattern for surface views: removeView must take the id out of activeViews for this
      // loop to finish.
      while (activeSurfaceViews.size() > 0) {
         int viewId = activeSurfaceViews.keyAt(0);
         surfaceViews.viewHandler.removeView(viewId);
      }

      ((FlutterJNI) this.executor.flutterJni).setPlatformMessageHandler(null);
      // With the message handler already cleared, the lifecycle listener and deferred component
      // manager are removed before the JNI detaches from native code and frees its resources.
      JniLifecycleListener listener = this.jniLifecycleListener;
      FlutterJNI jni = this.flutterJni;
      jni.removeEngineLifecycleListener(listener);
      jni.setDeferredComponentManager(null);
      jni.detachFromNativeAndReleaseResources();
      ComponentHolder.instance().getClass();
      // The session leaves the static map last, so it stays reachable by id for the whole
      // teardown.
      Long sessionId = id;
      sessions.remove(sessionId);
   }
}
