// Stand-in for firebase-common's LibraryVersion: one library's name and version, as the user agent lists them.
package unnamed;

public final class LibraryVersionEntry {
    public final String libraryName;
    public final String version;

    public LibraryVersionEntry(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }
}
