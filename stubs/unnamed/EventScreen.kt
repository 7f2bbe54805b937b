// Stand-in for the screen an app event is handed to, inlined under another name.
package unnamed

interface EventScreen
