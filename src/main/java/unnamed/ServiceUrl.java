package unnamed;

/**
 * One URL of a DLNA service description (its SCPD, control or event subscription URL).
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
