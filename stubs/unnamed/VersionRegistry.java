// Stand-in for firebase-common's GlobalLibraryVersionRegistrar: the process-wide set of registered library versions.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class VersionRegistry {
    public static volatile VersionRegistry INSTANCE;

    public final Set<LibraryVersionEntry> versions = new HashSet<>();

    public VersionRegistry(int kind) {
    }
}
