// Replaces Crashlytics' report model of one exception (CrashlyticsReport's Exception), which no registry serves: the base type of ExceptionInfo.
package unnamed;

public abstract class ExceptionRecord {
}
