// Replaces a platform view's binder, inlined under another name: where its events go.
package unnamed;

public final class ViewBinder {
    public final EventSink eventSink;

    public ViewBinder(EventSink eventSink) {
        this.eventSink = eventSink;
    }

    public interface EventSink {
        void send(ViewEvent event);
    }
}
