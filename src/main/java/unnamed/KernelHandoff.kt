package unnamed

// What a kernel switch hands to the next kernel: where to resume and which tracks were chosen.
data class KernelHandoff(
    @JvmField val positionMs: Long,
    @JvmField val audioLanguage: String?,
    @JvmField val subtitleLanguage: String?,
    @JvmField val subtitleDisabled: Boolean,
    @JvmField val attemptedKernels: Set<String>,
) {
    companion object {
        @JvmStatic
        fun withStartPosition(handoff: KernelHandoff, positionMs: Long): KernelHandoff = handoff.copy(positionMs = positionMs)
    }
}
