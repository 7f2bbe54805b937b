// Replaces Compose's Recomposer as a view's composition context, inlined under another name: the context its effects run in.
package unnamed

import kotlin.coroutines.CoroutineContext

class RecomposerHandle(@JvmField val effectContext: CoroutineContext)
