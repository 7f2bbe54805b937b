/*
 * Immutable value holding the player's gesture options: which gestures are on, the skip lengths,
 * the double-tap and button action codes, and the long-press speed settings. equals compares every
 * field, using Double.compare for the doubles. hashCode folds in the same fields with multiplier
 * 31, and toString lists them all by name. The no-argument constructor supplies the defaults.
 */
package unnamed;

public final class PlayerGestureSettings {
    public static final MultiPurposeAdapter DEFAULT = new MultiPurposeAdapter(16, false);

    public final boolean gestureControlsEnabled;
    public final boolean doubleTapToSeekEnabled;
    public final boolean swipeControlsEnabled;
    /**
     * Stored without checks, so any int, including a negative one, is kept as given.
     */
    public final int skipForwardSeconds;
    public final int skipBackwardSeconds;
    public final int doubleTapLeftAction;
    public final int doubleTapRightAction;
    /**
     * The three long-press flags are independent, and nothing here stops several of them being
     * true at once, as the defaults show with left slow and right fast both on.
     */
    public final boolean longPressLeftSlowPlayback;
    public final boolean longPressLeftFastPlayback;
    public final boolean longPressRightFastPlayback;
    public final boolean longPressSpeedAdjustmentEnabled;
    public final boolean showLongPressSpeed;
    /**
     * Speeds are stored without checks, and equals decides whether two values match only through
     * Double.compare.
     */
    public final double longPressSlowSpeed;
    public final double longPressFastSpeed;
    public final boolean animateProgressTime;
    public final int previousButtonAction;
    public final int nextButtonAction;

    /**
     * Takes all seventeen fields in declaration order and stores them without checks.
     */
    public PlayerGestureSettings(
        boolean gestureControlsEnabled,
        boolean doubleTapToSeekEnabled,
        boolean swipeControlsEnabled,
        int skipForwardSeconds,
        int skipBackwardSeconds,
        int doubleTapLeftAction,
        int doubleTapRightAction,
        boolean longPressLeftSlowPlayback,
        boolean longPressLeftFastPlayback,
        boolean longPressRightFastPlayback,
        boolean longPressSpeedAdjustmentEnabled,
        boolean showLongPressSpeed,
        double longPressSlowSpeed,
        double longPressFastSpeed,
        boolean animateProgressTime,
        int previousButtonAction,
        int nextButtonAction
    ) {
        this.gestureControlsEnabled = gestureControlsEnabled;
        this.doubleTapToSeekEnabled = doubleTapToSeekEnabled;
        this.swipeControlsEnabled = swipeControlsEnabled;
        this.skipForwardSeconds = skipForwardSeconds;
        this.skipBackwardSeconds = skipBackwardSeconds;
        this.doubleTapLeftAction = doubleTapLeftAction;
        this.doubleTapRightAction = doubleTapRightAction;
        this.longPressLeftSlowPlayback = longPressLeftSlowPlayback;
        this.longPressLeftFastPlayback = longPressLeftFastPlayback;
        this.longPressRightFastPlayback = longPressRightFastPlayback;
        this.longPressSpeedAdjustmentEnabled = longPressSpeedAdjustmentEnabled;
        this.showLongPressSpeed = showLongPressSpeed;
        this.longPressSlowSpeed = longPressSlowSpeed;
        this.longPressFastSpeed = longPressFastSpeed;
        this.animateProgressTime = animateProgressTime;
        this.previousButtonAction = previousButtonAction;
        this.nextButtonAction = nextButtonAction;
    }

    @Override
    public final boolean equals(Object other) {
        // An identical reference returns true at once and skips the field-by-field comparison.
        if (this == other) {
            return true;
        }
        // instanceof is also false for null, so null returns false here.
        if (!(other instanceof PlayerGestureSettings)) {
            return false;
        }
        PlayerGestureSettings that = (PlayerGestureSettings) other;
        // Double.compare treats NaN as equal to itself and treats 0.0 as different from -0.0,
        // unlike ==.
        return this.gestureControlsEnabled == that.gestureControlsEnabled &&
               this.doubleTapToSeekEnabled == that.doubleTapToSeekEnabled &&
               this.swipeControlsEnabled == that.swipeControlsEnabled &&
               this.skipForwardSeconds == that.skipForwardSeconds &&
               this.skipBackwardSeconds == that.skipBackwardSeconds &&
               this.doubleTapLeftAction == that.doubleTapLeftAction &&
               this.doubleTapRightAction == that.doubleTapRightAction &&
               this.longPressLeftSlowPlayback == that.longPressLeftSlowPlayback &&
               this.longPressLeftFastPlayback == that.longPressLeftFastPlayback &&
               this.longPressRightFastPlayback == that.longPressRightFastPlayback &&
               this.longPressSpeedAdjustmentEnabled == that.longPressSpeedAdjustmentEnabled &&
               this.showLongPressSpeed == that.showLongPressSpeed &&
               Double.compare(this.longPressSlowSpeed, that.longPressSlowSpeed) == 0 &&
               Double.compare(this.longPressFastSpeed, that.longPressFastSpeed) == 0 &&
               this.animateProgressTime == that.animateProgressTime &&
               this.previousButtonAction == that.previousButtonAction &&
               this.nextButtonAction == that.nextButtonAction;
    }

