/*
 * Serves one platform-channel method per instance, chosen by callType, by handing the decoded
 * arguments to the billing client held in the plugin and replying through the channel. Cases 0 to
 * 3, 5 to 9 and 12 fail with the not-ready error while the shared plugin.billingClient is null.
 * Case 10 builds and stores that client when it is missing, and case 11 ends its connection and
 * clears it, so case 10 has to run before those other cases can succeed. Asynchronous cases wrap
 * the reply in a named call object and report through it. Cases 4, 5, 11 and the default reply at
 * once with a one-element list on success or a three-element error list.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.renvorio.capyplayer.MainActivity;

import io.flutter.plugins.inapppurchase.FlutterError;

import java.util.HashSet;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class BillingMethodHandler
    implements BasicChannel.Handler {

    /**
     * Selects the one channel method this instance answers. Values 0 to 12 pick a case below, and
     * any other value falls to the product-details query in the default branch.
     */
    public final int callType;
    /**
     * Cast to InAppPurchasePlugin in every case. Its billingClient, activity, context and
     * clientHolder are the state that all cases read or write.
     */
    public final DefaultsHolder plugin;

    public BillingMethodHandler(DefaultsHolder plugin, int type) {
        this.callType = type;
        this.plugin = plugin;
    }

    @Override
    public final void onMessage(Object input, ReplyCallback reply) {
        // Each case reads its arguments from the input list by position, so the order must match
        // what the sender encodes.
        switch (this.callType) {
            case 0: {
                // The purchase token is the only argument, at index 0.
                String purchaseToken = (String) ((List) input).get(0);
                ResultCallback2 callback = new PigeonReply(reply, 6);
                InAppPurchasePlugin impl = (InAppPurchasePlugin) this.plugin;
                // startCall wraps the reply callback under the method name. Every outcome below,
                // including the not-ready and exception paths, goes through this one result
                // object.
                ActionDispatcher3 result = InAppPurchasePlugin.startCall("acknowledgePurchase", callback);
                BillingClientImpl client = impl.billingClient;
                // A null client means the connection was never started or was ended by case 11, so
                // the call is rejected without building a request.
                if (client == null) {
                    ErrorClassifier.reject(result, InAppPurchasePlugin.clientNotReady());
                } else {
                    try {
                        BillingRequest request = new BillingRequest(6);
                        request.purchaseToken = purchaseToken;
                        // The listener forwards the client's asynchronous response into result. An
                        // exception thrown while sending is caught below and rejected with code
                        // "error", the exception message and its stack trace.
                        client.acknowledgePurchase(request, new ResultListener2(result));
                    } catch (RuntimeException e) {
                        ErrorClassifier.reject(result, new FlutterError("error", e.getMessage(), Log.getStackTraceString(e)));
                    }
                }
                return;
            }
            // Same flow as acknowledging, but the request is built with a different constructor
            // argument and sent through consumeAsync.
            case 1: {
                String purchaseToken = (String) ((List) input).get(0);
                SwitchGuard callback = new SwitchGuard(reply, 29);
                InAppPurchasePlugin impl = (InAppPurchasePlugin) this.plugin;
                ActionDispatcher3 result = InAppPurchasePlugin.startCall("consumeAsync", callback);
                BillingClientImpl client = impl.billingClient;
                if (client == null) {
                    ErrorClassifier.reject(result, InAppPurchasePlugin.clientNotReady());
                } else {
                    try {
                        ResultListener2 listener = new ResultListener2(result);
                        BillingRequest request = new BillingRequest(7);
                        request.purchaseToken = purchaseToken;
                        client.consumeAsync(request, listener);
                    } catch (RuntimeException e) {
                        ErrorClassifier.reject(result, new FlutterError("error", e.getMessage(), Log.getStackTraceString(e)));
                    }
                }
                return;
            }
            case 2: {
                // The single argument is the product type enum, mapped to a type string below.
                ProductType productType = (ProductType) ((List) input).get(0);
                ResultCallback2 callback = new PigeonReply(reply, 1);
                InAppPurchasePlugin impl = (InAppPurchasePlugin) this.plugin;
                ActionDispatcher3 result = InAppPurchasePlugin.startCall("queryPurchasesAsync", callback);
                if (impl.billingClient == null) {
                    ErrorClassifier.reject(result, InAppPurchasePlugin.clientNotReady());
                } else {
                    try {
                        // Mapped by ordinal: 0 becomes "inapp" and 1 becomes "subs". Any other
                        // ordinal throws NoWhenBranchMatchedException, which the catch below turns
                        // into an "error" rejection.
                        int ordinal = productType.ordinal();
                        String type;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw new NoWhenBranchMatchedException();
                            }
                            type = "subs";
                        } else {
                            type = "inapp";
                        }
                        BillingClientImpl client = impl.billingClient;
                        ResultListener2 listener = new ResultListener2(result);
                        // runWithTimeout runs the query task on the client's handler and executor,
                        // with a timeout runnable bound to the same listener. A null return is
                        // treated as the service being unavailable: the listener gets an
                        // unavailable result and an empty purchase sequence, so the call still
                        // completes.
                        if (BillingClientImpl.runWithTimeout(new QueryPurchasesTask(client, listener, type), 30000L,
                                new TimeoutRunnable(client, listener, 11), client.getHandler(),
                                client.getExecutorService()) == null) {
                            BillingResult unavailable = client.createUnavailableResult();
                            // The unavailable result is logged with fixed codes before the
                            // listener is told.
                            client.logBillingResult(25, 9, unavailable);
                            java.util.Iterator emptyIterator = EmptySequence.INSTANCE.iterator();
                            listener.onQueryPurchasesResponse(unavailable, EmptySequence.INSTANCE);
                        }
                    } catch (RuntimeException e) {
                        ErrorClassifier.reject(result, new FlutterError("error", e.getMessage(), Log.getStackTraceString(e)));
                    }
                }
                return;
            }
            case 3: {
                // The single argument is the product list, converted into the client's product
                // form by ProductConverters.
                List products = (List) ((List) input).get(0);
                ResultCallback2 callback = new PigeonReply(reply, 5);
                InAppPurchasePlugin impl = (InAppPurchasePlugin) this.plugin;
                ActionDispatcher3 result = InAppPurchasePlugin.startCall("queryProductDetailsAsync", callback);
                if (impl.billingClient == null) {
                    ErrorClassifier.reject(result, InAppPurchasePlugin.clientNotReady());
                } else {
                    try {
                        ParamsBuilder builder = new ParamsBuilder(23, false);
                        builder.setProductList(ProductConverters.toProductList(products));
                        // An unset product list becomes IllegalArgumentException, which the catch
                        // reports as an "error" rejection carrying that message.
                        if (builder.productList == null) {
                            throw new IllegalArgumentException("Product list must be set to a non empty list.");
                        }
                        SessionState params = new SessionState(builder);
                        // The response is delivered to a PairedCallback that holds both the plugin
                        // and the result object.
                        impl.billingClient.queryProductDetails(params, new PairedCallback(impl, result, 19));
                    } catch (RuntimeException e) {
                        ErrorClassifier.reject(result, new FlutterError("error", e.getMessage(), Log.getStackTraceString(e)));
                    }
                }
                return;
            }
            case 4: {
                // Replies synchronously: whatever the plugin's history query returns is sent back
                // as a one-element list.
                PurchaseHistoryRequest request = (PurchaseHistoryRequest) ((List) input).get(0);
                List list;
                try {
                    list = ListFactory.listOfOne(((InAppPurchasePlugin) this.plugin).queryPurchaseHistory(request));
                } catch (Throwable e) {
                    if (e instanceof FlutterError) {
                        FlutterError err = (FlutterError) e;
                        list = ListFactory.listOfAll(new Object[] {err.code, err.message, err.details});
                    } else {
                        String name = e.getClass().getSimpleName();
                        String description = e.toString();
                        Throwable cause = e.getCause();
                        String stackString = StringHelper.concat("Cause: ", ", Stacktrace: ", Log.getStackTraceString(e), cause);
                        list = ListFactory.listOfAll(new String[] {name, description, stackString});
                    }
                }
                // Exactly one reply is sent, whether the call succeeded or failed.
                reply.reply(list);
                return;
            }
            case 5: {
                List list;
                try {
                    BillingClientImpl client = ((InAppPurchasePlugin) this.plugin).billingClient;
                    if (client == null) {
                        // Throwing the not-ready error routes it through the catch below, so the
                        // caller receives it as a three-element error list rather than through a
                        // rejection.
                        throw InAppPurchasePlugin.clientNotReady();
                    }
                    // Replies with the client's readiness for the readyCheck flag, wrapped in a
                    // one-element list.
                    list = ListFactory.listOfOne(client.isReady(BillingFlags.readyCheck));
                } catch (Throwable e) {
                    if (e instanceof FlutterError) {
                        FlutterError err = (FlutterError) e;
                        list = ListFactory.listOfAll(new Object[] {err.code, err.message, err.details});
                    } else {
                        String name = e.getClass().getSimpleName();
                        String description = e.toString();
                        Throwable cause = e.getCause();
                        String stackString = StringHelper.concat("Cause: ", ", Stacktrace: ", Log.getStackTraceString(e), cause);
                        list = ListFactory.listOfAll(new String[] {name, description, stackString});
                    }
                }
                reply.reply(list);
                return;
            }
            case 6: {
                SwitchGuard callback = new SwitchGuard(reply, 27);
                InAppPurchasePlugin impl = (InAppPurchasePlugin) this.plugin;
                ActionDispatcher3 result = InAppPurchasePlugin.startCall("isAlternativeBillingOnlyAvailableAsync", callback);
                BillingClientImpl client = impl.billingClient;
                if (client == null) {
                    ErrorClassifier.reject(result, InAppPurchasePlugin.clientNotReady());
                } else {
                    try {
                        ResultListener2 listener = new ResultListener2(result);
                        // Same timeout pattern as the purchase query. On a null return, sendResult
                        // answers the listener with an unavailable result, so the caller still
                        // gets a reply.
                        if (BillingClientImpl.runWithTimeout(new BackgroundTask(2, client, listener, false), 30000L,
                                new FallbackTimeoutRunnable(client, listener, 14), client.getHandler(),
                                client.getExecutorService()) == null) {
                            client.sendResult(listener, client.createUnavailableResult(), 25, null);
                        }
                    } catch (RuntimeException e) {
                        ErrorClassifier.reject(result, new FlutterError("error", e.getMessage(), Log.getStackTraceString(e)));
                    }
                }
                return;
            }
            case 7: {
                ResultCallback2 callback = new PigeonReply(reply, 2);
                InAppPurchasePlugin impl = (InAppPurchasePlugin) this.plugin;
                ActionDispatcher3 result = InAppPurchasePlugin.startCall("showAlternativeBillingOnlyInformationDialog", callback);
                BillingClientImpl client = impl.billingClient;
                if (client == null) {
                    ErrorClassifier.reject(result, InAppPurchasePlugin.clientNotReady());
                } else {
                    // Showing the dialog needs an attached activity. Without one, the call is
                    // rejected with ACTIVITY_UNAVAILABLE and null details; this check runs only
                    // after the client check passes.
                    MainActivity activity = impl.activity;
                    if (activity == null) {
                        ErrorClassifier.reject(result, new FlutterError("ACTIVITY_UNAVAILABLE", "Not attempting to show dialog", null));
                    } else {
                        try {
                            client.showAlternativeBillingDialog(activity, new ResultListener2(result));
                        } catch (RuntimeException e) {
                            ErrorClassifier.reject(result, new FlutterError("error", e.getMessage(), Log.getStackTraceString(e)));
                        }
                    }
                }
                return;
            }
            case 8: {
                SwitchGuard callback = new SwitchGuard(reply, 28);
                InAppPurchasePlugin impl = (InAppPurchasePlugin) this.plugin;
                ActionDispatcher3 result = InAppPurchasePlugin.startCall("createAlternativeBillingOnlyReportingDetailsAsync", callback);
                BillingClientImpl client = impl.billingClient;
                if (client == null) {
                    ErrorClassifier.reject(result, InAppPurchasePlugin.clientNotReady());
                } else {
                    try {
                        ResultListener2 listener = new ResultListener2(result);
                        // Same timeout pattern. On a null return, sendResultWithDefault delivers
                        // the unavailable result to the listener.
                        if (BillingClientImpl.runWithTimeout(new BackgroundTask(3, client, listener, false), 30000L,
                                new TimeoutRunnable(client, listener, 14), client.getHandler(),
                                client.getExecutorService()) == null) {
                            client.sendResultWithDefault(listener, client.createUnavailableResult(), 25, null);
                        }
                    } catch (RuntimeException e) {
                        ErrorClassifier.reject(result, new FlutterError("error", e.getMessage(), Log.getStackTraceString(e)));
                    }
                }
                return;
            }
            case 9: {
                ResultCallback2 callback = new PigeonReply(reply, 4);
                InAppPurchasePlugin impl = (InAppPurchasePlugin) this.plugin;
                ActionDispatcher3 result = InAppPurchasePlugin.startCall("showInAppMessages", callback);
                // Checks the client first and then the activity, so a missing client is reported
                // even when no activity is attached.
                if (impl.billingClient == null) {
                    ErrorClassifier.reject(result, InAppPurchasePlugin.clientNotReady());
                } else if (impl.activity == null) {
                    ErrorClassifier.reject(result, new FlutterError("ACTIVITY_UNAVAILABLE", "Not attempting to show dialog", null));
                } else {
                    try {
                        // The message params carry a category set holding the single value 2.
                        HashSet categories = new HashSet<>();
                        categories.add(2);
                        InAppMessageParams params = new InAppMessageParams(categories);
                        impl.billingClient.showInAppMessages(impl.activity, params, new ResultListener2(result));
                    } catch (RuntimeException e) {
                        ErrorClassifier.reject(result, new FlutterError("error", e.getMessage(), Log.getStackTraceString(e)));
                    }
                }
                return;
            }
            case 10: {
                // Arguments by position: 0 is the callback handle as a Long, 1 the billing choice
                // mode and 2 the settings that carry the pending-purchases flag.
                List args = (List) input;
                long handle = (Long) args.get(0);
                BillingChoiceMode choiceMode = (BillingChoiceMode) args.get(1);
                BillingSettings settings = (BillingSettings) args.get(2);
                ResultCallback2 callback = new PigeonReply(reply, 0);
                InAppPurchasePlugin impl = (InAppPurchasePlugin) this.plugin;
                // An existing client is reused and only initialized again. A new one is built only
                // when none is stored.
                BillingClientImpl client = impl.billingClient;
                if (client == null) {
                    Context context = impl.context;
                    ClientHolder holder = impl.clientHolder;
                    BillingClientBuilder builder = new BillingClientBuilder(context);
                    boolean enablePendingPurchases = settings.enablePendingPurchases;
                    // Pending-purchase params are built from the settings flag before any check
                    // runs.
                    builder.pendingPurchases = new PendingPurchasesParams(enablePendingPurchases, 4);
                    // Choice mode by ordinal: 0 adds nothing, 1 sets enableUserChoice, and 2
                    // installs a user-choice listener bound to the client holder. Any other
                    // ordinal is logged and treated like 0.
                    int ordinal = choiceMode.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                Log.e("BillingClientFactoryImpl",
                                    "Unknown BillingChoiceMode " + choiceMode + ", Defaulting to PLAY_BILLING_ONLY");
                            } else {
                                builder.userChoiceListener = new UserChoiceListener(1, holder);
                            }
                        } else {
                            builder.enableUserChoice = true;
                        }
                    }
                    // Purchase updates are delivered to a listener bound to the same client
                    // holder.
                    builder.purchasesListener = new SessionState(21, holder);
                    // Each failed check calls Checks.fail and returns, so no client is stored,
                    // initialize is not reached and this path sends no reply.
                    if (context == null) {
                        Checks.fail("Please provide a valid Context.");
                        return;
                    }
                    if (builder.purchasesListener == null) {
                        if (builder.userChoiceListener != null) {
                            Checks.fail("Please provide a valid listener for Google Play Billing purchases updates when enabling user choice billing or billing choice.");
                            return;
                        }
                        if (!builder.enableUserChoice) {
                            Checks.fail("Please provide a valid listener for purchases updates.");
                            return;
                        }
                        // Every construction branch picks between the extended and the plain
                        // client by useAlternativeClient. Each passes whichever of the
                        // pending-purchase params, purchase listener and user-choice listener are
                        // set.
                        client = builder.useAlternativeClient()
                            ? new ExtendedBillingClientImpl(context, builder)
                            : new BillingClientImpl(context, builder);
                    } else {
                        if (builder.pendingPurchases == null) {
                            Checks.fail("Pending purchases for one-time products must be supported.");
                            return;
                        }
                        if (builder.purchasesListener != null) {
                            UserChoiceListener userChoiceListener = builder.userChoiceListener;
                            PendingPurchasesParams pendingPurchases = builder.pendingPurchases;
                            SessionState purchasesListener = builder.purchasesListener;
                            if (userChoiceListener == null) {
                                client = builder.useAlternativeClient()
                                    ? new ExtendedBillingClientImpl(pendingPurchases, context, purchasesListener, builder)
                                    : new BillingClientImpl(pendingPurchases, context, purchasesListener, builder);
                            } else {
                                UserChoiceListener choiceListener = builder.userChoiceListener;
                                client = builder.useAlternativeClient()
                                    ? new ExtendedBillingClientImpl(pendingPurchases, context, purchasesListener, choiceListener, builder)
                                    : new BillingClientImpl(pendingPurchases, context, purchasesListener, choiceListener, builder);
                            }
                        } else {
                            PendingPurchasesParams pendingPurchases = builder.pendingPurchases;
                            client = builder.useAlternativeClient()
                                ? new ExtendedBillingClientImpl(pendingPurchases, context, builder)
                                : new BillingClientImpl(pendingPurchases, context, builder);
                        }
                    }
                    // Stored before initialize, so later calls, including case 11, see the new
                    // client even while it is still connecting.
                    impl.billingClient = client;
                }
                try {
                    // The connection outcome reaches the caller through ConnectionCallback, which
                    // carries the handle. A synchronous exception is rejected directly on the
                    // reply callback, because no named call was started for this case.
                    client.initialize(new ConnectionCallback(impl, callback, handle));
                } catch (RuntimeException e) {
                    ErrorClassifier.reject(callback, new FlutterError("error", e.getMessage(), Log.getStackTraceString(e)));
                }
                return;
            }
            case 11: {
                List list;
                try {
                    InAppPurchasePlugin impl = (InAppPurchasePlugin) this.plugin;
                    BillingClientImpl client = impl.billingClient;
                    if (client != null) {
                        // The connection is ended before the field is cleared. With no client
                        // stored, the call still succeeds and replies with a one-element list
                        // holding null.
                        client.endConnection();
                        impl.billingClient = null;
                    }
                    list = ListFactory.listOfOne(null);
                } catch (Throwable e) {
                    if (e instanceof FlutterError) {
                        FlutterError err = (FlutterError) e;
                        list = ListFactory.listOfAll(new Object[] {err.code, err.message, err.details});
                    } else {
                        String name = e.getClass().getSimpleName();
                        String description = e.toString();
                        Throwable cause = e.getCause();
                        String stackString = StringHelper.concat("Cause: ", ", Stacktrace: ", Log.getStackTraceString(e), cause);
                        list = ListFactory.listOfAll(new String[] {name, description, stackString});
                    }
                }
                reply.reply(list);
                return;
            }
            case 12: {
                ResultCallback2 callback = new PigeonReply(reply, 3);
                InAppPurchasePlugin impl = (InAppPurchasePlugin) this.plugin;
                ActionDispatcher3 result = InAppPurchasePlugin.startCall("getBillingConfigAsync", callback);
                BillingClientImpl client = impl.billingClient;
                if (client == null) {
                    ErrorClassifier.reject(result, InAppPurchasePlugin.clientNotReady());
                } else {
                    try {
                        ResultListener2 listener = new ResultListener2(result);
                        // Same timeout pattern. On a null return, the unavailable result is logged
                        // and then passed to the listener as the billing config response.
                        if (BillingClientImpl.runWithTimeout(new BackgroundTask(1, client, listener, false), 30000L,
                                new TimeoutRunnable(client, listener, 13), client.getHandler(),
                                client.getExecutorService()) == null) {
                            BillingResult unavailable = client.createUnavailableResult();
                            client.logBillingResult(25, 13, unavailable);
                            listener.onBillingConfigResponse(unavailable);
                        }
                    } catch (RuntimeException e) {
                        ErrorClassifier.reject(result, new FlutterError("error", e.getMessage(), Log.getStackTraceString(e)));
                    }
                }
                return;
            }
            default: {
                // Any callType outside 0 to 12 lands here. It runs the plugin's product-details
                // query and replies in the synchronous list style.
                ProductDetailsRequest request = (ProductDetailsRequest) ((List) input).get(0);
                List list;
                try {
                    list = ListFactory.listOfOne(((InAppPurchasePlugin) this.plugin).queryProductDetails(request));
                } catch (Throwable e) {
                    if (e instanceof FlutterError) {
                        FlutterError err = (FlutterError) e;
                        list = ListFactory.listOfAll(new Object[] {err.code, err.message, err.details});
                    } else {
                        String name = e.getClass().getSimpleName();
                        String description = e.toString();
                        Throwable cause = e.getCause();
                        String stackString = StringHelper.concat("Cause: ", ", Stacktrace: ", Log.getStackTraceString(e), cause);
                        list = ListFactory.listOfAll(new String[] {name, description, stackString});
                    }
                }
                reply.reply(list);
                return;
            }
        }
    }
}
