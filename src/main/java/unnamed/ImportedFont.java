package unnamed;

/**
 * A subtitle font the user imported: fontDir is relative to filesDir, fontName the family read
 * from the file and fontDisplayName the file's own name.
 */
public final class ImportedFont {
    public final String fontDir;
    public final String fontName;
    public final String fontDisplayName;

    public ImportedFont(String fontDir, String fontName, String fontDisplayName) {
        this.fontDir = fontDir;
        this.fontName = fontName;
        this.fontDisplayName = fontDisplayName;
    }
}
