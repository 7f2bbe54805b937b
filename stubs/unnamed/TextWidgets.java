// Replaces a merged library class; SqlDataAdapter reads its keyInfo as a WidgetSource.
package unnamed;

public class TextWidgets implements WidgetSource {
    public KeyInfo keyInfo;
}
