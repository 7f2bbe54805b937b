// Replaces Compose UI's PointerInputEventHandler (compose-ui isn't served): a suspend pointer-input block, run on a node's pointer scope.
package androidx.compose.ui.input.pointer

import unnamed.PointerScope

fun interface PointerInputEventHandler {
    suspend fun invoke(scope: PointerScope)
}
