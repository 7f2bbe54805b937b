/*
 * Callback for a jupnp AVTransport Play action on a given Service. The failure and success
 * handlers each accept a null invocation or a null argument array and simply return. Otherwise
 * they loop over the arguments: input on failure, output on success.
 */
package unnamed;

import org.jupnp.model.action.ActionArgumentValue;
import org.jupnp.model.action.ActionInvocation;
import org.jupnp.model.message.UpnpResponse;
import org.jupnp.model.meta.Service;
import org.jupnp.support.avtransport.callback.Play;

public final class PlayCallbackHandler extends Play {
    @Override
    public final void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        if (invocation != null) {
            ActionArgumentValue[] input = invocation.getInput();
            if (input != null) {
                // The arguments are only walked; nothing is reported
                for (ActionArgumentValue arg : input) {
                }
            }
        }
    }

    @Override
    public final void success(ActionInvocation invocation) {
        if (invocation != null) {
            // Unlike failure(), which reads getInput(), this handler reads the invocation's output
            // arguments.
            ActionArgumentValue[] output = invocation.getOutput();
            if (output != null) {
                // The arguments are only walked; nothing is reported
                for (ActionArgumentValue arg : output) {
                }
            }
        }
    }

    public PlayCallbackHandler(Service service) {
        // The service is passed straight to the Play superclass.
        super(service);
    }
}
