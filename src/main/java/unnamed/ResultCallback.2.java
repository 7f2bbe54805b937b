package unnamed;

public interface ResultCallback {
   /**
    * Receives one result. This interface does not fix its type.
    */
   void onResult(Object result);
}
