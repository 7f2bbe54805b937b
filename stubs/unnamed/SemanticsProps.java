// Replaces Compose's SemanticsProperties: the keys of the semantics properties the app reads.
package unnamed;

/**
 * Keys here carry only a name; Compose's keys also carry a merge policy.
 */
public final class SemanticsProps {
    public static final SemanticsKey INVISIBLE_TO_USER = new SemanticsKey("InvisibleToUser");
    public static final SemanticsKey HIDE_FROM_ACCESSIBILITY = new SemanticsKey("HideFromAccessibility");
    public static final SemanticsKey VERTICAL_SCROLL_RANGE = new SemanticsKey("VerticalScrollAxisRange");
    public static final SemanticsKey ROLE = new SemanticsKey("Role");
    public static final SemanticsKey CONTENT_DESCRIPTION = new SemanticsKey("ContentDescription");
    public static final SemanticsKey SELECTED = new SemanticsKey("Selected");
    public static final SemanticsKey PROGRESS_BAR_RANGE_INFO = new SemanticsKey("ProgressBarRangeInfo");
}
