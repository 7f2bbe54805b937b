// Replaces Firebase's FieldDescriptor: the name a value is written under.
package unnamed;

public final class xv1 {
    public final String name;

    public xv1(String name) {
        this.name = name;
    }

    public static xv1 a(String name) {
        return new xv1(name);
    }
}
