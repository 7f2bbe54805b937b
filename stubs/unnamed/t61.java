// Replaces media3's DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier (private in the library), under a renamed name: finds the constructor of an extension's extractor.
package unnamed;

import java.lang.reflect.Constructor;

public interface t61 {
    Constructor getConstructor() throws Exception;
}
