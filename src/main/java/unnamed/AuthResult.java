/*
 * Immutable value that pairs an AuthErrorCode with an error message and compares and hashes by
 * both fields together.
 */
package unnamed;

public final class AuthResult
{
    public AuthResult(AuthErrorCode code, String errorMessage)
    {
        this.code = code;
        this.errorMessage = errorMessage;
    }
    public final AuthErrorCode code;
    public final String errorMessage;

    public final boolean equals(Object other)
    {
        // Equality needs the exact AuthResult class, and then both the code and the message must
        // match through CertUtil.areEqual.
        if(other == null || !other.getClass().equals(AuthResult.class))
            return false;
        else if(this == other)
            return true;
        else {
            AuthResult res = (AuthResult)other;
            return (CertUtil.areEqual(this.code, res.code) && CertUtil.areEqual(this.errorMessage, res.errorMessage));
        }
    }
    public final int hashCode()
    {
        // The hash starts from the class hash and folds in each field with the factor 31, using
        // the same two fields as equals. Objects.hashCode lets a null code or message add 0.
        int result = AuthResult.class.hashCode();
        result = java.util.Objects.hashCode(code) + result * 31;
        return java.util.Objects.hashCode(errorMessage) + result * 31;
    }

    public final String toString()
    {
        return "AuthResult(code=" + (Object)this.code + ", errorMessage=" + this.errorMessage + ")";
    }

}
