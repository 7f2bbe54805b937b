/*
 * Forwards a boolean change to every active Session in Session.sessions while holding
 * Session.lock, so the registry cannot change during the pass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class StateNotifier implements ChangeListener {
    public static final AtomicReference pendingRef = new AtomicReference();

    @Override
    public final void onChanged(boolean z) {
        synchronized (Session.lock) {
            // Copy first so listeners run on a stable snapshot.
            ArrayList arrayList = new ArrayList(Session.sessions.values());
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                Object obj = arrayList.get(i);
                i++;
                Session session = (Session) obj;
                // Inactive sessions are skipped; onStateChanged runs while Session.lock is still
                // held.
                if (session.active.get()) {
                    session.onStateChanged(z);
                }
            }
        }
    }

}
