/*
 * Writes one slice of a byte array through the owner's channel, one step per write() call. Each
 * call either starts one channelWrite and returns SCHEDULED, or returns SUCCEEDED once the slice
 * is done. Pending aggregate content goes out first, small non-final slices are copied into the
 * aggregate, and larger slices go out directly in chunks of at most bufferSize.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferWriteOperation extends AsyncWriteBase {
	public final ByteBuffer partialBuffer;
	public final int writeOffset;
	public final BufferedOutput owner;
	public boolean eofSent;
	public final ByteBuffer buffer;

	public ByteBufferWriteOperation(BufferedOutput c, byte[] b, int off, int len, boolean p) {
		super(c, p);
		this.owner = c;
		ByteBuffer data = ByteBuffer.wrap(b, off, len);
		this.buffer = data;
		this.writeOffset = len;
		// Only slices of at least bufferSize get a duplicate view, which lets them be sent chunk
		// by chunk without copying.
		this.partialBuffer =  (len < c.bufferSize) ? null : data.duplicate();
	}

	@Override
	public final ProcessAction write() {
		var conn = this.owner;
		if (BufferHelper.hasContent(conn.aggregate)) {
			this.eofSent = this.writeOffset == 0;
			conn.channelWrite(conn.aggregate, this.last && this.eofSent, this);
			return ProcessAction.SCHEDULED;
		}
		if (!this.last && conn.aggregate != null && this.writeOffset < conn.maxAggregateSpace() && this.writeOffset < conn.commitSize) {
			int startPos = BufferHelper.flipToFill(conn.aggregate);
			BufferHelper.put(this.buffer, conn.aggregate);
			BufferHelper.flipToFlush(startPos, conn.aggregate);
			return ProcessAction.SUCCEEDED;
		}
		if (this.buffer.hasRemaining()) {
			if (this.partialBuffer == null) {
				this.eofSent = true;
				conn.channelWrite(this.buffer, this.last, this);
			} else {
				final int pos = this.buffer.position();
				// For example, with bufferSize 8 and 20 bytes left, chunks of 8, 8 and 4 go out
				// over three calls, and only the last can carry the end-of-stream flag.
				final int lim = Math.min(conn.bufferSize, this.buffer.remaining());
				var child = this.partialBuffer;
				((Buffer) child).limit(pos + lim);
				((Buffer) this.buffer).position(pos + lim);
				((Buffer) child).position(pos);
				this.eofSent = !this.buffer.hasRemaining();
				conn.channelWrite(child, this.last && this.eofSent, this);
			}

			return ProcessAction.SCHEDULED;
		} else if (this.last && !this.eofSent) {
			this.eofSent = true;
			conn.channelWrite(BufferHelper.EMPTY, true, this);
			return ProcessAction.SCHEDULED;
		} else {
			if (BufferedOutput.LOG.isDebugEnabled() && this.eofSent) {
				BufferedOutput.LOG.debug("EOF of {}", this);
			}

			return ProcessAction.SUCCEEDED;
		}
	}
}
