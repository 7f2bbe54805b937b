// Replaces the value an outside callback (ResumeTarget) is resumed with, inlined under another name; its callers read nothing from it.
package unnamed;

public final class ResumeValue {
}
