/*
 * Holds ten display values and, in e, unpacks three untyped arguments as a scope, a composer and
 * an integer flag set. When composer.T lets the body run, it may emit a loading layer. It then
 * builds two transition objects, each from an ActionDispatcher(7) kept through Q and n0 and from
 * bq7.U(250, 6, null) specs. These go to qp3.k together with the loading flag and a CreditsCard
 * that carries halfWidth and the other nine fields. Otherwise it calls composer.W; either way it
 * returns Unit.INSTANCE.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.Unit;

public final class ItemOverlayContent implements d72 {
    public final boolean loading;
    public final Task shape;
    public final Double progress;
    public final String subtitle;
    public final StringResources badge;
    public final String title;
    public final List chapters;
    public final Map extras;
    public final String thumbnailUrl;
    public final String description;

    public ItemOverlayContent(boolean loading, Task shape, Double progress, String subtitle, StringResources badge, String title, List chapters, Map extras, String thumbnailUrl, String description) {
        this.loading = loading;
        this.shape = shape;
        this.progress = progress;
        this.subtitle = subtitle;
        this.badge = badge;
        this.title = title;
        this.chapters = chapters;
        this.extras = extras;
        this.thumbnailUrl = thumbnailUrl;
        this.description = description;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        ja0 scope = (ja0) obj;
        b82 composer = (b82) obj2;
        int flags = (Integer) obj3;
        // Mask 6 covers the scope's bit pair: only when both bits are clear is 4 set if
        // composer.g(scope) is true, or 2 if it is false.
        if ((flags & 6) == 0) {
            flags |= composer.g(scope) ? 4 : 2;
        }
        // Worked example: flags 18 gives 18 & 19 = 18, so the second argument is false; flags 20
        // gives 16, so it is true. The first argument is the lowest bit alone.
        if (composer.T(flags & 1, (flags & 19) != 18)) {
            // halfWidth is half of scope.b(), so 300 becomes 150; it is used only by CreditsCard.
            float halfWidth = scope.b() * 0.5f;
            boolean loading = this.loading;
            Task shape = this.shape;
            ci empty = ep0.a;
            if (loading) {
                // Each branch pairs c0, with its own key, with a q(false), so the call sequence is
                // balanced whether or not loading is set.
                composer.c0(-362055981);
                Object remembered = composer.Q();
                // When composer.Q() yields the sentinel ep0.a, HashUtil.g(composer) supplies the
                // source; otherwise the Q result itself is cast and used.
                iu3 interactionSource = (iu3) (remembered == empty ? HashUtil.g(composer) : remembered);
                z90.a(pm0.k(dz6.h(vp5.c, dk4.a, g41.T), interactionSource, null, false, shape, 28), composer, 0);
                composer.q(false);
            } else {
                composer.c0(-361645634);
                composer.q(false);
            }
            tf6 enterSpec = bq7.U(250, 6, null);
            Object enterOffset = composer.Q();
            // A new ActionDispatcher(7) is created and handed to n0 only when Q yields ep0.a; the
            // exit side repeats this with its own Q call.
            if (enterOffset == empty) {
                enterOffset = new ActionDispatcher(7);
                composer.n0(enterOffset);
            }
            o62 enterOffsetFn = (o62) enterOffset;
            uf6 defaultTransition = zm1.a;
            ym1 enterSlide = new ym1(1, enterOffsetFn);
            // The enter side wraps its offset in ym1 with 1, while the exit side uses 3. Each side
            // then joins its dq5 slide with a second 250 spec from zm1 through a(...).
            final en1 enterExpand = new en1(new yd6(null, new dq5(enterSlide, enterSpec), null, null, null, 125)).a(zm1.b(bq7.U(250, 6, null), 2));
            tf6 exitSpec = bq7.U(250, 6, null);
            Object exitOffset = composer.Q();
            if (exitOffset == empty) {
                exitOffset = new ActionDispatcher(7);
                composer.n0(exitOffset);
            }
            o62 exitOffsetFn = (o62) exitOffset;
            ym1 exitSlide = new ym1(3, exitOffsetFn);
            final op1 exitShrink = new op1(new yd6(null, new dq5(exitSlide, exitSpec), null, null, null, 125)).a(zm1.c(bq7.U(250, 6, null), 2));
            // loading is both the first argument here and the condition for the layer above; the
            // CreditsCard lambda is wrapped by q90.e0 with the composer.
            qp3.k(loading, scope.a(Arrangement.INSTANCE, yj1.U), enterExpand, exitShrink, null, q90.e0(1841118396, new CreditsCard(halfWidth, shape, this.progress, this.subtitle, this.badge, this.title, this.chapters, this.extras, this.thumbnailUrl, this.description), composer), composer, 196608, 16);
        } else {
            composer.W();
        }
        return Unit.INSTANCE;
    }
}
