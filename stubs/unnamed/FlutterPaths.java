// Stand-in for the Flutter loader's init result (io.flutter.embedding.engine.loader, not served): the app's files and code-cache paths.
package unnamed;

public final class FlutterPaths {
    public final String filesPath;
    public final String codeCachePath;

    public FlutterPaths(String filesPath, String codeCachePath) {
        this.filesPath = filesPath;
        this.codeCachePath = codeCachePath;
    }
}
