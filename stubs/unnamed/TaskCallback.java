// Replaces a library callback handed to a scheduled task or to TaskRunner kind 22, inlined under another name; its callers call no member.
package unnamed;

public interface TaskCallback {
}
