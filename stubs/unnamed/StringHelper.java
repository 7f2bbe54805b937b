// Replaces a renamed Kotlin string-template helper: the cause and stack trace of an error reply.
package unnamed;

public final class StringHelper {
    private StringHelper() {
    }

    public static String concat(String causeLabel, String stackLabel, String stack, Object cause) {
        return causeLabel + cause + stackLabel + stack;
    }
}
