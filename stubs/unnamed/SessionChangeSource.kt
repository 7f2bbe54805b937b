// Stand-in for firebase-sessions' session-change source (Firebase does not run here): why a session changed.
package unnamed

enum class SessionChangeSource { FALLBACK }
