// Stand-in for an outside library's entry configuration, inlined under another name: the settings a ConfiguredEntry carries.
package unnamed;

public interface EntryConfig {
}
