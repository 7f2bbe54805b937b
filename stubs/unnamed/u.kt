// Replaces a renamed callback: kind 23 is told how a share_plus share call's start went (a failure answers the call; a started share waits for the sheet's answer); kind 28 is the seek bar's drag, which keeps the dragged position and hands it on.
package unnamed

import android.os.IBinder

class u : o92, ResultCallback {
    @JvmField val owner: Any?
    @JvmField val result: StatusListener?
    @JvmField val state: uz3?
    @JvmField val kind: Int

    constructor(owner: Any?, result: StatusListener?, kind: Int) {
        this.owner = owner
        this.result = result
        this.state = null
        this.kind = kind
    }

    constructor(owner: o92, state: uz3, kind: Int) {
        this.owner = owner
        this.result = null
        this.state = state
        this.kind = kind
    }

    override fun onResult(outcome: Any?) {
        val error = (outcome as Result<*>).exceptionOrNull() ?: return
        // No sheet will answer this call, so the next share finds none waiting.
        ((owner as TypedHolder).secondary as ShareSuccessManager).isCalledBack.set(true)
        result!!.onError("share_failed", error.message, null)
    }

    override fun onResults(list: List<*>?) {}

    override fun asBinder(): IBinder? = null

    override fun a(position: Any?): Any? {
        state!!.setValue(position)
        return (owner as o92).a(position)
    }
}
