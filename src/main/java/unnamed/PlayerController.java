package unnamed;

import kotlinx.coroutines.Job;

/** The player's controller: the action it is still carrying out, if any. */
public final class PlayerController {
    public final Job pendingAction;

    public PlayerController(Job pendingAction) {
        this.pendingAction = pendingAction;
    }
}
