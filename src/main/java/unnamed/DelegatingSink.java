/*
 * Forwards showMessage, showWarning, setProgress and isActive to the public delegate field, which
 * must be set before any call; only setProgress can be overridden.
 */
package unnamed;

public abstract class DelegatingSink implements Sink {
    public Sink delegate;

    @Override
    public final void showMessage(String s) {
        this.delegate.showMessage(s);
    }

    @Override
    public final void showWarning(String s) {
        this.delegate.showWarning(s);
    }

    @Override
    public void setProgress(int percent) {
        this.delegate.setProgress(percent);
    }

    @Override
    public final boolean isActive() {
        return this.delegate.isActive();
    }
}
