// Replaces androidx.datastore's StorageConnection, inlined under another name: reads the stored value; kept in memory here.
package unnamed

class FlowCollector3(@Volatile private var stored: Any?) {
    suspend fun read(block: suspend (FlowCollector3) -> Any?): Any? = block(this)

    fun readData(): Any? = stored

    fun writeData(value: Any?) {
        stored = value
    }

    fun close() {}
}
