// Stand-in for a Firebase plugin call's reply: Firebase does not run here, so the answer ends at this wrapper.
package unnamed;

public final class ErrorReplyWrapper {
    public final ReplyChannel channel;
    public final int code;
    /** The last answer: the value, or a kotlin.Result.Failure. */
    public Object answer;

    public ErrorReplyWrapper(ReplyChannel channel, int code) {
        this.channel = channel;
        this.code = code;
    }

    public void reply(Object result) {
        this.answer = result;
    }
}
