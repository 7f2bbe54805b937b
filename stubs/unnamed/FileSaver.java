// Replaces the file_picker plugin's save request (a Flutter plugin, not served), inlined under another name: the bytes to write, where, and the call to answer.
package unnamed;

import com.renvorio.capyplayer.MainActivity;

public final class FileSaver {
    public final MainActivity activity;
    public final byte[] bytes;
    public final String fileName;
    public final String fileType;
    public final StatusListener result;

    public FileSaver(MainActivity activity, byte[] bytes, String fileName, String fileType, StatusListener result) {
        this.activity = activity;
        this.bytes = bytes;
        this.fileName = fileName;
        this.fileType = fileType;
        this.result = result;
    }
}
