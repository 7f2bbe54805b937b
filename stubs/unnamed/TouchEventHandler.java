// Replaces the onTouchEvent lambda type of Compose's pointerInteropFilter under another name: handed each MotionEvent, it answers whether it consumed it.
package unnamed;

public interface TouchEventHandler extends ActionFunction2 {
}
