package unnamed;

import kotlin.Unit;

/**
 * Describes one palette swatch to accessibility services: the picker's title with the swatch's
 * color, and whether it is the selected one.
 */
public final class ColorPickerHolder implements ActionFunction2 {
    public final String title;
    public final String color;
    public final boolean selected;

    public ColorPickerHolder(String title, String color, boolean selected) {
        this.title = title;
        this.color = color;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object receiver) {
        PropertyMap props = ((SemanticsConfig) receiver).props;
        props.set(SemanticsProps.CONTENT_DESCRIPTION, title + " " + color);
        props.set(SemanticsProps.SELECTED, selected);
        return Unit.INSTANCE;
    }
}
