package unnamed;

import java.util.List;
import java.util.Set;

/** The kernels, in the order a fallback tries them, and the errors another kernel may play past. */
public final class KernelCatalog {
    public static final List<KernelType> allKernels = List.of(KernelType.values());
    // A decoder or format that one kernel can't handle; network and source errors stay.
    public static final Set<ErrorKind> supportedKernels = Set.of(ErrorKind.DECODER_INIT, ErrorKind.UNSUPPORTED_CODEC, ErrorKind.UNSUPPORTED_CONTAINER);
}
