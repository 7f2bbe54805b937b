// Replaces Compose's MutatePriority, inlined under another name: the priority a scroll runs with.
package unnamed

enum class MutationPriority { UserInput }
