/*
 * A message for the player's playback handler. send marks it delivered and posts it as message 14,
 * unless the player is released or its playback thread has died. In that case send logs a warning
 * and calls markProcessed, which wakes every thread waiting on this object.
 */
package unnamed;

import android.os.Looper;

import androidx.media3.common.Timeline;

public final class PlayerMessage {

	public final RenderFormatListener player;
	public final MessageTarget target;

	public final Looper looper;

	public int messageType;
	public Object payload;

	public boolean delivered;
	
	public PlayerMessage(RenderFormatListener sender, MessageTarget target, Timeline timeline, int mediaItemIndex, Looper looper) {
		
		this.player = sender;
		this.target = target;
		this.looper = looper;
	}
	
	public final synchronized void markProcessed(boolean z) {
		this.notifyAll();
	}
	
	public final void send() {
		// send may be called only once, because a second call fails this state check.
		MediaUtil.checkState(!this.delivered);
		this.delivered = true;
		RenderFormatListener iLoggerDepth = this.player;
		if (iLoggerDepth.released || !iLoggerDepth.playbackLooper.getThread().isAlive()) {
			MediaUtil.logWarning("ExoPlayerImplInternal", "Ignoring messages sent after release.");
			this.markProcessed(false);
		} else {
			iLoggerDepth.handler.obtainMessage(14, this).sendToTarget();
		}
	}
	
	
}
