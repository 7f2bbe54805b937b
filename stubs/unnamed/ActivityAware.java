// Stand-in for the Flutter engine's ActivityAware: a plugin told when its activity goes.
package unnamed;

public interface ActivityAware {
    void onDetachedFromActivity();
}
