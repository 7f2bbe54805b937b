package unnamed;

/**
 * Defines two boolean settings, both defaulting to true, created from the shared flag factory
 * once, when the class is first initialized.
 */
public final class MeasurementFlags {
    public static final BooleanSetting storeNullSafelistFlag;
    public static final BooleanSetting storeSafelistFlag;

    static {
        FlagFactory flagFactory = FlagProvider.factory;
        storeNullSafelistFlag = flagFactory.createBoolean("measurement.service.store_null_safelist", true);
        storeSafelistFlag = flagFactory.createBoolean("measurement.service.store_safelist", true);
    }
}
