// Replaces a library singleton under another name: the empty value MultiPurposeAdapter's constructor loads; nothing reads its members.
package unnamed;

public final class Placeholder {
    public static final Placeholder EMPTY = new Placeholder();
}
