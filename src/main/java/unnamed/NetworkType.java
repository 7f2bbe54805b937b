package unnamed;

/** The kind of the active network: none, Wi-Fi (Ethernet counts as Wi-Fi) or cellular. */
public enum NetworkType {
    NONE,
    WIFI,
    CELLULAR
}
