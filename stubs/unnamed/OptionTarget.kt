// Stand-in for a player option awaited by name, inlined under another name: the option and the value it is waited for.
package unnamed

class OptionTarget(@JvmField val name: String, @JvmField val expected: Any?)
