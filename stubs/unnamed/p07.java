// Replaces Compose's currentCompositeKeyHash and collectIsPressedAsState under another name.
package unnamed;

public final class p07 {
    /** collectIsPressedAsState: no press is emitted here. */
    public static androidx.compose.runtime.State<Boolean> o(qy3 source, ab2 composer) {
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    public static long A(ab2 composer) {
        return composer.T;
    }
}
