/*
 * Value holder for a device's operating system details: a platform code, version and build
 * strings, and a jailbroken flag, with equals, hashCode and toString over all four fields.
 */
package unnamed;

public final class OperatingSystem extends PlatformBase {
    public final int platform;
    public final String version;
    public final String buildVersion;
    public final boolean jailbroken;

    public OperatingSystem(int n, String v, String b, boolean jb) {
        this.platform = n;
        this.version = v;
        this.buildVersion = b;
        this.jailbroken = jb;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        // Accepts only an OperatingSystem here, then casts to OperatingSystem.
        if (!(other instanceof OperatingSystem)) return false;
        OperatingSystem o = (OperatingSystem) other;
        // version and buildVersion are compared with equals directly, so both must be non-null on
        // this instance.
        return this.platform == o.platform && this.version.equals(o.version) && this.buildVersion.equals(o.buildVersion) && this.jailbroken == o.jailbroken;
    }

    @Override
    public int hashCode() {
        // Each field is XORed in after multiplying by 1000003; the flag adds 1231 for true and
        // 1237 for false, the values Boolean.hashCode uses.
        return (((((this.platform ^ 1_000_003) * 1_000_003 ^ this.version.hashCode()) * 1_000_003 ^ this.buildVersion.hashCode()) * 1_000_003) ^ (this.jailbroken ? 1231 : 1237));
    }

    @Override
    public String toString() {
        return "OperatingSystem{platform=" + this.platform + ", version=" + this.version + ", buildVersion=" + this.buildVersion + ", jailbroken=" + this.jailbroken + '}';
    }
}
