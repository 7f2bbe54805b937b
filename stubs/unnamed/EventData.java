// Replaces Compose's HitTestResult, inlined under another name: what a hit test found; the hit testing itself is the UI engine's, which is not here.
package unnamed;

public final class EventData {
}
