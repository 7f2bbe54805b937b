// Replaces the Compose runtime's Composer: a plain stand-in that composes each group once, as a
// first composition (every input counts as changed, nothing is remembered, nothing restarts).
package unnamed;

public class Composer {
    public void startRestartGroup(int key) {
    }

    public boolean changed(Object value) {
        return true;
    }

    public boolean shouldExecute(int skipFlag, boolean parametersChanged) {
        return true;
    }

    public Object rememberedValue() {
        return ComposerConstants.EMPTY;
    }

    public void updateRememberedValue(Object value) {
    }

    public void skipToGroupEnd() {
    }

    public ComponentBinding endRestartGroup() {
        return null;
    }
}
