// Stand-in for the Flutter engine's PlatformViewsControllerDelegator.
package unnamed;

/**
 * Holds both controllers but, unlike the engine's delegator, passes no calls on to them.
 */
public final class PlatformViewsRouter {
    public final PlatformViews platformViews;
    public final SurfacePlatformViews surfacePlatformViews;

    public PlatformViewsRouter(PlatformViews platformViews, SurfacePlatformViews surfacePlatformViews) {
        this.platformViews = platformViews;
        this.surfacePlatformViews = surfacePlatformViews;
    }
}
