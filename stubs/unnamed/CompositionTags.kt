// Replaces Compose UI's view composition-context lookup, inlined under another name: the context a view holds in its tag.
package unnamed

import android.view.View
import com.renvorio.capyplayer.R

object CompositionTags {
    @JvmStatic
    fun compositionContextOf(view: View): Any? = view.getTag(R.id.androidx_compose_ui_view_composition_context)
}
