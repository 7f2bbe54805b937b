/*
 * Callback with one hook for a request with its response callback, and one for a result.
 */
package unnamed;

public interface ResultListener {

    void onRequest(RequestData request, RequestContext context, ResponseCallback callback);

    void onResult(ResultData result);
}
