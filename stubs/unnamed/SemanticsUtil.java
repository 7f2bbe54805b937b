// Replaces Compose's SemanticsPropertiesKt setters, inlined under another name: contentDescription and role set on a node's semantics, and the delegated properties (stateDescription, progressBarRangeInfo) by index.
package unnamed;

import java.util.Collections;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class SemanticsUtil {
    public static final KProperty[] PROPERTIES = {
            new MutablePropertyReference1Impl(SemanticsUtil.class, "stateDescription", "getStateDescription(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)Ljava/lang/String;", 1),
            new MutablePropertyReference1Impl(SemanticsUtil.class, "progressBarRangeInfo", "getProgressBarRangeInfo(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)Landroidx/compose/ui/semantics/ProgressBarRangeInfo;", 1),
    };

    public static void setDescription(SemanticsConfig config, String description) {
        config.props.set(SemanticsProps.CONTENT_DESCRIPTION, Collections.singletonList(description));
    }

    public static void setRole(SemanticsConfig config, int role) {
        config.props.set(SemanticsProps.ROLE, new Role(role));
    }
}
