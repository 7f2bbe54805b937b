// Replaces a merged library class; SqlDataAdapter reads its keyInfo as a WidgetSource, and SwitchTask2 keeps keyed lists in it.
package unnamed;

public class TextWidgets implements WidgetSource {
    public KeyInfo keyInfo;
    // The lists kept by key: update replaces one and gives back the list it held.
    public final java.util.HashMap<Object, java.util.List> lists = new java.util.HashMap<>();

    public java.util.List update(Object key, java.util.List items) {
        return lists.put(key, items);
    }
}
