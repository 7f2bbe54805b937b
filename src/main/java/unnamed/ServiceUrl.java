package unnamed;

/**
 * One URL of the casting plug-in's messages: a service's SCPD, control or event subscription URL,
 * a device's web pages and icons (its WebUrl).
 */
public final class ServiceUrl {
    public final String value;

    public ServiceUrl(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ServiceUrl && this.value.equals(((ServiceUrl) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return this.value;
    }
}
