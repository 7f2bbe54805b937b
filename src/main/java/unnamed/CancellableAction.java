/*
 * Contract for an action that takes input, produces a result and can be cancelled.
 */
package unnamed;

public interface CancellableAction {
   boolean tryAccept(ActionInput input);

   ActionResult apply();

   void cancel();

   boolean isDone();
}
