/*
 * A DescriptorTransform that returns its MediaDescriptor argument unchanged.
 */
package unnamed;

public final class IdentityTransform implements DescriptorTransform {
    @Override
    public final MediaDescriptor apply(MediaDescriptor player) {
        return player;
    }
}
