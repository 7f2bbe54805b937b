// Replaces a library's value table, inlined under another name: its values in order.
package unnamed;

import java.util.List;

public final class ValueTable {
    public final List valuesList;

    public ValueTable(List valuesList) {
        this.valuesList = valuesList;
    }
}
