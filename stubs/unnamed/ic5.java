// Replaces Compose's RowMeasurePolicy under another name: a row lays its children across.
package unnamed;

public final class ic5 {
}
