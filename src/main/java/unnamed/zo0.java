/*
 * A compose host view whose content is a lambda kept in a mutable state holder. setContent stores
 * the lambda and creates the composition when the view is attached to a window or has a view
 * context. Content invokes the stored lambda unless the composer skips it.
 */
package unnamed;

public final class zo0 extends AbstractComposeHost {
    /**
     * Starts as null, so Content emits an empty group until setContent supplies a lambda.
     */
    public final BooleanState content = Colors.mutableStateOf(null);
    public boolean shouldCreateCompositionOnAttachedToWindow;

    public zo0(BasePlayerActivity context) {
        super(context);
    }

    public static void getShouldCreateCompositionOnAttachedToWindow$annotations() {
    }

    @Override
    public final void Content(int changed, b82 composer) {
        composer.e0(420213850);
        // The value 4 is used when composer.i reports this host, otherwise 2; OR-ing in changed
        // keeps the caller's bits for the skip test below.
        int dirty = (composer.i(this) ? 4 : 2) | changed;
        if (composer.T(dirty & 1, (dirty & 3) != 2)) {
            SuspendFunction2 suspendFunction2 = (SuspendFunction2) this.content.getValue();
            // The two branches open different group keys, so the null and non-null cases are kept
            // apart in the composition.
            if (suspendFunction2 == null) {
                composer.c0(-1238823553);
            } else {
                composer.c0(98585282);
                suspendFunction2.invoke(composer, 0);
            }
            composer.q(false);
        } else {
            composer.W();
        }
        ComponentBinding scope = composer.u();
        if (scope != null) {
            scope.listener = new DispatchFunction2(changed, 4, this);
        }
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return zo0.class.getName();
    }

    @Override
    public boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.shouldCreateCompositionOnAttachedToWindow;
    }

    public final void setContent(SuspendFunction2 value) {
        // Set before the checks below, so even a view that is neither attached nor has a context
        // reports that it should compose once attached.
        this.shouldCreateCompositionOnAttachedToWindow = true;
        this.content.setValue(value);
        // Without attachment or a view context, the lambda is only stored here.
        if (isAttachedToWindow() || this.getComposeViewContext$ui() != null) {
            if (this.composition != null || isAttachedToWindow()) {
                createComposition();
                return;
            }
            // The view is detached and has no composition, so an attached parent reference is the
            // only remaining way to compose; without one, fail is called instead.
            ParentCompositionRef parentRef = this.parentReference;
            if (parentRef == null || !parentRef.view.isAttachedToWindow()) {
                CoroutineErrors.fail("createComposition requires a previous call to createComposition(ComposeViewContext), a parent reference, or the View to be attached to a window. Attach the View or call setParentCompositionReference.");
                return;
            }
            createComposition();
        }
    }
}
