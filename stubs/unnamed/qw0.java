// Replaces a renamed crash-report model base type: the thread entry that ThreadSnapshot fills.
package unnamed;

public abstract class qw0 {
}
