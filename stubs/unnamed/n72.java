// Replaces Kotlin's FunctionReferenceImpl under an obfuscated name: a function reference that knows its arity, owner, name and signature.
package unnamed;

public abstract class n72 {
    public final int arity;
    public final Class owner;
    public final String name;
    public final String signature;

    public n72(int arity, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }
}
