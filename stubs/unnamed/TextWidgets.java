// Replaces a merged library class; SqlDataAdapter reads its keyInfo as a WidgetSource, and SwitchTask2 keeps keyed lists in it.
package unnamed;

public class TextWidgets implements WidgetSource {
    public KeyInfo keyInfo;
    // The lists kept by key: update replaces one and gives back the list it held.
    public final java.util.HashMap<Object, java.util.List> lists = new java.util.HashMap<>();

    /** Compose Material's Text with its defaults: it shows as a TextView where the composition shows views (ab2). */
    public static void Text(String text, Composer composer, int changed) {
        ab2.text(composer, text);
    }

    public java.util.List update(Object key, java.util.List items) {
        return lists.put(key, items);
    }
}
