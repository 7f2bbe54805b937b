package unnamed

class ForwardRequestCoroutine(
  private val scope: TaskScope,
  private val firstSource: RequestState,
  private val secondSource: ActionFunction2,
  private val thirdSource: ActionFunction2,
  private val handler: ContinuationResumeObserver2,
  private val fourthSource: ActionFunction2,
) {
  public suspend fun run(inputScope: InputScope): Unit {
    // Passes the input scope and every captured value, in constructor order, to
    // RequestForwarder.forward.
    RequestForwarder.forward(inputScope, scope, firstSource, secondSource, thirdSource, handler, fourthSource)
  }
}
