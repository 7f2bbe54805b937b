// Stand-in for the analytics SDK's app metadata (not rebuilt): the app id and the consent string a request carries.
package unnamed;

public final class AppMetadata {
    public String appId;
    public String consentString;
}
