package unnamed;

import com.renvorio.capyplayer.nativeplayer.activity.ExoActivity;
import com.renvorio.capyplayer.nativeplayer.activity.MdkActivity;
import com.renvorio.capyplayer.nativeplayer.activity.MpvActivity;

import java.util.Locale;

/**
 * The activity that runs each player kernel, by the kernel's name in a launch request.
 */
public final class KernelActivities {
    /**
     * Null for a missing or unknown kernel; the caller falls back to ExoActivity.
     */
    public static Class activityFor(String kernel) {
        if (kernel == null) {
            return null;
        }
        switch (kernel.toLowerCase(Locale.ROOT)) {
            case "exo":
                return ExoActivity.class;
            case "mdk":
                return MdkActivity.class;
            case "mpv":
                return MpvActivity.class;
            default:
                return null;
        }
    }
}