    @Override
    public final int hashCode() {
        // Starts from the first field's hash times 31, and the helpers fold in the remaining
        // fields in declaration order. Boolean.hashCode gives 1231 for true and 1237 for false, so
        // with the defaults the seed is 1231 * 31 = 38161.
        int result = Boolean.hashCode(this.gestureControlsEnabled) * 31;
        result = HashUtils.hashBoolean(result, 31, this.doubleTapToSeekEnabled);
        result = HashUtils.hashBoolean(result, 31, this.swipeControlsEnabled);
        result = FloatHashing.hashInt(this.skipForwardSeconds, result, 31);
        result = FloatHashing.hashInt(this.skipBackwardSeconds, result, 31);
        result = FloatHashing.hashInt(this.doubleTapLeftAction, result, 31);
        result = FloatHashing.hashInt(this.doubleTapRightAction, result, 31);
        result = HashUtils.hashBoolean(result, 31, this.longPressLeftSlowPlayback);
        result = HashUtils.hashBoolean(result, 31, this.longPressLeftFastPlayback);
        result = HashUtils.hashBoolean(result, 31, this.longPressRightFastPlayback);
        result = HashUtils.hashBoolean(result, 31, this.longPressSpeedAdjustmentEnabled);
        result = HashUtils.hashBoolean(result, 31, this.showLongPressSpeed);
        result = BuilderHelper.hashDouble(this.longPressSlowSpeed, result, 31);
        result = BuilderHelper.hashDouble(this.longPressFastSpeed, result, 31);
        result = HashUtils.hashBoolean(result, 31, this.animateProgressTime);
        result = FloatHashing.hashInt(this.previousButtonAction, result, 31);
        // Integer.hashCode returns the value itself, so a nextButtonAction of 0 leaves the result
        // unchanged, and no multiply follows this last field.
        return Integer.hashCode(this.nextButtonAction) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PlayerGestureSettings(gestureControlsEnabled=");
        sb.append(this.gestureControlsEnabled);
        sb.append(", doubleTapToSeekEnabled=");
        sb.append(this.doubleTapToSeekEnabled);
        sb.append(", swipeControlsEnabled=");
        sb.append(this.swipeControlsEnabled);
        sb.append(", skipForwardSeconds=");
        sb.append(this.skipForwardSeconds);
        sb.append(", skipBackwardSeconds=");
        // This call is given skipBackwardSeconds, doubleTapLeftAction and the labels for the left
        // and right double-tap actions. The next line appends only the right action's value, with
        // no label.
        StringFormatter.appendIntPair(this.skipBackwardSeconds, this.doubleTapLeftAction, ", doubleTapLeftAction=", ", doubleTapRightAction=", sb);
        sb.append(this.doubleTapRightAction);
        sb.append(", longPressLeftSlowPlayback=");
        sb.append(this.longPressLeftSlowPlayback);
        sb.append(", longPressLeftFastPlayback=");
        sb.append(this.longPressLeftFastPlayback);
        sb.append(", longPressRightFastPlayback=");
        sb.append(this.longPressRightFastPlayback);
        sb.append(", longPressSpeedAdjustmentEnabled=");
        sb.append(this.longPressSpeedAdjustmentEnabled);
        sb.append(", showLongPressSpeed=");
        sb.append(this.showLongPressSpeed);
        sb.append(", longPressSlowSpeed=");
        sb.append(this.longPressSlowSpeed);
        sb.append(", longPressFastSpeed=");
        sb.append(this.longPressFastSpeed);
        sb.append(", animateProgressTime=");
        sb.append(this.animateProgressTime);
        sb.append(", previousButtonAction=");
        sb.append(this.previousButtonAction);
        sb.append(", nextButtonAction=");
        // The last value and the closing parenthesis are handed to finish, whose result is
        // returned.
        return StringBuilders.finish(this.nextButtonAction, ")", sb);
    }

    public PlayerGestureSettings() {
        // Defaults turn on gesture controls, double-tap seeking and swipe controls, and set both
        // skips to 10 and all four action codes to 0. Long press left slow is on, left fast is off
        // and right fast is on, with speed adjustment and the speed display on. The speeds are 0.5
        // and 2.0, and progress animation is on.
        this(true, true, true, 10, 10, 0, 0, true, false, true, true, true, 0.5, 2.0, true, 0, 0);
    }
}
