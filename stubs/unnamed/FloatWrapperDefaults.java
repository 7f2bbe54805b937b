// Stand-in for the companion object of a library interface that FloatWrapper repeats; its callers use only INSTANCE.
package unnamed;

public final class FloatWrapperDefaults {
    public static final FloatWrapperDefaults INSTANCE = new FloatWrapperDefaults();
}
