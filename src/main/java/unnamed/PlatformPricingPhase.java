/*
 * Immutable value describing one pricing phase: the billing cycle count, the recurrence mode, the
 * price amount, the billing period, the formatted price and the currency code. The three strings
 * must be non-null at construction. Equality accepts only objects of exactly this class and
 * compares all six fields through CacheIndexLookup.areEqual. The hash and the text form cover the
 * same six fields.
 */
package unnamed;

public final class PlatformPricingPhase {
    public final long billingCycleCount;
    public final PricingRecurrence recurrenceMode;
    public final long priceAmountMicros;
    public final String billingPeriod;
    public final String formattedPrice;
    public final String priceCurrencyCode;

    public PlatformPricingPhase(long billingCycleCount, PricingRecurrence recurrenceMode, long priceAmountMicros,
            String billingPeriod, String formattedPrice, String priceCurrencyCode) {
        // getClass on each string throws NullPointerException early, so a null string never
        // reaches the fields; recurrenceMode is not checked.
        billingPeriod.getClass();
        formattedPrice.getClass();
        priceCurrencyCode.getClass();
        this.billingCycleCount = billingCycleCount;
        this.recurrenceMode = recurrenceMode;
        this.priceAmountMicros = priceAmountMicros;
        this.billingPeriod = billingPeriod;
        this.formattedPrice = formattedPrice;
        this.priceCurrencyCode = priceCurrencyCode;
    }

    @Override
    public final boolean equals(Object o) {
        // The check requires an exact class match rather than instanceof, so only another
        // PlatformPricingPhase can compare equal.
        if (o != null && o.getClass().equals(PlatformPricingPhase.class)) {
            if (this == o) {
                return true;
            }
            PlatformPricingPhase p = (PlatformPricingPhase) o;
            if (CacheIndexLookup.areEqual(this.billingCycleCount, p.billingCycleCount) && CacheIndexLookup.areEqual(this.recurrenceMode, p.recurrenceMode) && CacheIndexLookup.areEqual(this.priceAmountMicros, p.priceAmountMicros) && CacheIndexLookup.areEqual(this.billingPeriod, p.billingPeriod) && CacheIndexLookup.areEqual(this.formattedPrice, p.formattedPrice) && CacheIndexLookup.areEqual(this.priceCurrencyCode, p.priceCurrencyCode)) {
                return true;
            }
            return false;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with the hash of the Class object and then folds in each field in
        // declaration order, multiplying by 31, with the strings going through
        // StringFormatter.combineHash. The Class hash is an identity hash, so values can differ
        // between runs of the program.
        int v = PlatformPricingPhase.class.hashCode() * 0x1F;
        int v1 = (CacheIndexLookup.hashOf(this.billingCycleCount) + v) * 0x1F + CacheIndexLookup.hashOf(this.recurrenceMode);
        int v2 = StringFormatter.combineHash(StringFormatter.combineHash((CacheIndexLookup.hashOf(this.priceAmountMicros) + v1 * 0x1F) * 0x1F, 0x1F, this.billingPeriod), 0x1F, this.formattedPrice);
        return CacheIndexLookup.hashOf(this.priceCurrencyCode) + v2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PlatformPricingPhase(billingCycleCount=");
        sb.append(this.billingCycleCount);
        sb.append(", recurrenceMode=");
        sb.append(this.recurrenceMode);
        // The helpers receive the builder, the values and the label strings in the order they
        // appear in the output.
        HashUtil.appendLongField(sb, ", priceAmountMicros=", this.priceAmountMicros, ", billingPeriod=");
        BuilderHelper.appendFields(sb, this.billingPeriod, ", formattedPrice=", this.formattedPrice, ", priceCurrencyCode=");
        return HashUtil.finishWithString(sb, this.priceCurrencyCode, ")");
    }
}
