// Replaces Kotlin's DropTakeSequence under another name, its two members renamed: skip keeps only the first n values (Kotlin's take), take leaves them out (Kotlin's drop).
package unnamed;

public interface NodeIterable {
    TreeNode skip(int n);

    TreeNode take(int n);
}
