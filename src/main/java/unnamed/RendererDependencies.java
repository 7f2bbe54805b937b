package unnamed;

import android.content.Context;

/**
 * Groups the context, messenger, config and renderer that are passed together. Each field is set
 * once.
 */
public final class RendererDependencies
{
    public final FlutterEngineSession messenger;
    public final EngineConfig config;
    public final Context context;
    public final io.flutter.embedding.engine.renderer.e flutterRenderer;
    
    public RendererDependencies(final Context context, final FlutterEngineSession messenger, final EngineConfig config, final io.flutter.embedding.engine.renderer.e flutterRenderer) {
        this.context = context;
        this.messenger = messenger;
        this.config = config;
        this.flutterRenderer = flutterRenderer;
    }
}
