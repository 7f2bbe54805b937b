// Replaces Compose's Box MeasurePolicy under another name.
package unnamed;

public final class jl3 {
}
