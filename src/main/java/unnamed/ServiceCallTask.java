/*
 * Runs one request against the remote service held by a ServiceClient and returns a result bundle.
 * The service reference is read under the client's lock, then the call is dispatched outside the
 * lock with the caller's package name. A missing service yields a disconnected error result.
 * Exceptions thrown by the dispatch become error bundles, with optional log details, instead of
 * propagating.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.DeadObjectException;

import java.util.concurrent.Callable;

public final class ServiceCallTask implements Callable
{

    public final ServiceClient owner;

    public final int apiVersion;
    public final String method;
    public final String argument;
    public final Bundle extras;


    public ServiceCallTask(ServiceClient client,
                           int apiVersion,
                           String method,
                           String argument,
                           ServiceListener listener,
                           Bundle extras)
    {
        this.owner = client;
        this.apiVersion = apiVersion;
        this.method = method;
        this.argument = argument;
        this.extras = extras;
    }


    @Override
    public Object call()
    {
        BaseBundle result;
        try {
            RemoteService service;
            // Only the read is synchronized, so the lock is not held during the remote call. The
            // service can die between the read and the dispatch, which the DeadObjectException
            // branch handles.
            synchronized (owner.lock) {
                service = owner.remoteService;
            }
            if (service != null) {
                String packageName = owner.context.getPackageName();
                // An implementation other than RemoteServiceStub throws ClassCastException here,
                // which the general catch turns into a REMOTE_ERROR result.
                RemoteServiceStub remoteServiceStub = (RemoteServiceStub)service;
                return remoteServiceStub.dispatch(apiVersion,
                                                  packageName,
                                                  method,
                                                  argument,
                                                  extras);
            } else {
                // A missing service uses code 107, while a dispatch that throws uses code 5.
                return ResultBundles.create(107, ErrorCodes.REMOTE_DISCONNECTED);
            }
        } catch (DeadObjectException e) {
            ErrorCode errorCode = ErrorCodes.REMOTE_DISCONNECTED;
            String details = ErrorDetails.getDetails(e);

            BaseBundle obj = ResultBundles.create(5, errorCode);
            if (details != null) {
                obj.putString("ADDITIONAL_LOG_DETAILS", details);
            }
            result = obj;
        } catch (Exception e2) {
            ErrorCode errorCode2 = ErrorCodes.REMOTE_ERROR;
            String details2 = ErrorDetails.getDetails(e2);
            result = ResultBundles.create(5, errorCode2);
            if (details2 != null) {
                result.putString("ADDITIONAL_LOG_DETAILS", details2);
            }
        }

        return result;
    }


}
