/*
 * Holds two Task suppliers and a reverse-scrolling flag. toString invokes both suppliers on each
 * call, so it shows their current values rather than values from construction time.
 */
package unnamed;

public final class ScrollAxisRange {

    public final Task value;
    public final Task maxValue;
    public final boolean reverseScrolling;

    public ScrollAxisRange(Task value, Task maxValue, boolean reverseScrolling) {
        this.value = value;
        this.maxValue = maxValue;
        this.reverseScrolling = reverseScrolling;
    }

    @Override
    public final String toString() {
        Object val1 = this.value.invoke();
        Object val2 = this.maxValue.invoke();
        StringBuilder sb = new StringBuilder("ScrollAxisRange(value=").append(val1).append(", maxValue=").append(val2)
                .append(", reverseScrolling=");
        // Appends the flag and the closing parenthesis, then builds the string.
        return HashUtil.appendAndBuild(sb, this.reverseScrolling, ")");
    }

}
