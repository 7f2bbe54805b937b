// Replaces appcompat's Toolbar.ExpandedActionViewMenuPresenter, inlined under another name: the menu item whose action view is expanded.
package unnamed;

public class ExpandedItemPresenter {
    public ExpandableMenuItem currentItem;
}
