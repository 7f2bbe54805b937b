/*
 * Two-argument function whose mode picks the behavior; MAX uses mode 0, and MERGE and every mode
 * other than 0 use the merge branch.
 */
package unnamed;

public final class ComparatorOps implements SuspendFunction2 {
    public static final ComparatorOps MAX = new ComparatorOps(0);

    public static final ComparatorOps MERGE = new ComparatorOps(1);

    public final int mode;
    public ComparatorOps(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0: {
                sd5 r1 = (sd5) p1;
                long codepoint = ((qm0)p2).a;
                // Returns Boolean.FALSE when a is 16 and otherwise the boxed int from pv2.T, so
                // callers receive either type.
                return codepoint  == 16L ? Boolean.FALSE : Integer.valueOf(pv2.T(codepoint));
            }
            default: {
                q3 r1 = (q3) p1;
                q3 r2 = (q3) p2;
                // Prefers p1's field and falls back to p2's when p1 or that field is null;
                // p1=(null,x) and p2=(y,z) give (y,x), and a null p2 throws when a fallback is
                // needed.
                return new q3(r1 == null || r1.a == null ? r2.a : r1.a, r1 == null || r1.b == null ? r2.b : r1.b);
            }
        }

    }
}
