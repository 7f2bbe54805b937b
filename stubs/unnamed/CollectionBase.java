// Replaces Kotlin's AbstractCollection under another name: hands on to java.util's AbstractCollection.
package unnamed;

public abstract class CollectionBase<E> extends java.util.AbstractCollection<E> {
}
