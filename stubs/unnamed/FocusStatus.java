// Replaces Compose's FocusStateImpl, inlined under another name: the focus state a focus target reports.
package unnamed;

public enum FocusStatus {
    Active, ActiveParent, Captured, Inactive
}
