/*
 * Callback for ByteBuffer data arriving on a DataChannel, plus one shared static dispatcher.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface ByteBufferConsumer {

	PluginDispatcher pool = new PluginDispatcher(25);

	void onData(DataChannel channel, ByteBuffer bb);

}
