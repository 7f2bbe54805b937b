package unnamed;

import java.util.List;

/** The AI subtitle translator as a kernel sees it: it is handed the subtitle lines on screen. */
public interface SubtitleRenderer {
    void setCues(List lines);
}
