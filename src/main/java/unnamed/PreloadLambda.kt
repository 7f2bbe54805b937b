package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * The first gap is measured up to the layout height, and each later gap up to the previous page's
 * offset less startIndex.
 */
suspend fun preloadLambda(
    collector: FlowCollector<PageRequest>,
    layout: PageLayout,
    source: PageSource,
    startIndex: Int,
) {
    val nextPageStart = IntBox().apply {
        value = layout.getHeight()
    }

    // Emit the gap before each page, then the page itself
    for (page in source.pages) {
        // A gap is emitted only when space remains before nextPageStart; otherwise only the page
        // itself is emitted.
        if (page.index() + startIndex < nextPageStart.value) {
            collector.emit(PageRequest().apply {
                this.page = null
                range = ScrollRange(page.index() + startIndex, nextPageStart.value, 1)
            })
        }
        collector.emit(PageRequest().apply {
            this.page = page
            range = ScrollRange(page.offset, page.index(), 1)
        })
        // This bounds the next gap, so gaps are never emitted for the range a page covers.
        nextPageStart.value = page.offset - startIndex
    }

    // Emit the leading gap once it is larger than half the height
    if (nextPageStart.value > layout.getHeight() * 0.5f) {
        collector.emit(PageRequest().apply {
            this.page = null
            range = ScrollRange(0, nextPageStart.value, 1)
        })
    }
}
