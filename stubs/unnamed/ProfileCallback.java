// Replaces profileinstaller's ProfileInstaller.DiagnosticsCallback under another name: told of diagnostics and of the result of installing a baseline profile.
package unnamed;

public interface ProfileCallback {
    void logDiagnostic();

    void logResult(int code, Object data);
}
