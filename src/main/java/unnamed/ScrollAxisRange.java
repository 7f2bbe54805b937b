package unnamed;

public final class ScrollAxisRange {

    public final m92 value;
    public final m92 maxValue;
    public final boolean reverseScrolling;

    public ScrollAxisRange(m92 value, m92 maxValue, boolean reverseScrolling) {
        this.value = value;
        this.maxValue = maxValue;
        this.reverseScrolling = reverseScrolling;
    }

    @Override
    public final String toString() {
        Object val1 = this.value.b();
        Object val2 = this.maxValue.b();
        StringBuilder sb = new StringBuilder("ScrollAxisRange(value=").append(val1).append(", maxValue=").append(val2)
                .append(", reverseScrolling=");
        return aw0.m(sb, this.reverseScrolling, ")");
    }

}
