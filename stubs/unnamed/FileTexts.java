// Replaces a renamed kotlin.io.FilesKt (File.readText in UTF-8): hands on to Kotlin's own.
package unnamed;

import java.io.File;
import java.io.IOException;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class FileTexts {
    public static String readText(File file) throws IOException {
        return FilesKt.readText(file, Charsets.UTF_8);
    }
}
