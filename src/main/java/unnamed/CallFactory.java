package unnamed;

/**
 * In newCall the request is the parameter named second and the options the one named first.
 */
public interface CallFactory extends ExpressionVisitable {

    /**
     * Creates a {@link LayoutResult} for the given request and options.
     */
    LayoutResult newCall(MeasureContext second, MeasurableChild first, long superCaptureCount);

}
