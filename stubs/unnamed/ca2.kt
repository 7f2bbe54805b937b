// Replaces a renamed suspend producer block (produceState's): it writes the produced state.
package unnamed

fun interface ca2 {
    suspend fun a(state: v16)
}
