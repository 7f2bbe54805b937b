/*
 * Reads a file through a DataStore Serializer. Reads are refused once the source is closed, and a
 * missing file yields the serializer's default value.
 */
package unnamed

import androidx.datastore.core.Serializer
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

open class FileDataSource(
    val file: File,
    val parser: Serializer<*>,
) : Closeable {
    /**
     * Set by close and checked only at the start of readFile, so closing blocks later reads but
     * does not stop one already in progress.
     */
    val closed = AtomicBoolean(false)

    override fun close() {
        closed.set(true)
    }

    companion object {
        suspend fun readFile(dataSource: FileDataSource): Any? {
            if (dataSource.closed.get()) {
                // The failure is reported through CoroutineErrors, and if that call returns, the
                // caller gets null instead of parsed data.
                CoroutineErrors.fail("This scope has already been closed.")
                return null
            }
            return try {
                FileInputStream(dataSource.file).use { inputStream ->
                    dataSource.parser.readFrom(inputStream)
                }
            } catch (e: FileNotFoundException) {
                // Retry once if the file exists now, otherwise fall back to the empty result
                val file = dataSource.file
                val parser = dataSource.parser
                if (file.exists()) {
                    // This second attempt sits inside the catch block, so a FileNotFoundException
                    // raised here reaches the caller.
                    FileInputStream(dataSource.file).use { inputStream ->
                        parser.readFrom(inputStream)
                    }
                } else {
                    parser.defaultValue
                }
            }
        }
    }
}
