/*
 * Callback interface that receives a java.nio Selector once it is ready.
 */
package unnamed;

import java.nio.channels.Selector;

public interface SelectorListener {

	void onSelectorReady(Selector selector);
}
