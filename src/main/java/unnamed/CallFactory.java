package unnamed;

/**
 * In newCall the request is the parameter named second and the options the one named first.
 */
public interface CallFactory extends ExpressionVisitable {

    /**
     * Creates a {@link Call} for the given request and options.
     */
    Call newCall(CallRequest second, CallOptions first, long superCaptureCount);

}
