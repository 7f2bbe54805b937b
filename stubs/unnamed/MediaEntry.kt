// Stand-in for a media library entry, inlined under another name.
package unnamed

class MediaEntry
