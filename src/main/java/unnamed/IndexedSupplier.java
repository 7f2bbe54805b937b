package unnamed;

import kotlin.jvm.functions.Function0;

/** Builds a lazily made value; kinds 15 and 21 are the casting channels' codec. */
public final class IndexedSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public IndexedSupplier(int kind) {
        this(kind, null);
    }

    public IndexedSupplier(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 15:
            case 21:
                return new ApiCodec();
            default:
                // Other kinds (ProgressiveExtractor's 5) are not written yet.
                return null;
        }
    }
}
