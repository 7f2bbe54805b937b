/*
 * A builder tied to a given default message instance, adding nothing to MessageBuilderBase.
 */
package unnamed;

public final class ScrollerAdapter extends MessageBuilderBase {
    public ScrollerAdapter(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
