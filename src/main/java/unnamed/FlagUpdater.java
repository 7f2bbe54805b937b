/*
 * Sets a FlagState's flag from a Boolean supplier.
 */
package unnamed;

import kotlin.Unit;

public final class FlagUpdater extends ArityFunction implements ActionFunction2 {
    public final boolean invert;
    public final Thunk supplier;

    public FlagUpdater(Thunk supplier, boolean invert) {
        super(1);
        this.invert = invert;
        this.supplier = supplier;
    }
    
    /**
     * With invert true the flag is always set false and, by short-circuit, the supplier is never
     * called.
     */
    @Override
    public final Object invoke(Object obj) {
        ((FlagState) obj).setFlag(!this.invert && ((Boolean) this.supplier.invoke()).booleanValue());
        return Unit.INSTANCE;
    }
}
