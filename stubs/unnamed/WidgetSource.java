// Replaces the argument type of ResultExtractor, a library function interface merged into SqlDataAdapter.
package unnamed;

public interface WidgetSource {
}
