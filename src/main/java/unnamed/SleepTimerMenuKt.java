/*
 * Builds the sleep-timer popup menu: an "off" item, an "end of video" item, and one item per entry
 * of timerMinutes. Each item is marked selected when it matches currentTimer, and all of them are
 * handed to GlassMenuListPopup in that order. Labels come from the current string resources with
 * built-in fallbacks. Each item's action object is taken from composer.Q() and built anew only
 * when that call returns kq0.a.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public abstract class SleepTimerMenuKt {
    /**
     * Ten fixed durations in minutes, from 5 to 240; each one becomes a menu item after the two
     * fixed items.
     */
    public static final List<Integer> timerMinutes = AppUtils.asListOrEmpty(new Integer[]{5, 10, 20, 30, 45, 60, 90, 120, 180, 240});

    public static final void SleepTimerMenu(boolean visible, bw2 modifier, long tint, SleepTimerOption currentTimer, ChangeCallback onTimerChange, m92 canvas, ab2 composer, int changed) {
        // getClass() forces a NullPointerException when onTimerChange or canvas is null.
        onTimerChange.getClass();
        canvas.getClass();
        composer.e0(130818345);
        int changed1 = composer.h(visible) ? 4 : 2;
        // Each parameter adds one of two bits, chosen by a composer call: 4 or 2 for visible, 32
        // or 16 for modifier, 256 or 128 for tint, 2048 or 1024 for currentTimer, and 131072 or
        // 65536 for canvas. These are OR-ed with the caller's changed bits; onTimerChange gets no
        // bit.
        int changed2 = changed | changed1 | (composer.g(modifier) ? 32 : 16) | (composer.f(tint) ? 256 : 128) | (composer.g(currentTimer) ? 2048 : 1024) | (composer.i(canvas) ? 131072 : 65536);
        if (composer.T(changed2 & 1, (74899 & changed2) != 74898)) {
            StringResources strings = LocalStringResources.current(composer);
            String offLabel = strings.getString("off", "关闭");
            // A null timer means no timer is set, so the off item is selected only in that case.
            boolean offSelected = currentTimer == null;
            Object offAction = composer.Q();
            gi empty = kq0.a;
            // A new IndexedAction is made only when Q returns kq0.a; otherwise the object Q
            // returned is used as the action.
            if (offAction == empty) {
                offAction = new IndexedAction(15);
                composer.n0(offAction);
            }
            GlassMenuItem offItem = createMenuItem(onTimerChange, canvas, offLabel, offSelected, (m92) offAction);
            String endOfVideoLabel = strings.getString("sleepTimerEndOfVideo", "当前视频播放完");
            boolean endOfVideoSelected = Intrinsics.areEqual(currentTimer, SleepTimerEndOfVideo.INSTANCE);
            Object endOfVideoAction = composer.Q();
            if (endOfVideoAction == empty) {
                endOfVideoAction = new IndexedAction(16);
                composer.n0(endOfVideoAction);
            }
            List<GlassMenuItem> itemsAsList = AppUtils.asListOrEmpty(new GlassMenuItem[]{offItem, createMenuItem(onTimerChange, canvas, endOfVideoLabel, endOfVideoSelected, (m92) endOfVideoAction)});
            composer.c0(1162405461);
            Iterable<Integer> minuteOptions = timerMinutes;
            ArrayList timerItems = new ArrayList(CollectionUtil.sizeOrDefault(minuteOptions, 10));
            Iterator<Integer> it = minuteOptions.iterator();
            while (it.hasNext()) {
                int minutes = it.next().intValue();
                String template = strings.getString("sleepTimerAfterMinutes", "{count} 分钟后");
                Map counts = Collections.singletonMap("count", String.valueOf(minutes));
                counts.getClass();
                String label = StringResources.format(template, counts);
                // Only a SleepTimerMinutes whose minutes equal this entry is selected; for
                // example, a 30-minute timer selects the 30 item alone, and neither fixed item.
                SleepTimerMinutes minutesTimer = currentTimer instanceof SleepTimerMinutes ? (SleepTimerMinutes) currentTimer : null;
                boolean selected = minutesTimer != null && minutesTimer.minutes == minutes;
                boolean minutesChanged = composer.e(minutes);
                Object minutesAction = composer.Q();
                // The action captures minutes, so it is rebuilt when e(minutes) reports true as
                // well as when Q returns kq0.a.
                if (minutesChanged || minutesAction == empty) {
                    minutesAction = new IntIndexedAction(minutes, 1);
                    composer.n0(minutesAction);
                }
                timerItems.add(createMenuItem(onTimerChange, canvas, label, selected, (m92) minutesAction));
            }
            composer.q(false);
            // The flag word is remapped for the popup. changed2 & 1022 keeps bits 2 through 512
            // (visible, modifier, tint) and drops currentTimer's 1024 and 2048 bits. (changed2 >>
            // 6) & 7168 moves canvas's 65536 and 131072 bits down to 1024 and 2048; for example,
            // 131072 >> 6 = 2048.
            GlassMenuKt.GlassMenuListPopup(visible, modifier, tint, canvas, 0.0f, 0.0f, ListMerge.concat(itemsAsList, (List) timerItems), composer, ((changed2 >> 6) & 7168) | (changed2 & 1022));
        } else {
            composer.W();
        }
        n55 scope = composer.u();
        if (scope != null) {
            // The caller's original changed value, not changed2, is captured along with every
            // argument.
            scope.d = new TrackingFunction(visible, modifier, tint, currentTimer, onTimerChange, canvas, changed);
        }
    }

    /**
     * The click handler bundles the callback, this item's action object and canvas.
     */
    public static final GlassMenuItem createMenuItem(ChangeCallback onTimerChange, m92 canvas, String label, boolean selected, m92 handle) {
        return new GlassMenuItem(label, selected, new MenuItemClick(onTimerChange, handle, canvas));
    }
}
