// Replaces a library's one-method function interface that R8 merged into SqlDataAdapter; its library caller is not in this tree.
package unnamed;

public interface ResultExtractor {
    KeyInfo extractResult(WidgetSource source);
}
