// Replaces a library singleton (a Kotlin object) under another name: the default value DefaultProvider's kind 4 gives; nothing reads its members.
package unnamed;

public final class DefaultValue {
    public static final DefaultValue INSTANCE = new DefaultValue();
}
