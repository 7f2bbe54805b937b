// Stand-in for the host an app event is handed to, inlined under another name.
package unnamed

interface EventHost
