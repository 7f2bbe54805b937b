/*
 * A cast entry's name; profileUrl and character may be null.
 */
package unnamed

data class CastMember(@JvmField val name: String, @JvmField val profileUrl: String?, @JvmField val character: String?)
