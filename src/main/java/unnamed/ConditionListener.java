/*
 * Contract: handle takes an Event and returns a boolean, and isEnabled reports a flag.
 */
package unnamed;

public interface ConditionListener {

    boolean handle(Event event);

    boolean isEnabled();

}
