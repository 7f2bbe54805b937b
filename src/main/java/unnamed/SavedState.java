/*
 * Parcelable base for saved view state that carries a parent state. EMPTY_STATE stands in for "no
 * parent state".
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class SavedState implements Parcelable {
   public final Parcelable superState;
   public static final EmptyState EMPTY_STATE = new EmptyState();
   public static final Parcelable.Creator<SavedState> CREATOR = new StateCreator(1);

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // Subclasses that override writeToParcel must still write this first, because the Parcel
      // constructor reads it first.
      parcel.writeParcelable(this.superState, flags);
   }

   public SavedState() {
      this.superState = null;
   }

   /**
    * A null read from the parcel becomes EMPTY_STATE, so superState is never null after
    * unparceling.
    */
   public SavedState(Parcel parcel, ClassLoader loader) {
      Parcelable state = parcel.readParcelable(loader);
      if (state == null) {
         state = EMPTY_STATE;
      }

      this.superState = state;
   }

   public SavedState(Parcelable superState) {
      if (superState == null) {
         Checks.fail("superState must not be null");
         throw null;
      } else {
         Parcelable state;
         // Passing EMPTY_STATE stores null, while a null argument is rejected outright.
         if (superState == EMPTY_STATE) {
            state = null;
         } else {
            state = superState;
         }

         this.superState = state;
      }
   }
}
