/*
 * Holds the receiver, owner class, name and signature of a callable reference, and leaves
 * computing the reflected form to subclasses. getReflection returns a PackageOwner for the owner
 * class when isTopLevel is set; otherwise it asks ReflectionSupport for the owner.
 */
package unnamed;

import java.io.Serializable;

public abstract class CallableReferenceBase implements ReflectedCallable, Serializable {
    /**
     * Transient, so it is left out when the rest is serialized.
     */
    public transient ReflectedCallable reflected;
    public final Object receiver;
    public final boolean isTopLevel;
    public final String name;
    public final Class ownerClass;
    public final String signature;

    public CallableReferenceBase(Object receiver, Class ownerClass, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.ownerClass = ownerClass;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    public abstract ReflectedCallable computeReflected();

    public final ReflectedOwner getReflection() {
        Class cls = this.ownerClass;
        if (this.isTopLevel) {
            ReflectionSupport.instance.getClass();
            return new PackageOwner(cls);
        }
        return ReflectionSupport.ownerOf(cls);
    }
}
