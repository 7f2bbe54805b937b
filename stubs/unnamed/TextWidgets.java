// Replaces a merged library class; SqlDataAdapter reads its keyInfo as a WidgetSource, and SwitchTask2 keeps keyed lists in it. Also Compose's rememberComposableLambda and an episode's prefetch badge, whose icons are not in the tree (the state's word shows).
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

    // Compose's rememberComposableLambda: the lambda itself, since nothing restarts here.
    public static Object rememberLambda(int key, Object lambda, Composer composer) {
        return lambda;
    }

    // An episode's prefetch badge; its icons are not in the tree, so the state's word shows instead.
    public static void prefetchBadge(PrefetchState state, Modifier2 modifier, float size, Composer composer, int changed) {
        TextViews.text(state.name().toLowerCase(java.util.Locale.ROOT), modifier, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 0, 0);
    }
}
