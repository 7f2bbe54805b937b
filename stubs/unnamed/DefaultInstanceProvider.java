// Replaces the in_app_purchase plug-in's lazy codec of its callback API (in_app_purchase_android, not served), inlined under another name: the API's codec.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultInstanceProvider implements Function0<Object> {
    public final int kind;

    public DefaultInstanceProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Defaults.INSTANCE.codec;
    }
}
