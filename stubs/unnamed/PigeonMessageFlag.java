// Stand-in for the in_app_purchase plugin's Pigeon reporting-details message: the success value its reply class (SwitchGuard, variant 28) answers with.
package unnamed;

public final class PigeonMessageFlag {
}
