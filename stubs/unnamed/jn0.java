// Replaces Compose's ColumnMeasurePolicy under another name.
package unnamed;

public final class jn0 {
}
