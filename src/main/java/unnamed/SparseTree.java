package unnamed;

import android.util.SparseArray;

import androidx.emoji2.text.TypefaceEmojiRasterizer;

public final class SparseTree {
    public final SparseArray children;
    public TypefaceEmojiRasterizer value;

    public SparseTree(int i) {
        this.children = new SparseArray(i);
    }

    /**
     * Walks positions i through i2, one child per position, keyed by the code point at that position.
     * The value lands on the last node, overwriting any earlier one, or on the first child when i2
     * <= i.
     */
    public final void insert(TypefaceEmojiRasterizer gg6Var, int i, int i2) {
        int iA = gg6Var.getCodepointAt(i);
        SparseArray sparseArray = this.children;
        SparseTree sparseTree = (SparseTree) sparseArray.get(iA);
        if (sparseTree == null) {
            sparseTree = new SparseTree(1);
            sparseArray.put(gg6Var.getCodepointAt(i), sparseTree);
        }
        if (i2 <= i) {
            sparseTree.value = gg6Var;
        } else {
            sparseTree.insert(gg6Var, i + 1, i2);
        }
    }
}
