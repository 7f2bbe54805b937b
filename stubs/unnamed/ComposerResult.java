// Replaces the Compose runtime's composition inspection result, inlined under another name: the path to a value and the composition's data.
package unnamed;

import java.util.List;

public final class ComposerResult {
    public final List path;
    public final Object compositionData;

    public ComposerResult(List path, Object compositionData) {
        this.path = path;
        this.compositionData = compositionData;
    }
}
