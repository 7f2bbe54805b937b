package unnamed

// Declaration order is persisted ("fit", "fill", "stretch", "fitWidth", "fitHeight") and mapped to resize modes by ordinal.
enum class AspectMode { FIT, FILL, STRETCH, FIT_WIDTH, FIT_HEIGHT }
