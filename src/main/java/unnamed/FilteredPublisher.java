package unnamed;

import java.util.Set;

/**
 * Forwards events to the delegate only when allowedEvents contains the event's type. In every
 * other case it calls throwDependency with the event in the message.
 */
public final class FilteredPublisher implements EventPublisher
{
    public final Set allowedEvents;
    public final EventPublisher delegate;
    
    public FilteredPublisher(final Set allowedEvents, final EventPublisher delegate) {
        this.allowedEvents = allowedEvents;
        this.delegate = delegate;
    }
    
    @Override
    public final void publish(final Event event) {
        if (this.allowedEvents.contains(event.getType())) {
            this.delegate.publish(event);
            return;
        }
        SqlDataAdapter.throwDependency("Attempting to publish an undeclared event ", event, ".");
    }
}
