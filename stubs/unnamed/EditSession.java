// Stand-in for Compose's EditProcessor, inlined under another name: applying edit commands is the UI engine's work, which is not here.
package unnamed;

import java.util.List;

public interface EditSession {
    EditorValue apply(List commands);
}
