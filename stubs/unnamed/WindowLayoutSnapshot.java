// Stand-in for androidx.window's WindowLayoutInfo (not served here): a window's display features (folds, hinges); no device reports any here.
package unnamed;

public final class WindowLayoutSnapshot {
}
