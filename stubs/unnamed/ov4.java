// Replaces Compose's PointerEventPass under another name.
package unnamed;

public enum ov4 {
    Initial, Main, Final
}
