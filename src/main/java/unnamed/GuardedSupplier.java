/*
 * Runs a wrapped Task in a mode chosen by variant. Mode 0 returns its result as a List and maps
 * SSLPeerUnverifiedException to the empty list. Every other variant runs the task and returns
 * Unit.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import kotlin.Unit;

public final class GuardedSupplier implements Task {
    public final int variant;
    public final Task source;

    public GuardedSupplier(int variant, Task source) {
        this.variant = variant;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int caseId = this.variant;
        Unit unit = Unit.INSTANCE;
        Task source = this.source;
        switch (caseId) {
            case 0:
                try {
                    // lets the checked exception be caught below
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // A result that is not a List throws ClassCastException here, and the catch
                    // below does not handle it.
                    return (List)source.invoke();
                } catch (SSLPeerUnverifiedException e) {
                    return EmptyList.INSTANCE;
                }
            case 1:
                source.invoke();
                return unit;
        }
        // Variants other than 0 and 1 arrive here and behave the same as variant 1.
        source.invoke();
        return unit;
    }
}
