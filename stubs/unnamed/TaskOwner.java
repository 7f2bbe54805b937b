// Replaces the first capture of a merged library lambda (TaskRunner kind 22), inlined under another name: it is only null-checked.
package unnamed;

public interface TaskOwner {
}
