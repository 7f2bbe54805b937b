/*
 * Applies a new scale to the owner's overlay renderer: it copies the current config into a
 * builder, sets the scale, installs a new RenderConfig and calls invalidate. owner.target must be
 * a RendererHost, otherwise the cast throws.
 */
package unnamed;

public final class ScaleUpdater implements Runnable {
    public final ScaleHost owner;
    public final float scale;

    public ScaleUpdater(ScaleHost owner, float scale) {
        this.owner = owner;
        this.scale = scale;
    }

    @Override
    public final void run() {
        OverlayRenderer renderer = ((RendererHost) this.owner.target).renderer;
        RenderConfigBuilder builder = renderer.config.toBuilder();
        builder.setScale(this.scale);
        renderer.config = new RenderConfig(builder);
        renderer.invalidate();
    }
}
