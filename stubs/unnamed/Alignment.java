// Replaces Compose's Alignment: where content sits inside its bounds.
package unnamed;

public interface Alignment {
    Alignment CENTER = new Alignment2(0.0f, 0.0f);
}
