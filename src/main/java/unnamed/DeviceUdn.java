/*
 * Value wrapper whose equality and hash come from its string, printed as DeviceUdn(value=...);
 * with a null value, hashCode throws and equals throws except when comparing an object with
 * itself.
 */
package unnamed;

public final class DeviceUdn {
    public final String value;

    public DeviceUdn(String str) {
        this.value = str;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DeviceUdn) && this.value.equals(((DeviceUdn) obj).value);
        }
        return true;
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        return StringFormatter.concat("DeviceUdn(value=", this.value, ")");
    }
}
