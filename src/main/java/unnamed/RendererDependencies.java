/*
 * Holds the context, engine session, binary messenger and Flutter renderer a renderer needs, each
 * set once in the constructor.
 */
package unnamed;

import android.content.Context;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

public final class RendererDependencies
{
    /**
     * The field named messenger holds the session, while config holds the BinaryMessenger.
     */
    public final FlutterEngineSession messenger;
    public final BinaryMessenger config;
    public final Context context;
    public final FlutterRenderer flutterRenderer;
    
    public RendererDependencies(final Context context, final FlutterEngineSession messenger, final BinaryMessenger config, final FlutterRenderer flutterRenderer) {
        this.context = context;
        this.messenger = messenger;
        this.config = config;
        this.flutterRenderer = flutterRenderer;
    }
}
