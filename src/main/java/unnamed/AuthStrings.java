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
        if (!other.getClass().equals(unnamed.AuthStrings.class)) {
            return false;
        }
        if (this != other) {
            unnamed.AuthStrings that = (unnamed.AuthStrings) other;
            if (!ControlPointExecutor.areEqual(this.reason, that.reason) || !ControlPointExecutor.areEqual(this.signInHint, that.signInHint) || !ControlPointExecutor.areEqual(this.cancelButton, that.cancelButton) || !ControlPointExecutor.areEqual(this.signInTitle, that.signInTitle)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = unnamed.AuthStrings.class.hashCode() * 31;
        int result2 = (ControlPointExecutor.hashOf(this.reason) + result) * 31;
        int result3 = (ControlPointExecutor.hashOf(this.signInHint) + result2) * 31;
        int result4 = (ControlPointExecutor.hashOf(this.cancelButton) + result3) * 31;
        return ControlPointExecutor.hashOf(this.signInTitle) + result4;
    }

    @Override
    public final String toString() {
        return StringFinish.concat(HashUtil.builderOf("AuthStrings(reason=", this.reason, ", signInHint=", this.signInHint, ", cancelButton="), this.cancelButton, ", signInTitle=", this.signInTitle,
                ")");
    }
}
