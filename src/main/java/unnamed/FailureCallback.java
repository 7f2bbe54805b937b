/*
 * Callback that receives a t85 source and the Throwable it failed with; INSTANCE holds a shared
 * hy1 built with 28.
 */
package unnamed;

public interface FailureCallback {
    hy1 INSTANCE = new hy1(28);

    void onError(t85 source, Throwable error);
}
