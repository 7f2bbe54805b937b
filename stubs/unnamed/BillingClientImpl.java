// Stand-in for Play Billing's BillingClientImpl (billing is not rebuilt): a store that answers as it does for an unpaid user. It connects, holds no purchases, finds no products and offers none of its optional features.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.renvorio.capyplayer.MainActivity;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

/**
 * The client library (com.android.billingclient:billing) is served, but the handler reaches the
 * internals the app inlined from it, which the library keeps package-private, and its client only
 * connects to the Play Store's bound service.
 */
public class BillingClientImpl extends BillingConnection {
    static final ResponseResult DEVELOPER_ERROR_CONNECTING = new ResponseResult(5, "Client is already in the process of connecting to billing service.");
    static final ResponseResult DEVELOPER_ERROR_CLOSED = new ResponseResult(5, "Client was already closed and can't be reused. Please create another instance.");
    static final ResponseResult ITEM_NOT_OWNED = new ResponseResult(8, "Item is not owned by the user.");
    static final ResponseResult FEATURE_NOT_SUPPORTED = new ResponseResult(-2, "Feature is not supported.");
    static final ResponseResult SERVICE_TIMEOUT = new ResponseResult(-3, "Timeout communicating with service.");

    public final BillingClientBuilder builder;
    public final PendingPurchasesParams pendingPurchases;
    public final SessionState purchasesListener;
    public final UserChoiceListener userChoiceListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newCachedThreadPool(new BillingThreadFactory(this));

    public BillingClientImpl(Context context, BillingClientBuilder builder) {
        this(null, context, null, null, builder);
    }

    public BillingClientImpl(PendingPurchasesParams pendingPurchases, Context context, BillingClientBuilder builder) {
        this(pendingPurchases, context, null, null, builder);
    }

    public BillingClientImpl(PendingPurchasesParams pendingPurchases, Context context, SessionState purchasesListener, BillingClientBuilder builder) {
        this(pendingPurchases, context, purchasesListener, null, builder);
    }

    public BillingClientImpl(PendingPurchasesParams pendingPurchases, Context context, SessionState purchasesListener,
            UserChoiceListener userChoiceListener, BillingClientBuilder builder) {
        this.context = context.getApplicationContext();
        this.pendingPurchases = pendingPurchases;
        this.purchasesListener = purchasesListener;
        this.userChoiceListener = userChoiceListener;
        this.builder = builder;
    }

    /** Runs task on executor; onTimeout runs on handler if it has not finished after timeoutMs. Null if executor refuses it. */
    public static Future runWithTimeout(Callable task, long timeoutMs, Runnable onTimeout, Handler handler, ExecutorService executor) {
        Future future;
        try {
            future = executor.submit(task);
        } catch (RejectedExecutionException e) {
            Log.w("BillingClient", "Async task refused", e);
            return null;
        }
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMs);
        return future;
    }

    public Handler getHandler() {
        return handler;
    }

    public ExecutorService getExecutorService() {
        return executor;
    }

    /** The stand-in store needs no bound service: connected is ready. */
    @Override
    public boolean isReady(boolean check) {
        synchronized (lock) {
            return state == 2;
        }
    }

    /**
     * Reports setup as finished at once on the calling thread and binds no service, unlike Play
     * Billing's startConnection, which answers only after the store's service connects.
     */
    public void initialize(ConnectionCallback listener) {
        ResponseResult result;
        synchronized (lock) {
            if (state == 1) {
                result = DEVELOPER_ERROR_CONNECTING;
            } else if (state == 3) {
                result = DEVELOPER_ERROR_CLOSED;
            } else {
                state = 2;
                result = ResultConstants.resultOk;
            }
        }
        listener.onBillingSetupFinished(result);
    }

    public void endConnection() {
        setState(3);
        executor.shutdownNow();
    }

    public BillingResult createUnavailableResult() {
        return new BillingResult(ResultConstants.SERVICE_DISCONNECTED.responseCode, ResultConstants.SERVICE_DISCONNECTED.debugMessage);
    }

    public void logBillingResult(int reason, int operation, ResponseResult result) {
        logOutcome(reason, operation, result);
    }

    public void sendResult(BillingCallback listener, ResponseResult result, int reason, Exception e) {
        logOutcome(reason, 14, result);
        listener.onResult(result);
    }

    public void sendResultWithDefault(BillingCallback listener, ResponseResult result, int reason, Exception e) {
        logOutcome(reason, 15, result);
        listener.onResult(result);
    }

    /** The unpaid user owns nothing, so no token names a purchase to acknowledge. */
    public void acknowledgePurchase(BillingRequest request, BillingCallback listener) {
        listener.onResult(answerForToken(request));
    }

    public void consumeAsync(BillingRequest request, BillingCallback listener) {
        listener.onResult(answerForToken(request));
    }

    /**
     * Never calls the store: once connected, any non-empty token gets code 8, whereas Play Billing
     * asks the store's service about the purchase.
     */
    private ResponseResult answerForToken(BillingRequest request) {
        if (!isReady(BillingFlags.readyCheck)) {
            return ResultConstants.SERVICE_DISCONNECTED;
        }
        if (request.purchaseToken == null || request.purchaseToken.isEmpty()) {
            return new ResponseResult(5, "Purchase token must be set");
        }
        return ITEM_NOT_OWNED;
    }

    /**
     * Always hands back an empty list, whatever products the params name, whereas Play Billing
     * asks the store's service.
     */
    public void queryProductDetails(SessionState params, PairedCallback listener) {
        listener.onProductDetailsResponse(isReady(BillingFlags.readyCheck) ? ResultConstants.resultOk : ResultConstants.SERVICE_DISCONNECTED,
            EmptySequence.INSTANCE);
    }

    /**
     * Never shows a dialog, whereas Play Billing launches the store's alternative billing dialog
     * over the activity.
     */
    public void showAlternativeBillingDialog(MainActivity activity, BillingCallback listener) {
        listener.onResult(isReady(BillingFlags.readyCheck) ? ResultConstants.ALTERNATIVE_BILLING_UNSUPPORTED : ResultConstants.SERVICE_DISCONNECTED);
    }

    /** No purchase of the unpaid user needs a message. */
    public void showInAppMessages(MainActivity activity, InAppMessageParams params, BillingCallback listener) {
        listener.onResult(isReady(BillingFlags.readyCheck) ? ResultConstants.resultOk : ResultConstants.SERVICE_DISCONNECTED);
    }

    /**
     * Answers -2 for every feature name once connected, whereas Play Billing answers OK for the
     * features the store supports.
     */
    public ResponseResult isFeatureSupported(String feature) {
        return isReady(BillingFlags.readyCheck) ? FEATURE_NOT_SUPPORTED : ResultConstants.SERVICE_DISCONNECTED;
    }
}
