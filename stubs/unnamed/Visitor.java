// Replaces a logger's metadata key-value handler (Flogger's KeyValueHandler) under another name: takes one value with its key's label.
package unnamed;

public interface Visitor {
    void visit(Object value, String label);
}
