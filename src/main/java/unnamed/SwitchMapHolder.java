/*
 * Abstract class with no members in its body.
 */
package unnamed;

public abstract class SwitchMapHolder {
}
