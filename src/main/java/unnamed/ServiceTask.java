/*
 * Runs one of four service jobs on a ServiceState reached through the task source, selected by
 * kind. Kinds 0 and 1 read a stored flag into the shared AtomicReference and notify a thread
 * waiting on it. Kind 2 and every other kind instead queue a RequestTask on the analytics request
 * and hand it the same reference.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ServiceTask implements Runnable {
    public final int kind;
    public final AtomicReference result;
    public final TaskSource source;

    /**
     * For every kind, this stores the result reference and rejects a null source with a
     * NullPointerException.
     */
    public ServiceTask(TaskSource taskSource, AtomicReference result, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                {
                    this.result = result;
                    Objects.requireNonNull(taskSource);
                    this.source = taskSource;
                    return;
                }
            default:
                {
                    this.result = result;
                    Objects.requireNonNull(taskSource);
                    this.source = taskSource;
                    return;
                }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    AtomicReference result = this.result;
                    // The lock on result is held while the value is set, so notify in the finally
                    // block runs with the monitor owned and wakes the waiter even when the read
                    // throws.
                    synchronized (result) {
                        try {
                            ServiceState serviceState = (ServiceState) this.source.section;
                            result.set(serviceState.settings.readFlag(serviceState.getAppInfo().getAppId(), Config.SWG_OLD_STATE));
                        } finally {
                            // Wakes the thread waiting on the reference for the result.
                            this.result.notify();
                        }
                    }
                    return;
                }
            case 1:
                {
                    AtomicReference result = this.result;
                    synchronized (result) {
                        try {
                            ServiceState serviceState = (ServiceState) this.source.section;
                            // Uses the same handshake as kind 0, but reads SWG_NEW_STATE through
                            // readFlagRaw.
                            result.set(serviceState.settings.readFlagRaw(serviceState.getAppInfo().getAppId(), Config.SWG_NEW_STATE));
                        } finally {
                            this.result.notify();
                        }
                    }
                    return;
                }
            case 2:
                {
                    ServiceComponent owner = this.source;
                    Fold fold = ((ServiceState) owner.section).eventState;
                    ServiceState.checkReady(fold);
                    // The event store is converted to a Bundle on this thread, after checkReady
                    // and before the request is queued.
                    Bundle bundle = fold.store.toBundle();
                    AnalyticsRequest analyticsRequest = ((ServiceState) owner.section).getRequest();
                    AtomicReference atomicReference = this.result;
                    // The worker and initialization checks run before buildMetadata, and the
                    // result reference goes to RequestTask 12 instead of being set or notified
                    // here.
                    analyticsRequest.checkOnWorker();
                    analyticsRequest.checkInitialized();
                    AppMetadata appMetadata = analyticsRequest.buildMetadata(false);
                    analyticsRequest.enqueue(new RequestTask(12, analyticsRequest, atomicReference, appMetadata, bundle, false));
                    return;
                }
            default:
                {
                    // Any kind other than 0, 1 or 2 lands here and queues RequestTask 13 with
                    // client info for SGTM_CLIENT.
                    AnalyticsRequest analyticsRequest = ((ServiceState) this.source.section).getRequest();
                    ClientInfo clientInfo = ClientInfo.of(ClientType.SGTM_CLIENT);
                    AtomicReference atomicReference = this.result;
                    analyticsRequest.checkOnWorker();
                    analyticsRequest.checkInitialized();
                    AppMetadata appMetadata = analyticsRequest.buildMetadata(false);
                    analyticsRequest.enqueue(new RequestTask(13, analyticsRequest, atomicReference, appMetadata, clientInfo, false));
                    return;
                }
        }
    }

    /**
     * Assigns the fields directly, without the null check on the source that the other constructor
     * makes.
     */
    public ServiceTask(TaskSource taskSource, AtomicReference result, int kind, boolean unchecked) {
        this.kind = kind;
        this.source = taskSource;
        this.result = result;
    }
}
