/*
 * Immutable holder for the four texts of an authentication prompt. Equality compares the fields
 * one by one and tolerates nulls, and the hash is built from the class hash plus each field in
 * turn.
 */
package unnamed;

public final class AuthStrings {
    public final String reason;
    public final String signInHint;
    public final String cancelButton;
    public final String signInTitle;

    public AuthStrings(String reason, String signInHint, String cancelButton, String signInTitle) {
        this.reason = reason;
        this.signInHint = signInHint;
        this.cancelButton = cancelButton;
        this.signInTitle = signInTitle;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        // Requires the exact AuthStrings class, so objects of any other class, including
        // subclasses of nothing else, are never equal.
        if (!other.getClass().equals(unnamed.AuthStrings.class)) {
            return false;
        }
        // The same reference skips the field checks and falls through to true.
        if (this != other) {
            unnamed.AuthStrings that = (unnamed.AuthStrings) other;
            if (!Objects2.areEqual(this.reason, that.reason) || !Objects2.areEqual(this.signInHint, that.signInHint) || !Objects2.areEqual(this.cancelButton, that.cancelButton) || !Objects2.areEqual(this.signInTitle, that.signInTitle)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with the class's own hash, then multiplies by 31 before each field is
        // added. Field order therefore changes the result, and a null field contributes 0 through
        // Objects.hashCode.
        int result = unnamed.AuthStrings.class.hashCode() * 31;
        int result2 = (java.util.Objects.hashCode(this.reason) + result) * 31;
        int result3 = (java.util.Objects.hashCode(this.signInHint) + result2) * 31;
        int result4 = (java.util.Objects.hashCode(this.cancelButton) + result3) * 31;
        return java.util.Objects.hashCode(this.signInTitle) + result4;
    }

    @Override
    public final String toString() {
        // The literal pieces give output shaped like AuthStrings(reason=..., signInHint=...,
        // cancelButton=..., signInTitle=...), with the fields in declaration order.
        return FloatHashing.finishFields(HashUtil.builderOf("AuthStrings(reason=", this.reason, ", signInHint=", this.signInHint, ", cancelButton="), this.cancelButton, ", signInTitle=", this.signInTitle,
                ")");
    }
}
