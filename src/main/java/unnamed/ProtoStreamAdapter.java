/*
 * Passes a protobuf source straight to the base stream and adds nothing else.
 */
package unnamed;

public final class ProtoStreamAdapter extends ProtoStreamBase {
   public ProtoStreamAdapter(androidx.datastore.preferences.protobuf.e source) {
      super(source);
   }
}
