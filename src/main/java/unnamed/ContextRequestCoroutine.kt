/*
 * Runs a SpeedWriter for the key and speed on the dispatcher picked for the store's context, and
 * returns its result.
 */
package unnamed

class ContextRequestCoroutine(
  private val key: String,
  private val store: ContextHolder2,
  private val speed: Double,
) {
  public suspend fun run(): Any? {
    val itemKey = ItemKey(key)
    val context = store.context
    return ContextSwitch.withContext(
      ContextDispatchers.forContext(context),
      SpeedWriter(itemKey, speed, null)
    )
  }
}
