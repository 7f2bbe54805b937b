// Stand-in for the Flutter engine's ActivityAware: a plugin told when its activity comes and goes.
package unnamed;

public interface ActivityAware {
    void onAttachedToActivity(ActivityBindings binding);

    void onDetachedFromActivityForConfigChanges();

    void onReattachedToActivityForConfigChanges(ActivityBindings binding);

    void onDetachedFromActivity();
}
