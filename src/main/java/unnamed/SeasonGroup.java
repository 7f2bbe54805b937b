package unnamed;

import java.util.List;

/** The episodes of one season in the episode list: its season id, its number when known, and its episodes in list order. */
public final class SeasonGroup {
    public final String name;
    public final Integer seasonNumber;
    public final List episodes;

    public SeasonGroup(String name, Integer seasonNumber, List episodes) {
        this.name = name;
        this.seasonNumber = seasonNumber;
        this.episodes = episodes;
    }
}
