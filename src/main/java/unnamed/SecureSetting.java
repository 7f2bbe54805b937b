/*
 * Three states for a secure setting: inherit it, force it on or force it off.
 */
package unnamed;

public enum SecureSetting {
    Inherit,
    SecureOn,
    SecureOff
}
