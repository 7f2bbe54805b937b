// Stand-in for an outside library's entry source, inlined under another name: what a ConfiguredEntry is built from.
package unnamed;

public interface EntrySource {
}
