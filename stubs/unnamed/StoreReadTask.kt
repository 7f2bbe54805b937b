// Replaces androidx.datastore's read-scope lambda { readData() }, inlined under another name.
package unnamed

import kotlin.coroutines.Continuation

class StoreReadTask(private val kind: Int, continuation: Continuation<*>?) : suspend (FlowCollector3) -> Any? {
    override suspend fun invoke(connection: FlowCollector3): Any? = connection.readData()
}
