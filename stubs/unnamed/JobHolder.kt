// Replaces a restartable-job holder, inlined under another name: the slot holding the job that runs now.
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job

class JobHolder {
    @JvmField val jobRef = AtomicReference<Job?>(null)
}
