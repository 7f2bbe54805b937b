/*
 * Frame render callback. Its defaults route both d() and onStop() to finish(), report the stream
 * as not seekable and take the frame delay from bc6.a, so implementers must supply onRender and
 * finish.
 */
package unnamed;

public interface FrameCallback extends ea1 {
    void onRender(eq4 event, fq4 pass, long bounds);

    default void onPrepare() {

    }

    @Override
    default void d() {
        finish();
    }

    default long getFrameDelay() {
        return bc6.a;
    }

    default boolean isSeekable() {
        return false;
    }

    default void onStop() {
        finish();
    }

    void finish();
}
