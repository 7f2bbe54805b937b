// Replaces the danmaku library's data filter list, inlined under another name: the filters in order, and the result of the first that matches.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RuleSet {
    public final List<Rule> rules = new ArrayList<>();

    public static final class Match {
        public final boolean matched;
        public final int ruleId;

        public Match(boolean matched, int ruleId) {
            this.matched = matched;
            this.ruleId = ruleId;
        }
    }
}
