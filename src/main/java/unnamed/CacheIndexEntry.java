package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;

/**
 * One kernel's ("exo" or "mpv") share of the video cache: its capacity and auto-clear setting,
 * kept in its own preferences, the cache identities its player is not playing now (released or
 * finished: not cached, and clearable), and its metrics.
 */
public final class CacheIndexEntry {
    public final SharedPreferences prefs;
    public int capacityMb;
    public boolean autoClear;
    /** Scopes of the VideoCacheIdentity values released or finished; guarded by itself. */
    public final HashSet<String> keys = new HashSet<>();
    public final CacheMetrics metrics = new CacheMetrics();

    public CacheIndexEntry(Context context, String kind) {
        this.prefs = context.getSharedPreferences("video_cache_" + kind, Context.MODE_PRIVATE);
        // capacityGb is what earlier versions stored; capacityMb wins when both are there.
        this.capacityMb = prefs.getInt("capacityMb", prefs.getInt("capacityGb", 0) * 1024);
        this.autoClear = prefs.getBoolean("autoClear", false);
    }

    public final int getCapacityGb() {
        return capacityMb / 1024;
    }
}
