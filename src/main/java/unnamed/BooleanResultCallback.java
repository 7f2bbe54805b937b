/*
 * Turns a TaskResult into one ImageListener.onValue call, with kind choosing the mapping: kind 0
 * reports the result's success as a Boolean, and any other kind reports null.
 */
package unnamed;

public final class BooleanResultCallback implements ResultListener {
    public final int kind;
    public final ImageListener callback;

    public BooleanResultCallback(ImageListener listener, int i) {
        this.kind = i;
        this.callback = listener;
    }

    @Override
    public final void onResult(TaskResult result) {
        switch (this.kind) {
            case 0:
                // getClass throws NullPointerException on a null result before the listener is
                // called.
                result.getClass();
                if (result.isSuccessful()) {
                    this.callback.onValue(Boolean.TRUE);
                    return;
                } else {
                    this.callback.onValue(Boolean.FALSE);
                    return;
                }
            default:
                result.getClass();
                this.callback.onValue(null);
                return;
        }
    }
}
