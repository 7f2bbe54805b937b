// Replaces the list that Kotlin's buildList fills (ListFactory.builder, then ListFactory.build).
package unnamed;

import java.util.ArrayList;

public final class RowListBuilder extends ArrayList<Object> {
}
