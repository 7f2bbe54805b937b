/*
 * A HandlerSpec that only keeps the HandlerTarget it was built with.
 */
package unnamed;

public final class DelegatingHandler implements HandlerSpec {

    public final HandlerTarget delegate;

    public DelegatingHandler(HandlerTarget delegate) {
        this.delegate = delegate;
    }
}
