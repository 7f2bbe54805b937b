// Replaces Compose's AlignmentLine: a named line (such as a text baseline) that a layout reports to its parent.
package unnamed;

public abstract class AlignmentLine {
}
