// Replaces a renamed library interface: a task that says whether it is ready (o), accepts an fp0 (c) and is done (d), and can be ended (e) or cancelled.
package unnamed;

public interface af4 {
    boolean o();

    boolean c(fp0 value);

    boolean d();

    void e();

    void cancel();
}
