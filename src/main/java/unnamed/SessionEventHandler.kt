package unnamed

/** A playback session's handler tag: the kernel whose events the session carries. */
class SessionEventHandler(@JvmField val kernel: KernelType)
