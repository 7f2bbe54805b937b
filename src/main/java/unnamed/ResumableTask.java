package unnamed;

import org.jupnp.controlpoint.ControlPoint;
import org.jupnp.model.meta.Service;

/**
 * Continuation for a suspended resolveService call; the fields keep its locals across suspension,
 * and result holds the value it resumes with.
 */
public final class ResumableTask extends Continuation2 {
    public Service service;
    public ControlPoint controlPoint;
    public String savedText;
    public int label;
    public Object result;
    public final ServiceClient client;

    public ResumableTask(ServiceClient client, Continuation2 completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed so the state machine picks up where it stopped
        this.label |= Integer.MIN_VALUE;
        // Re-enters resolveService with this same object, so it resumes from the saved state
        // instead of starting over.
        return this.client.resolveService(null, this);
    }
}
