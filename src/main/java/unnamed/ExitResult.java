/*
 * Carries a native player activity's closing result through three forms that share ten fixed keys.
 * writeTo puts the fields into an intent as extras, parsePlayerResult rebuilds an ExitResult from
 * those extras, and toChannelValue builds a map with the same keys. A key renamed in one method
 * and not the others is read back as null, 0 or false.
 */
package unnamed;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * What a native player activity returns when it closes. It travels as the result intent's extras
 * and reaches the Flutter side as the map of toChannelValue.
 */
public final class ExitResult {
    public final String mediaId;
    public final String episodeId;
    /**
     * Position and duration travel under the keys positionMs and durationMs in both the intent and
     * the map.
     */
    public final long position;
    public final long duration;
    public final boolean finished;
    public final ExitReason reason;
    public final String resourceId;
    public final String seriesId;
    public final String mediaSourceId;
    public final String playSessionId;

    public ExitResult(String mediaId, String episodeId, long position, long duration, boolean finished, ExitReason reason, String resourceId, String seriesId, String mediaSourceId, String playSessionId) {
        this.mediaId = mediaId;
        this.episodeId = episodeId;
        this.position = position;
        this.duration = duration;
        this.finished = finished;
        this.reason = reason;
        this.resourceId = resourceId;
        this.seriesId = seriesId;
        this.mediaSourceId = mediaSourceId;
        this.playSessionId = playSessionId;
    }

    public void writeTo(Intent intent) {
        intent.putExtra("mediaId", mediaId);
        intent.putExtra("episodeId", episodeId);
        intent.putExtra("positionMs", position);
        intent.putExtra("durationMs", duration);
        intent.putExtra("finished", finished);
        // The reason is written as its enum constant's name so that parsePlayerResult can restore
        // it with ExitReason.valueOf. A null reason would throw here rather than write a missing
        // extra.
        intent.putExtra("reason", reason.name());
        intent.putExtra("resourceId", resourceId);
        intent.putExtra("seriesId", seriesId);
        intent.putExtra("mediaSourceId", mediaSourceId);
        intent.putExtra("playSessionId", playSessionId);
    }

    /**
     * Reads what writeTo wrote. A missing or unknown reason throws IllegalArgumentException.
     */
    public static ExitResult parsePlayerResult(Intent intent) {
        String reason = intent.getStringExtra("reason");
        if (reason == null) {
            throw new IllegalArgumentException("Native player result has no reason");
        }
        // Any extra other than reason that is absent comes back as a default: null for the
        // strings, 0 for position and duration, and false for finished.
        return new ExitResult(intent.getStringExtra("mediaId"), intent.getStringExtra("episodeId"),
                intent.getLongExtra("positionMs", 0L), intent.getLongExtra("durationMs", 0L),
                intent.getBooleanExtra("finished", false), ExitReason.valueOf(reason),
                intent.getStringExtra("resourceId"), intent.getStringExtra("seriesId"),
                intent.getStringExtra("mediaSourceId"), intent.getStringExtra("playSessionId"));
    }

    /**
     * Builds a new map on each call with the same keys writeTo uses. The reason is stored as its
     * name string, and position and duration are boxed as Long.
     */
    public Map<String, Object> toChannelValue() {
        HashMap<String, Object> value = new HashMap<>();
        value.put("mediaId", mediaId);
        value.put("episodeId", episodeId);
        value.put("positionMs", position);
        value.put("durationMs", duration);
        value.put("finished", finished);
        value.put("reason", reason.name());
        value.put("resourceId", resourceId);
        value.put("seriesId", seriesId);
        value.put("mediaSourceId", mediaSourceId);
        value.put("playSessionId", playSessionId);
        return value;
    }
}
