// Replaces a renamed library manager that TypedHolder hands on to: its listeners, whether it runs, its last value (a0), and the effects it runs while their condition holds.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class of2 {
    public final List<ub4> listeners = new ArrayList<>();
    public boolean running;
    public long a0;

    public void b(ub4 listener) {
        listeners.add(listener);
    }

    public void a() {
        running = true;
    }

    public void f() {
        running = false;
    }

    public void l(ev1 effect, yk6 condition) {
        if (running && condition.holds()) {
            effect.run();
        }
    }
}
