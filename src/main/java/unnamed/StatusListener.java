/*
 * Receives a call's completion, a coded error with details, or a result.
 */
package unnamed;

public interface StatusListener {
    void onComplete();

    void onError(String code, String message, Object details);

    void onResult(Object result);
}
