// Replaces a renamed kotlin.jvm.functions.Function0 that gives a list.
package unnamed;

import java.util.List;

public interface ListSource {
    List get();
}
