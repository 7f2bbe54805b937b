/*
 * A slot that records an index in its owning SlotFlow. allocate succeeds only while resumePoint is
 * negative. It then claims currentIndex and lowers minSlotIndex if needed. free resets the slot
 * and returns whatever releaseSlotIndex gives back.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeSlot extends Slot {
	public SlotContinuation pendingSlot;
	public long resumePoint;

	public ResumeSlot() {

	}

	@Override
	public final boolean allocate(SlotOwner dispatchableType) {
		long lPosUs = this.resumePoint;
		if (lPosUs >= 0) {
			return false;
		}

		var imsSrcSession = ((SlotFlow)dispatchableType);
		lPosUs = imsSrcSession.currentIndex;
		if (lPosUs < imsSrcSession.minSlotIndex) {
			imsSrcSession.minSlotIndex = lPosUs;
		}

		this.resumePoint = lPosUs;
		return true;
	}

	@Override
    public final Continuation[] free(SlotOwner dispatchableType) {
        SlotFlow continuationSlot = (SlotFlow)dispatchableType;
        var lPosUs = this.resumePoint;
		// -1 marks the slot as free, so allocate accepts it again.
		this.resumePoint = -1L;
		this.pendingSlot = null;
		return continuationSlot.releaseSlotIndex(lPosUs);
    }
}
