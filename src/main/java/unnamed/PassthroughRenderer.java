/*
 * A ShaderBase whose apply only restores the painter and draws nothing; IDENTITY is one shared
 * instance built with arguments 0, 0 and 3.
 */
package unnamed;

public final class PassthroughRenderer extends ShaderBase {
    @Override
    public final void apply(Host host, Canvas canvas, Painter painter, Rect rect, Frame frame) {
        painter.restore();
    }

    public static final PassthroughRenderer IDENTITY = new PassthroughRenderer(0, 0, 3);

    public PassthroughRenderer(int first, int second, int third) {
        super(first, second, third);
    }
}
