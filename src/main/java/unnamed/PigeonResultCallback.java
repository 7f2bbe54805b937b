/*
 * Turns a reply from a channel call into a Result delivered to the result handler, with the same
 * logic for callback ids 0, 1 and any other. A List with more than one element is an error:
 * elements 0 and 1 become the error code and message, and element 2 becomes the details. Any other
 * List is success, delivered as Unit.INSTANCE. A reply that is not a List, null included, becomes
 * a "channel-error" failure whose message names the channel.
 */
package unnamed;

import io.flutter.plugins.inapppurchase.FlutterError;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;

public final class PigeonResultCallback implements Callback
{
    /**
     * Selects the switch branch in onReply; every branch currently behaves the same.
     */
    public final int callbackId;
    public final ResultHandler resultHandler;
    /**
     * Only used to build the "channel-error" message when the reply is not a List.
     */
    public final String channelName;

    public PigeonResultCallback(final ResultHandler ch, final String b, final int n) {
        this.callbackId = n;
        this.resultHandler = ch;
        this.channelName = b;
    }

    @Override
    public final void onReply(Object obj) {
        switch (this.callbackId) {
            default: {
                if (obj instanceof List) {
                    final List list = (List)obj;
                    if (list.size() > 1) {
                        obj = list.get(0);
                        // The getClass call throws NullPointerException when the error code is
                        // null.
                        obj.getClass();
                        final String s = (String)obj;
                        obj = list.get(1);
                        // The message is null-checked the same way, while the details at index 2
                        // may be null.
                        obj.getClass();
                        final String s2 = (String)obj;
                        obj = list.get(2);
                        // For the reply ["bad", "oops", null], the failure carries code "bad",
                        // message "oops" and null details.
                        final FlutterError error = new FlutterError(s, s2, (String)obj);
                        this.resultHandler.deliver(new Result<>(new Result.Failure(error)));
                        break;
                    }
                    // An empty or single-element list is success, delivered as Unit.INSTANCE whatever the
                    // element holds.
                    this.resultHandler.deliver(new Result<>(Unit.INSTANCE));
                    break;
                }
                // Non-List replies, null included, end here; the message is built from the channel
                // name.
                final String message = FloatHashing.concat("Unable to establish connection on channel: '", this.channelName, "'.");
                // Uses "channel-error" as the code and an empty string as the details.
                final FlutterError error = new FlutterError("channel-error", message, "");
                this.resultHandler.deliver(new Result<>(new Result.Failure(error)));
                break;
            }
            case 1: {
                if (obj instanceof List) {
                    final List list2 = (List)obj;
                    // Same parsing as the default branch: more than one element means an error,
                    // anything else means success.
                    if (list2.size() > 1) {
                        obj = list2.get(0);
                        obj.getClass();
                        final String s3 = (String)obj;
                        obj = list2.get(1);
                        obj.getClass();
                        final String s4 = (String)obj;
                        obj = list2.get(2);
                        final FlutterError error = new FlutterError(s3, s4, (String)obj);
                        this.resultHandler.deliver(new Result<>(new Result.Failure(error)));
                        break;
                    }
                    this.resultHandler.deliver(new Result<>(Unit.INSTANCE));
                    break;
                }
                final String message = FloatHashing.concat("Unable to establish connection on channel: '", this.channelName, "'.");
                final FlutterError error = new FlutterError("channel-error", message, "");
                this.resultHandler.deliver(new Result<>(new Result.Failure(error)));
                break;
            }
            case 0: {
                if (obj instanceof List) {
                    final List list3 = (List)obj;
                    // Same parsing as the default branch.
                    if (list3.size() > 1) {
                        obj = list3.get(0);
                        obj.getClass();
                        final String s5 = (String)obj;
                        obj = list3.get(1);
                        obj.getClass();
                        final String s6 = (String)obj;
                        obj = list3.get(2);
                        final FlutterError error = new FlutterError(s5, s6, (String)obj);
                        this.resultHandler.deliver(new Result<>(new Result.Failure(error)));
                        break;
                    }
                    this.resultHandler.deliver(new Result<>(Unit.INSTANCE));
                    break;
                }
                final String message = FloatHashing.concat("Unable to establish connection on channel: '", this.channelName, "'.");
                final FlutterError error = new FlutterError("channel-error", message, "");
                this.resultHandler.deliver(new Result<>(new Result.Failure(error)));
                break;
            }
        }
    }
}
