package unnamed

// Player kernels, in the order the UI names them by ordinal: EXO, MDK, MPV.
enum class KernelType { EXO, MDK, MPV }
