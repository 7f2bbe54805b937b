// Stand-in for material's BottomSheetBehavior (com.google.android.material, not served): only its drag state field.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    /** The view-drag state; 2 is settling, 0 idle. */
    public int t0;
}
