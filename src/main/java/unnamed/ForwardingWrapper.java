/*
 * Base for SampleSource wrappers that forward the format, reads and close to a wrapped source.
 * Subclasses may override reads and close, while getFormat and toString stay fixed.
 */
package unnamed;

public abstract class ForwardingWrapper implements SampleSource
{
    public final SampleSource delegate;
    
    public ForwardingWrapper(final SampleSource sampleSource) {
        // A null source fails here with NullPointerException, not at first use.
        sampleSource.getClass();
        this.delegate = sampleSource;
    }
    
    @Override
    public final Format getFormat() {
        return this.delegate.getFormat();
    }
    
    @Override
    public void close() {
        try {
            this.delegate.close();
        } catch (final Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
    
    @Override
    public long readDelegate(final long n, final ReadFlags readFlags) {
        // A null readFlags fails here before the delegate is called.
        readFlags.getClass();
        return this.delegate.readDelegate(n, readFlags);
    }
    
    @Override
    public final String toString() {
        // A subclass Foo wrapping d prints as Foo( followed by d's toString and a closing
        // parenthesis.
        return this.getClass().getSimpleName() + '(' + this.delegate + ')';
    }
    
    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
