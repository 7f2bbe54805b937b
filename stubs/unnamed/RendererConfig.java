// Replaces the danmaku library's layout system with its renderer settings, inlined under another name: each update pass it measures the item entities shown at the play time and places them with its measure helper (the settings' layouter, set by SwitchTask 19).
package unnamed;

import android.graphics.Paint;

public final class RendererConfig extends UpdateSystem {
    public GridMeasureHelper measureHelper;
    private final Paint paint = new Paint();

    public RendererConfig(TimingCoordinator.Config config) {
        super(config, ProtocolRegistry.requestCodec, null, 4, null);
    }

    // An item is placed from its time until its ttl has run; without a layouter, or with danmaku off, none is.
    @Override
    public void update(float deltaTime) {
        GridMeasureHelper layouter = measureHelper;
        long time = EngineUtils.currentTime(this);
        Displayer screen = world.renderContext.displayer;
        if (layouter != null) {
            layouter.trim(screen.getHeight());
            paint.setTextSize(layouter.settings.fontSize * screen.getDensity());
        }
        for (Object entity : items) {
            DanmakuItem item = EngineUtils.infoOf((DanmakuEntity) entity).entry;
            item.layout.positioned = false;
            if (layouter == null || !layouter.settings.enabled || time < item.data.time || time > item.data.time + item.ttl) {
                continue;
            }
            item.layout.width = paint.measureText(item.data.text);
            item.layout.height = layouter.columns;
            item.state = ItemState.Measured;
            if (layouter.offer(item, time, screen, config.clock)) {
                layouter.put(item, time, screen, config.clock);
            }
        }
    }
}
