// Replaces Compose's AwaitPointerEventScope under another name: the next pointer event in a pass.
package unnamed;

public interface i86 {
    Object b(ov4 pass);
}
