package unnamed

/**
 * Tells one source or quality switch from the next: begin() hands out a new id and marks a switch
 * in progress, only the newest id is current, and releasing the current id ends the switch. A
 * failed switch may leave a retry in callback.
 */
class SwitchTracker(private var nextId: Long) {
    private var currentId = Long.MIN_VALUE
    private var switching = false

    @JvmField
    var callback: Task? = null

    fun begin(): Long {
        currentId = nextId++
        switching = true
        return currentId
    }

    fun isSwitching(): Boolean = switching

    fun isCurrent(id: Long): Boolean = id == currentId

    fun release(id: Long) {
        if (id == currentId) switching = false
    }
}
