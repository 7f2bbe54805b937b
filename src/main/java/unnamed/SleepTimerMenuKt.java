package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public abstract class SleepTimerMenuKt {
    /**
     * Fixed minute choices, listed in menu order after the Off and end-of-video items.
     */
    public static final List<Integer> timerMinutes = AppUtils.asListOrEmpty(new Integer[]{5, 10, 20, 30, 45, 60, 90, 120, 180, 240});

    /**
     * Builds the menu as Off, then end-of-video, then one item per entry in timerMinutes. A null
     * currentTimer selects Off.
     */
    public static final void SleepTimerMenu(boolean visible, Modifier2 modifier, long tint, SleepTimerOption currentTimer, ChangeCallback onTimerChange, Task canvas, Composer composer, int changed) {
        onTimerChange.getClass();
        canvas.getClass();
        composer.startRestartGroup(130818345);
        int changed1 = composer.changed(visible) ? 4 : 2;
        // Each parameter has a 3-bit slot, with a higher bit for changed and a lower bit for
        // unchanged: visible 4/2, modifier 32/16, tint 256/128, currentTimer 2048/1024, canvas
        // 131072/65536.
        int changed2 = changed | changed1 | (composer.changed(modifier) ? 32 : 16) | (composer.changed(tint) ? 256 : 128) | (composer.changed(currentTimer) ? 2048 : 1024) | (composer.changedInstance(canvas) ? 131072 : 65536);
        // The body runs unless the flags show every tracked parameter unchanged. Otherwise the
        // group is skipped.
        if (composer.shouldExecute(changed2 & 1, (74899 & changed2) != 74898)) {
            StringResources strings = LocalStringResources.current(composer);
            String offLabel = strings.getString("off", "关闭");
            boolean offSelected = currentTimer == null;
            // The Off and end-of-video actions capture nothing, so each is created once and then
            // reused.
            Object offAction = composer.rememberedValue();
            EmptyValue empty = ComposerDefaults.EMPTY;
            if (offAction == empty) {
                offAction = new IndexedAction(15);
                composer.updateRememberedValue(offAction);
            }
            PopupMenuItem offItem = createMenuItem(onTimerChange, canvas, offLabel, offSelected, (Task) offAction);
            String endOfVideoLabel = strings.getString("sleepTimerEndOfVideo", "当前视频播放完");
            boolean endOfVideoSelected = Intrinsics.areEqual(currentTimer, SleepTimerEndOfVideo.INSTANCE);
            Object endOfVideoAction = composer.rememberedValue();
            if (endOfVideoAction == empty) {
                endOfVideoAction = new IndexedAction(16);
                composer.updateRememberedValue(endOfVideoAction);
            }
            List<PopupMenuItem> itemsAsList = AppUtils.asListOrEmpty(new PopupMenuItem[]{offItem, createMenuItem(onTimerChange, canvas, endOfVideoLabel, endOfVideoSelected, (Task) endOfVideoAction)});
            // The replace group wraps the loop so the remembered slots stay aligned with the
            // generated items.
            composer.startReplaceGroup(1162405461);
            Iterable<Integer> minuteOptions = timerMinutes;
            ArrayList timerItems = new ArrayList(CollectionUtil.sizeOrDefault(minuteOptions, 10));
            Iterator<Integer> it = minuteOptions.iterator();
            while (it.hasNext()) {
                int minutes = it.next().intValue();
                String template = strings.getString("sleepTimerAfterMinutes", "{count} 分钟后");
                Map counts = Collections.singletonMap("count", String.valueOf(minutes));
                counts.getClass();
                String label = StringResources.format(template, counts);
                // Only a SleepTimerMinutes with equal minutes is selected. Any other timer leaves
                // every minute item unselected.
                SleepTimerMinutes minutesTimer = currentTimer instanceof SleepTimerMinutes ? (SleepTimerMinutes) currentTimer : null;
                boolean selected = minutesTimer != null && minutesTimer.minutes == minutes;
                boolean minutesChanged = composer.changed(minutes);
                Object minutesAction = composer.rememberedValue();
                // The action is rebuilt when minutes differs from the remembered run or nothing is
                // stored yet.
                if (minutesChanged || minutesAction == empty) {
                    minutesAction = new IntIndexedAction(minutes, 1);
                    composer.updateRememberedValue(minutesAction);
                }
                timerItems.add(createMenuItem(onTimerChange, canvas, label, selected, (Task) minutesAction));
            }
            composer.end(false);
            // Keeps the visible, modifier and tint slots (mask 1022) and moves the canvas slot
            // down two positions. For example, 131072 >> 6 = 2048, the fourth-argument slot.
            GlassMenuKt.GlassMenuListPopup(visible, modifier, tint, canvas, 0.0f, 0.0f, ListMerge.concat(itemsAsList, (List) timerItems), composer, ((changed2 >> 6) & 7168) | (changed2 & 1022));
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeHandle scope = composer.endRestartGroup();
        if (scope != null) {
            // Recomposition calls this block with the same arguments and the original flags.
            scope.restartBlock = new SleepTimerMenuRestart(visible, modifier, tint, currentTimer, onTimerChange, canvas, changed);
        }
    }

    public static final PopupMenuItem createMenuItem(ChangeCallback onTimerChange, Task canvas, String label, boolean selected, Task handle) {
        return new PopupMenuItem(label, selected, new MenuItemClick(onTimerChange, handle, canvas));
    }
}
