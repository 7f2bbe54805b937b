// Stand-in for the libass media library's subtitle parser side of a handler (io.github.dradavo.ass), inlined under another name: the handler its parsers would feed.
package unnamed;

import io.github.dradavo.ass.media.AssHandler;

public final class AssHandlerAdapter {
    public final AssHandler handler;

    public AssHandlerAdapter(AssHandler handler) {
        this.handler = handler;
    }
}
