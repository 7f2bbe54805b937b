/*
 * Immutable rendering configuration that holds a single pixel cap derived from a flags word.
 * Equality uses only that cap. The glyph size 10000 and cache size 128 are constants that feed
 * into the hash and appear in toString.
 */
package unnamed;

public final class AssRenderConfig {
    public final int maxRenderPixels;

    public AssRenderConfig(int flags) {
        // When the bit with value 4 is set the cap is 0, otherwise it is 1920 × 1080 = 2073600;
        // for example, flags 5 gives 0 and flags 3 gives 2073600.
        this.maxRenderPixels = (flags & 4) != 0 ? 0 : 1920 * 1080;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AssRenderConfig)) {
            return false;
        }
        AssRenderConfig assRenderConfig = (AssRenderConfig) obj;
        return this.maxRenderPixels == assRenderConfig.maxRenderPixels;
    }

    @Override
    public final int hashCode() {
        int base = FloatHashing.hashInt(128, Integer.hashCode(10000) * 31, 31);
        return Integer.hashCode(this.maxRenderPixels) + base;
    }

    @Override
    public final String toString() {
        return StringBuilders.wrapInt("AssHandlerConfig(glyphSize=10000, cacheSize=128, maxRenderPixels=", this.maxRenderPixels, ")");
    }
}
