/*
 * Flutter plugin for UPnP that keeps its state across engine attach and detach. The constructor
 * builds an IO coroutine scope, the service connection, a task queue and three LazyValue parts,
 * each made by PluginInitializer with index 0, 1 or 2. On attach it saves the context, creates the
 * helper, wraps the messenger, creates the event channel and hands itself to
 * MediaCastDlnaApiSetup. On detach it makes the same setup call with null in place of itself,
 * cancels the listener job, unbinds the service, releases the helper and clears the references it
 * holds.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import org.jupnp.android.AndroidUpnpService;

public final class UpnpPlugin implements FlutterPlugin {

  public AndroidUpnpService upnpService;

  public boolean bound;

  public UpnpEvents channel;

  public ConfigHolder messenger;

  public PluginHelper helper;

  /**
   * Job cancelled and cleared on detach.
   */
  public Job listener;

  public Job searchHandle;

  public Context context;

  public final CoroutineScope scope;

  public final UpnpServiceConnection serviceConnection;

  public final TaskQueue queue;

  public final LazyValue lazyDeviceRegistry;

  public final LazyValue lazyControlPoint;

  public final LazyValue lazyEventHandler;

  public UpnpPlugin() {
    CompletableJob sv = SupervisorKt.SupervisorJob(null);
    CoroutineDispatcher dispatcher = Dispatchers.getDefault();

    // Under SupervisorJob a failed child coroutine does not cancel its siblings or the scope, and
    // work runs on the IO dispatcher.
    this.scope = CoroutineScopeKt.CoroutineScope(sv.plus(Dispatchers.getIO()));
    UpnpServiceConnection s0x = new UpnpServiceConnection(1, this);

    this.serviceConnection = s0x;
    TaskQueue jj = new TaskQueue(17);
    this.queue = jj;

    int i = 0;
    // The index tells PluginInitializer which part to build. A LazyValue runs its initializer only
    // on the first getValue call.
    PluginInitializer regEngine2 = new PluginInitializer(this, i);
    LazyValue lazr = new LazyValue(regEngine2);

    this.lazyDeviceRegistry = lazr;

    PluginInitializer ctrPoint1 = new PluginInitializer(this, 1);

    LazyValue lazrCtr = new LazyValue(ctrPoint1);
    this.lazyControlPoint = lazrCtr;

    PluginInitializer evtHandler1 = new PluginInitializer(this, 2);
    LazyValue lazrObj = new LazyValue(evtHandler1);
    this.lazyEventHandler = lazrObj;
  }

  /**
   * The first call builds the registry. The cast throws ClassCastException if initializer 0
   * produces a different type.
   */
  public final ServiceClient getDeviceRegistry() {
    LazyValue lazr = this.lazyDeviceRegistry;
    Object o0 = lazr.getValue();
    return (ServiceClient) o0;
  }

  public final UpnpController getControlPoint() {
      Object o = this.lazyControlPoint.getValue();
      UpnpController o0 = (UpnpController) o;

      return o0;
  }

  @Override
  public final void onAttachedToEngine(RendererDependencies binding) {
    BinaryMessenger here = binding.config;
    Context ctx = binding.context;
    this.context = ctx;
    PluginHelper local = null;
    // Without a context the helper stays null, and detach then skips release.
    if (ctx != null) {
      local = new PluginHelper(ctx, 11);
    }
    this.helper = local;

    // requireNonNull throws before the channel and API setup when the binding has no messenger.
    ConfigHolder config = new ConfigHolder(Objects.requireNonNull(here));

    this.messenger = config;

    UpnpEvents inst = new UpnpEvents(this.messenger);

    this.channel = inst;
    MediaCastDlnaApiSetup.setUp(MediaCastDlnaApiSetup.INSTANCE, here, this);
  }

  @Override
  public final void onDetachedFromEngine(RendererDependencies b) {
    BinaryMessenger ti = b.config;
    // Makes the same setUp call as attach, but with null where this plugin was passed.
    MediaCastDlnaApiSetup.setUp(MediaCastDlnaApiSetup.INSTANCE, ti, null);

    Job sv = this.listener;
    if (sv != null) {
      sv.cancel(null);
    }
    this.listener = null;

    // The service is unbound only when a service instance is present. Android's unbindService
    // throws IllegalArgumentException for a connection that is not bound.
    if (this.upnpService != null) {
      Context ctx = this.context;
      if (ctx != null) {
        ctx.unbindService(this.serviceConnection);
      }
    }

    PluginHelper helper = this.helper;
    if (helper != null) {
      helper.release();
      // The callback is cleared after release.
      helper.callback = null;
    }

    this.messenger = null;
    this.upnpService = null;
    this.context = null;
  }
}
