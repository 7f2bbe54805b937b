/*
 * Groups consent keys: STORAGE spans ad and analytics storage, DMA only ad user data.
 */
package unnamed;

public enum ConsentType {
    STORAGE(ConsentKey.AD_STORAGE, ConsentKey.ANALYTICS_STORAGE),
    DMA(ConsentKey.AD_USER_DATA);

    public final ConsentKey[] types;

    private ConsentType(ConsentKey... consentKeyArr) {
        this.types = consentKeyArr;
    }
}
