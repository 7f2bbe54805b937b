// Replaces androidx.loader's LoaderManagerImpl.LoaderViewModel, inlined under another name: the loaders kept for an activity.
package unnamed;

import java.util.function.Supplier;

public final class SessionViewModel {
    public static final Supplier<SessionViewModel> FACTORY = SessionViewModel::new;

    public final LoaderStore loaderStore = new LoaderStore();
}
