/*
 * Passes the input scope, the captured coroutine scope, the request state, three action functions
 * and the resume observer to RequestForwarder.forward in a fixed order.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ForwardRequestCoroutine(
  private val scope: CoroutineScope,
  private val firstSource: RequestState,
  private val secondSource: ActionFunction2,
  private val thirdSource: ActionFunction2,
  private val handler: ContinuationResumeObserver2,
  private val fourthSource: ActionFunction2,
) {
  public suspend fun run(inputScope: InputScope): Unit {
    RequestForwarder.forward(inputScope, scope, firstSource, secondSource, thirdSource, handler, fourthSource)
  }
}
