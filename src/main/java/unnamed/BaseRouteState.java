/*
 * Abstract base type that combines DelegatingSink behaviour with the dp2 interface and declares no
 * members of its own.
 */
package unnamed;

public abstract class BaseRouteState extends DelegatingSink implements dp2 {

}
