/*
 * A callback whose behaviour is fixed by its constructor. Kind 0 draws a node's content and then,
 * when a supplied condition holds, draws a path in a style, optionally mirrored. Kind 1 feeds a
 * section's items into a list builder. The same three Object fields hold different types per kind,
 * and apply casts them back, so each instance works only with the input type its kind expects.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;

public final class ConfigurableFunction implements ChangeCallback {
    public final int kind;
    public final boolean flag;
    public final Object source;
    public final Object first;
    public final Object last;

    public ConfigurableFunction(Task composeLambda, boolean z, DrawPath path, DrawStyle style) {
        this.kind = 0;
        this.source = composeLambda;
        this.flag = z;
        this.first = path;
        this.last = style;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                DrawStyle style = (DrawStyle) this.last;
                DrawPath path = (DrawPath) this.first;
                boolean z = this.flag;
                Task composeLambda = (Task) this.source;
                DrawNode drawNode = (DrawNode) obj;
                // Content is drawn first so the path lands on top of it.
                drawNode.drawContent();
                DrawCanvasScope scope = drawNode.scope;
                // The task is invoked on every call, so the condition is re-read on each draw.
                if (((Boolean) composeLambda.invoke()).booleanValue()) {
                    if (z) {
                        // Draws mirrored horizontally around the center.
                        long center = scope.getCenter();
                        DrawState state = scope.context;
                        // The saved size and canvas save let the finally block undo the mirror
                        // transform even if drawing throws.
                        long savedSize = state.getSavedSize();
                        state.getCanvas().save();
                        try {
                            ((DrawTransform) state.transform).scale(-1.0f, 1.0f, center);
                            Painter.draw(drawNode, path, style);
                        } finally {
                            TypeKind.restore(state, savedSize);
                        }
                    } else {
                        Painter.draw(drawNode, path, style);
                    }
                }
                break;
            default:
                ItemSection section = (ItemSection) this.source;
                StringResources stringResources = (StringResources) this.first;
                ChangeCallback changeCallback = (ChangeCallback) this.last;
                ListBuilder builder = (ListBuilder) obj;
                builder.getClass();
                List list = section.items;
                KeyFactory keyFactory = new KeyFactory(18);
                int size = list.size();
                KeyMapper keyMapper = new KeyMapper(keyFactory, list, 7);
                TypeMapper typeMapper = new TypeMapper(0, list);
                ItemContent content = new ItemContent(list, stringResources, this.flag, changeCallback);
                // The builder receives the item count along with key, type and content mappers
                // that all read the same list.
                builder.items(size, keyMapper, typeMapper, new ComposableLambda(802480018, true, content));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Selects kind 1; the flag is handed on to ItemContent.
     */
    public ConfigurableFunction(ItemSection section, StringResources stringResources, boolean z, ChangeCallback changeCallback) {
        this.kind = 1;
        this.source = section;
        this.first = stringResources;
        this.flag = z;
        this.last = changeCallback;
    }
}
