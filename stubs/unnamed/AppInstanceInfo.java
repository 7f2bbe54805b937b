// Stand-in for the analytics SDK's stored app info (not rebuilt): its app instance id.
package unnamed;

public final class AppInstanceInfo {
    public String appInstanceId;

    public String getAppInstanceId() {
        return appInstanceId;
    }
}
