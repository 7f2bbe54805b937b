package unnamed;

/** One label of a quality option's detail chips, such as "1.50 MB" or "HDR". */
public final class InfoChip {
    public final String text;

    public InfoChip(String text) {
        this.text = text;
    }
}
