package unnamed;

/**
 * Work a player screen posts to its views or handler; kind selects it.
 */
public final class ActivityAction implements Runnable {
    public final BasePlayerActivity activity;
    public final int kind;

    public ActivityAction(BasePlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // The screen stayed out of full screen after picture-in-picture: the overlay's
                // registered hide action runs.
                PlayerActionTask hide = activity.pendingHide;
                if (hide != null) {
                    hide.invoke();
                }
                return;
            }
            case 1:
                activity.applyBestRefreshRate();
                return;
            case 4:
            case 6:
                activity.configureSystemBars();
                return;
            default:
                // 2, 3 and 5 follow a layout change of the video frame.
                activity.updateVideoRect();
        }
    }
}
