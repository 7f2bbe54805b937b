/*
 * Runnable that hands a SendingRenewal and its incoming subscribe response to one of two
 * SendingRenewal static methods, with the choice fixed by the mode set at construction. This lets
 * the call be queued on an executor.
 */
package unnamed;

import org.jupnp.model.message.gena.IncomingSubscribeResponseMessage;
import org.jupnp.protocol.sync.SendingRenewal;

public final class SubscriptionResponseTask implements Runnable {

	public final SendingRenewal renewal;
	public final IncomingSubscribeResponseMessage message;
	public final int mode;

	public SubscriptionResponseTask(SendingRenewal sendingRenewal, IncomingSubscribeResponseMessage incomingSubscribeResponseMessage, int mode) {
		this.mode = mode;
		this.renewal = sendingRenewal;
		this.message = incomingSubscribeResponseMessage;
	}

	@Override
	public final void run() {
		// Mode 0 calls c, and every other mode value, including negatives, calls b.
		switch (mode) {
			case 0: {
				SendingRenewal.c(renewal, message);
			}
			break;
			default:
				SendingRenewal.b(renewal, message);
		}
	}
}
