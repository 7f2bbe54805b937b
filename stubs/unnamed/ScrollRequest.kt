// Replaces Compose's bring-into-view request, inlined under another name.
package unnamed

interface ScrollRequest
