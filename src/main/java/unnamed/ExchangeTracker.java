/*
 * Keeps a concurrent deque of Exchange objects and builds a listener list on demand, published
 * through the volatile exchanges field. getFirstTime reads the head exchange's source time, or 0
 * when the deque is empty. collectExchanges combines the listeners of the first and last
 * exchanges; an override, when given, stands in for the first exchange's listeners.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedDeque;

public final class ExchangeTracker extends TaggedObject {
    public static final Logger2 LOG;

    public final ConcurrentLinkedDeque conversations;
    public volatile ArrayList exchanges;

    public final long getFirstTime() {
        // An empty deque yields null here, and that is reported as 0.
        Exchange conversation = (Exchange) this.conversations.peekFirst();
        return conversation == null ? 0L : conversation.source.time;
    }

    public final void collectExchanges(RedirectPolicyBase override) {
        Exchange conversation = (Exchange) this.conversations.peekFirst();
        Exchange conversation2 = (Exchange) this.conversations.peekLast();
        // This requires a non-empty deque, since both peeks return null when it is empty and this
        // line would then throw. When first and last are the same exchange, its listeners are
        // counted twice, which only affects the initial capacity.
        int capacity = conversation.listeners.size() + conversation2.listeners.size();
        ArrayList arrayList = new ArrayList(capacity);
        // With a single exchange, the result is the override alone, or that exchange's listeners
        // when there is no override.
        if (conversation == conversation2) {
            if (override != null) arrayList.add(override);
            else arrayList.addAll(conversation.listeners);
        } else {
            // The last exchange's listeners come first. For example, first [a] and last [b,c] with
            // no override gives [b,c,a].
            arrayList.addAll(conversation2.listeners);

            if (override != null) arrayList.add(override);
            else arrayList.addAll(conversation.listeners);
        }

        Logger2 logger = LOG;
        if (logger.isDebugEnabled()) {
            logger.debug("Exchanges in conversation {}, override={}, listeners={}", this.conversations.size(), override, arrayList);
        }
        // The whole new list is published in one volatile write, so readers see either the old
        // list or the new one.
        this.exchanges = arrayList;
    }

    @Override
    public final String toString() {
        return String.format("%s[%x]", ExchangeTracker.class.getSimpleName(), Integer.valueOf(hashCode()));
    }

    static {
        String root = LoggerSource.ROOT;
        LOG = LoggerSource.getLogger(ExchangeTracker.class.getName());
    }

    public ExchangeTracker() {
        super(9);
        this.conversations = new ConcurrentLinkedDeque();
    }
}
