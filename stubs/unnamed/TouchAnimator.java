// Replaces Compose's RequestDisallowInterceptTouchEvent under another name: the hook a pointer interop filter is given to stop its parents intercepting touches.
package unnamed;

public final class TouchAnimator {
}
