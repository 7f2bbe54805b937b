// Replaces Compose's semantics-node checks: whether a node is hidden from accessibility.
package unnamed;

public final class SemanticsChecks {
    public static boolean isHidden(Positioned node) {
        return node.config.props.contains(SemanticsProps.HIDE_FROM_ACCESSIBILITY);
    }
}
