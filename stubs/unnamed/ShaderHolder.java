// Replaces a Compose shader cache slot, inlined under another name: the shader made for the last size.
package unnamed;

public final class ShaderHolder {
    public Object shader;
}
