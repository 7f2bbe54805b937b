// Replaces a renamed library interface: a manager that listeners register with, started (a), stopped (f) and given a value (i); l runs an effect under a condition.
package unnamed;

public interface qn1 {
    void b(ub4 listener);

    void a();

    void f();

    void i(long value, int flags);

    void l(ev1 effect, yk6 condition);
}
