// Stand-in for Crashlytics' report model of a crash's signal under another name: the abstract type CrashSignal fills.
package unnamed;

public abstract class SignalEvent {
}
