package unnamed;

import kotlin.Unit;

/**
 * The click of one palette swatch: hands its color to the picker's onColorChanged.
 */
public final class ColorSwatchClick implements Task {
    public final ActionFunction2 onColorChanged;
    public final String color;

    public ColorSwatchClick(ActionFunction2 onColorChanged, String color) {
        this.onColorChanged = onColorChanged;
        this.color = color;
    }

    @Override
    public final Object invoke() {
        onColorChanged.invoke(color);
        return Unit.INSTANCE;
    }
}
