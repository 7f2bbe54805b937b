// Replaces Compose Material's Icon for a round button's vector icon: the icon art is not in the tree, so a composition that shows views shows the button's word instead.
package unnamed;

public final class ButtonIcon {
    public final String word;

    public ButtonIcon(String word) {
        this.word = word;
    }

    public void draw(Modifier2 modifier, float size, long tint, Composer composer, int changed) {
        TextViews.text(word, modifier, tint, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 0, 0);
    }
}
