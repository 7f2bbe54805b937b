/*
 * Pairs a qualifier annotation class with a target class so the pair can act as a value key.
 * Equality and hashing use both classes, and ofClass fills the qualifier slot with NoQualifier.
 */
package unnamed;

public final class AnnotatedType {
    public final Class annotationType;
    public final Class type;

    public AnnotatedType(Class annotationType, Class typ) {
        this.annotationType = annotationType;
        this.type = typ;
    }

    public static AnnotatedType ofClass(Class typ) {
        return new AnnotatedType(NoQualifier.class, typ);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact runtime classes, so only another AnnotatedType can ever be equal.
        if (obj == null || AnnotatedType.class != obj.getClass()) {
            return false;
        }
        AnnotatedType annotatedType = (AnnotatedType) obj;
        return this.type.equals(annotatedType.type) && this.annotationType.equals(annotatedType.annotationType);
    }

    @Override
    public final int hashCode() {
        return this.annotationType.hashCode() + (this.type.hashCode() * 31);
    }

    @Override
    public final String toString() {
        String name = this.type.getName();
        // An unqualified type prints as its bare class name. A qualified one prints as "@", the
        // annotation's class name, a space, then the type's name.
        if (this.annotationType == NoQualifier.class) {
            return name;
        }
        return "@" + this.annotationType.getName() + " " + name;
    }
}
