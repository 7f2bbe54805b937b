// Replaces Compose's TextForegroundStyle, inlined under another name: a brush with its alpha and intrinsic size.
package unnamed;

public interface Style {
    long getIntrinsicSize();

    Brush getShader();

    float getAlpha();
}
