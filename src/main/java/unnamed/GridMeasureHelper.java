/*
 * Routes danmaku items into separate layout buffers by their mode and works out where each one
 * fits. put sends mode 1 items to primaryPass and every other mode to fallbackPass. offer first
 * checks the settings line limit for the item's mode. It then places mode 4 items in stickyHeaders
 * against a scratch area sized from the viewport, mode 5 items in secondaryBuffer and all other
 * modes in primaryBuffer. remove and clear use the same three-way split, and trim narrows the
 * index ranges of primaryBuffer and secondaryBuffer using the settings.
 */
package unnamed;

public final class GridMeasureHelper implements FrameBuffer {
    public final DanmakuSettings settings;
    public final int columns;
    public final EntryBuffer primaryBuffer;
    public final EntryBuffer secondaryBuffer;
    public final EntryBuffer stickyHeaders;
    public final MultiPurposeAdapter primaryPass;
    public final FallbackPass fallbackPass;
    /**
     * Scratch area that offer resizes before each mode 4 placement; it is reused across calls, so
     * its size is whatever the last mode 4 offer set.
     */
    public final Displayer measureScope;

    public GridMeasureHelper(DanmakuSettings settings, int columns) {
        this.settings = settings;
        this.columns = columns;
        this.primaryBuffer = new EntryBuffer(3);
        this.secondaryBuffer = new EntryBuffer(3);
        this.stickyHeaders = new EntryBuffer(7);
        this.primaryPass = new MultiPurposeAdapter(20, false);
        this.fallbackPass = new FallbackPass(9);
        this.measureScope = new Displayer();
    }

    @Override
    public void put(DanmakuItem entry, long startTime, Displayer viewport, DanmakuConfig callback) {
        int type = entry.data.mode;
        if (type == 1) {
            primaryPass.layoutItem(entry, startTime, viewport, callback);
        } else {
            fallbackPass.layoutItem(entry, startTime, viewport, callback);
        }
    }

    @Override
    public void remove(DanmakuItem entry) {
        int type = entry.data.mode;
        if (type == 4) {
            stickyHeaders.remove(entry);
        } else if (type == 5) {
            secondaryBuffer.remove(entry);
        } else {
            primaryBuffer.remove(entry);
        }
    }

    @Override
    public void trim(int firstVisibleIndex) {
        // A negative index counts as 0. The start is that index times topOffset, clamped to [0,
        // firstIdx]; for example, index 10 with topOffset 0.3 gives 3.
        int firstIdx = firstVisibleIndex < 0 ? 0 : firstVisibleIndex;
        float offsetFactor = (float) firstIdx;
        int viewportStart = ModifierUtil.clamp((int) (offsetFactor * settings.topOffset), 0, firstIdx);
        int cols = columns < 1 ? 1 : columns;
        int maxScrollLines = settings.maxScrollLines;
        int scrollRows = maxScrollLines < 0 ? 0 : maxScrollLines;
        // The product is computed in long so that columns times rows cannot overflow int, and the
        // result is then capped at firstVisibleIndex. For example, start 3 with 2 columns and 4
        // rows gives 11, which the cap lowers to 10.
        long end = viewportStart + (long) cols * scrollRows;
        long limit = (long) firstVisibleIndex;
        int scrollEnd = (int) (end > limit ? limit : end);
        primaryBuffer.setRange(viewportStart, scrollEnd);

        int maxTopLines = settings.maxTopLines;
        int topRows = maxTopLines < 0 ? 0 : maxTopLines;
        long topEnd = viewportStart + (long) cols * topRows;
        // The top range uses the same formula, with maxTopLines in place of maxScrollLines.
        int secondEnd = (int) (topEnd <= limit ? topEnd : limit);
        secondaryBuffer.setRange(viewportStart, secondEnd);
    }

    @Override
    public void clear() {
        primaryBuffer.clear();
        secondaryBuffer.clear();
        stickyHeaders.clear();
    }

    @Override
    public boolean offer(DanmakuItem entry, long startTime, Displayer viewport, DanmakuConfig callback) {
        ItemLayout scroll = entry.layout;

        int type = entry.data.mode;
        boolean accepted;
        switch (type) {
            case 4:
                // Each mode is accepted only when its own line limit is positive: mode 4 uses
                // maxBottomLines, mode 5 uses maxTopLines and every other mode uses
                // maxScrollLines.
                accepted = settings.maxBottomLines > 0;
                break;
            case 5:
                accepted = settings.maxTopLines > 0;
                break;
            default:
                accepted = settings.maxScrollLines > 0;
                break;
        }

        if (!accepted) {
            return false;
        } else if (type == 4) {
            int bottomLines = settings.maxBottomLines;
            measureScope.setWidth(viewport.getWidth());
            long cols = columns < 1 ? 1 : columns;
            int topPad = viewport.getTop();
            long colTop = (topPad < 0 ? 0 : topPad) + cols;
            long rows = (long) viewport.getHeight() + (viewport.getTop() < 0 ? 0 : viewport.getTop());
            long lines = rows / colTop;
            if (lines < 1L) lines = 1L;
            long available = bottomLines < 1 ? 1L : bottomLines;
            long total = (available <= lines ? available : lines) * 2L * colTop;
            // The long total is capped at Integer.MAX_VALUE before the int cast.
            measureScope.setHeight((int) (total > 2147483647L ? 2147483647L : total));

            float size = stickyHeaders.put(entry, startTime, measureScope, callback);
            // When the item did not get a position, overlap is allowed, and startTime falls within
            // ttl at or after the item's own time, the sticky buffer is emptied and the item is
            // placed again on its own.
            if (!scroll.positioned && !settings.preventOverlap) {
                long start = entry.data.time;
                boolean behindStart = startTime >= start;
                boolean shouldReset = behindStart && (startTime - start) <= entry.ttl;
                if (shouldReset) {
                    stickyHeaders.clear();
                    size = stickyHeaders.put(entry, startTime, measureScope, callback);
                }
            }

            if (scroll.positioned) {
                // The size measured in the scratch area is shifted by (viewport height - scratch
                // height), which makes it relative to the viewport. For example, size 20, viewport
                // 100 and scratch 60 give an offset of 60.
                scroll.setOffset(size + (float) viewport.getHeight() - (float) measureScope.getHeight());
                return true;
            }
        } else {
            EntryBuffer buffer = type == 5 ? secondaryBuffer : primaryBuffer;
            float offset = buffer.put(entry, startTime, viewport, callback);
            if (scroll.positioned) {
                scroll.setOffset(offset);
                return true;
            }
        }
        // false means the chosen buffer could not position the item.
        return false;
    }
}
