/*
 * Describes a named, typed key whose name is checked on construction to be an ASCII identifier,
 * and which carries a 64-bit mask derived from its identity hash. Dispatching hands only the name
 * to a Visitor, once per element when given an iterator.
 */
package unnamed;

import java.util.Iterator;

public class IdentifierKey {
    public final String name;
    public final boolean flagC;
    public final long bloomMask;
    public final boolean flagD;
    public final Class type;

    public IdentifierKey(String name, Class type, boolean flagC, boolean flagD) {
        // An empty name throws StringIndexOutOfBoundsException here, before the letter check runs.
        char c = name.charAt(0);
        if ((c < 'a' || c > 'z') && (c < 'A' || c > 'Z')) {
            Checks.illegalArgument("identifier must start with an ASCII letter: ".concat(name));
            throw null;
        }
        for (int i = 1; i < name.length(); i++) {
            c = name.charAt(i);
            if ((c < 'a' || c > 'z') && (c < 'A' || c > 'Z') && (c < '0' || c > '9') && c != '_') {
                Checks.illegalArgument("identifier must contain only ASCII letters, digits or underscore: ".concat(name));
                throw null;
            }
        }
        this.name = name;
        this.type = type;
        this.flagC = flagC;
        this.flagD = flagD;
        // Five 6-bit slices of the identity hash each set one bit, so at most five bits are set
        // and only the low 30 bits of the hash count; for hash 65 the slices are 1, 1, 0, 0, 0,
        // giving mask 3.
        int hash = System.identityHashCode(this);
        long mask = 0L;
        for (int i = 0; i < 5; i++) {
            int slot = hash & 63;
            mask |= 1L << slot;
            hash >>>= 6;
        }
        this.bloomMask = mask;
    }

    public void dispatchAll(Iterator iterator, Visitor visitor) {
        while (iterator.hasNext()) {
            this.dispatch(iterator.next(), visitor);
        }
    }

    public void dispatch(Object player, Visitor visitor) {
        visitor.visit(player, this.name);
    }

    @Override
    public final String toString() {
        String className = this.getClass().getName();
        String typeName = this.type.getName();
        int classNameLength = className.length();
        int typeNameLength = typeName.length();
        String name = this.name;
        int minCapacity = name.length() + (classNameLength + 1) + 1 + typeNameLength + 1;
        StringBuilder sb = new StringBuilder(minCapacity);
        StringBuilders.appendAll(sb, className, "/", name, "[");
        return TypeKind.finish(sb, typeName, "]");
    }

}
