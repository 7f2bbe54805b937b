// Stand-in for the in_app_purchase plugin's Pigeon billing-result message: the success value its reply class (SwitchGuard, variant 27) answers with.
package unnamed;

public final class PigeonMessageMap {
}
