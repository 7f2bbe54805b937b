// Stand-in for a failed load status, inlined under another name.
package unnamed

class FailedStatus
