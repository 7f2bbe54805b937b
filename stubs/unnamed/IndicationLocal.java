// Replaces Compose's LocalIndication, inlined under another name: the composition local a clickable reads its indication from.
package unnamed;

public final class IndicationLocal {
    public static final Object KEY = new Object();

    private IndicationLocal() {
    }
}
