// Stand-in for the in_app_purchase plugin's Pigeon reporting-details message: the success value its reply class (SwitchGuard, variant 28) answers with. The stand-in store grants no reporting token, so its message is the billing result alone (PigeonMessageMap).
package unnamed;

import java.util.ArrayList;

public class PigeonMessageFlag extends ArrayList<Object> {
}
