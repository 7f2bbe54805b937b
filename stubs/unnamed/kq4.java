// Stand-in for a Compose pointer event under an obfuscated name (not served): its position.
package unnamed;

public final class kq4 {
    public long c;
}
