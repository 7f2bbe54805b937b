package unnamed;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class GuardedSupplier implements Task {
    public final int variant;
    public final Task source;

    public GuardedSupplier(int variant, Task source) {
        this.variant = variant;
        this.source = source;
    }

    @Override
    public final Object b() {
        int caseId = this.variant;
        gh6 unit = gh6.a;
        Task source = this.source;
        switch (caseId) {
            case 0:
                try {
                    // lets the checked exception be caught below
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    return (List)source.b();
                } catch (SSLPeerUnverifiedException e) {
                    return ll1.s;
                }
            case 1:
                source.b();
                return unit;
        }
        source.b();
        return unit;
    }
}
