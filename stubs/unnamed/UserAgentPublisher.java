// Stand-in for firebase-common's DefaultUserAgentPublisher: the libraries of the components and of the global registry.
package unnamed;

import java.util.Set;

public final class UserAgentPublisher {
    public final Set versions;
    public final VersionRegistry registry;

    public UserAgentPublisher(Set versions, VersionRegistry registry) {
        this.versions = versions;
        this.registry = registry;
    }
}
