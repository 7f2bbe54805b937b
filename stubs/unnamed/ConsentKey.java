// Stand-in for Firebase Analytics' consent types under another name: the ones its callers name.
package unnamed;

public enum ConsentKey {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA
}
