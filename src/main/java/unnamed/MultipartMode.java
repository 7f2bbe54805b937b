/*
 * Two multipart modes, LEGACY and RFC7578; the enum carries no behavior.
 */
package unnamed;

public enum MultipartMode {
    LEGACY,
    RFC7578;

    private MultipartMode(){}
}
