/*
 * Continuation frame for a suspending call on owner. Resuming stores the result in pendingInput,
 * sets the sign bit of stateBits (1 becomes 0x80000001, low bits kept) and re-enters owner.resume
 * with this frame.
 */
package unnamed;

public final class SuspendContinuation3 extends ContextualContinuation {
  public final SuspendOwner owner;

  public BooleanValue pendingSession;
  public Object pendingInput;
  public Object pendingValue;
  public int stateBits;

  public SuspendContinuation3(SuspendOwner owner, ContextualContinuation parentContinuation) {
    super(parentContinuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    this.pendingInput = value;
    this.stateBits |= Integer.MIN_VALUE;
    return owner.resume(this);
  }
}
