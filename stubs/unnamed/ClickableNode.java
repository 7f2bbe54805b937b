// Replaces Compose's AbstractClickableNode, inlined under another name: the indication a clickable shows and the node that draws it; the UI engine that draws and delegates is not here.
package unnamed;

import kotlinx.coroutines.Job;

public class ClickableNode {
    public NodeIndicationFactory indication;
    public Job pendingJob;
    public boolean attached;

    // Takes the indication's node out of this node's delegates; there is no node tree here.
    public void cancelJob(Job node) {
    }

    // Creates the indication's node from the current factory; nothing is drawn here.
    public void restartJob() {
    }

    // Ends a press still in progress; no press is tracked here.
    public void release() {
    }
}
