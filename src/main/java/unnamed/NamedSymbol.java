/*
 * Named, typed symbol whose name is checked on construction to be an ASCII identifier. It carries
 * required and repeated flags and a 64-bit mask taken from its identity hash. Visiting passes each
 * object together with the symbol's name to a BiConsumer, and toString prints the class name,
 * symbol name and type name.
 */
package unnamed;

import java.util.Iterator;

public class NamedSymbol {
    public final String name;
    public final Class type;
    public final long bloomMask;
    public final boolean required;
    public final boolean repeated;

    public NamedSymbol(String str, Class cls, boolean required, boolean repeated) {
        // An empty string makes charAt(0) throw StringIndexOutOfBoundsException before any
        // validation message is built.
        char cCharAt = str.charAt(0);
        if ((cCharAt < 'a' || cCharAt > 'z') && (cCharAt < 'A' || cCharAt > 'Z')) {
            Checks.fail("identifier must start with an ASCII letter: ".concat(str));
            throw null;
        }
        // Characters after the first may also be digits or underscores, so "a1_b" passes, "1a"
        // fails the first-character check, and "a-b" fails here.
        for (int i2 = 1; i2 < str.length(); i2++) {
            char cCharAt2 = str.charAt(i2);
            if ((cCharAt2 < 'a' || cCharAt2 > 'z') && ((cCharAt2 < 'A' || cCharAt2 > 'Z') && (cCharAt2 < '0' || cCharAt2 > '9'))) {
                if (cCharAt2 != '_') {
                    Checks.fail("identifier must contain only ASCII letters, digits or underscore: ".concat(str));
                    throw null;
                }
            }
        }
        this.name = str;
        this.type = cls;
        this.required = required;
        this.repeated = repeated;
        // Sets up to five bits chosen from the identity hash, six bits at a time
        int iIdentityHashCode = System.identityHashCode(this);
        long mask = 0;
        for (int i3 = 0; i3 < 5; i3++) {
            // Repeated 6-bit groups land on the same bit, so the mask always has between one and
            // five bits set; five rounds use the low 30 hash bits, and the top two bits are
            // ignored, so the mask can differ between instances and runs.
            mask |= 1L << (iIdentityHashCode & 63);
            iIdentityHashCode >>>= 6;
        }
        this.bloomMask = mask;
    }

    public void visitAll(Iterator it, java.util.function.BiConsumer visitor) {
        while (it.hasNext()) {
            visit(it.next(), visitor);
        }
    }

    public void visit(Object obj, java.util.function.BiConsumer visitor) {
        visitor.accept(obj, this.name);
    }

    @Override
    public final String toString() {
        String name = getClass().getName();
        String name2 = this.type.getName();
        int length = name.length();
        String str = this.name;
        // Capacity is exactly the output length: class name, "/", symbol name, "[", type name,
        // "]"; for example, "unnamed.NamedSymbol/id[java.lang.String]".
        StringBuilder sb = new StringBuilder(length + 1 + str.length() + 1 + name2.length() + 1);
        HashUtil.appendFields(sb, name, "/", str, "[");
        return HashUtil.appendAndBuild(sb, name2, "]");
    }
}
