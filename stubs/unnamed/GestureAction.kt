// Replaces Compose's drag block, inlined under another name: what a drag does in its scope.
package unnamed

fun interface GestureAction {
    suspend fun invoke(scope: Any?)
}
