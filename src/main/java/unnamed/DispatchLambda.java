/*
 * Runs one of several layout or composable bodies, chosen by the tag given at construction. Tags 0
 * and 1 are measure functions that let a child extend past its reported bounds on one axis. Tag 2
 * draws a filled, clipped box in the scope's color, and tag 3 shows one character as caption text.
 * Tags 4 to 8 and every other value show EmptyIndicator. The composable branches follow the
 * Compose changed-flags convention, using the flags to either emit content or skip to the end of
 * the group.
 */
package unnamed;

import kotlin.Unit;

public final class DispatchLambda implements ContentRenderer {

    public final int tag;

    public DispatchLambda(int tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object object, Object object1, Object object2) {
        int i = this.tag;
        EmptyMapHolder emptyMapHolder = EmptyMapHolder.INSTANCE;
        Unit instance = Unit.INSTANCE;
        if (i == 0) {
            MeasureContext scope = (MeasureContext) object;
            MeasurableChild measurer = (MeasurableChild) object1;
            Constraints constraints = (Constraints) object2;
            // pull is toPx(10). The child is measured with constraints passed through
            // Constraints.offset by 2*pull horizontally, and the reported width is the child's
            // width minus 2*pull. With pull 25, a 300-wide child reports 250, so the child extends
            // past the reported bounds.
            int pull = scope.toPx(10.0f);
            Placeable child = measurer.measure(Constraints.offset(constraints.packed, pull * 2, 0));
            int i2 = child.height;
            return scope.layout(child.width - (pull * 2), i2, emptyMapHolder, new PlacementLambda(pull, 1, child));
        } else if (i == 1) {
            MeasureContext scope = (MeasureContext) object;
            MeasurableChild measurer = (MeasurableChild) object1;
            Constraints constraints = (Constraints) object2;
            int pull2 = scope.toPx(10.0f);
            // Same as tag 0 on the vertical axis: the reported height shrinks by 2*pull and
            // PlacementLambda gets 0 instead of 1.
            Placeable child = measurer.measure(Constraints.offset(constraints.packed, 0, pull2 * 2));
            return scope.layout(child.width, child.height - (pull2 * 2), emptyMapHolder, new PlacementLambda(pull2, 0, child));
        } else if (i == 2) {
            ContentScope scope = (ContentScope) object;
            Composer composer = (Composer) object1;
            int i3 = ((Integer) object2).intValue();
            // When the caller did not supply the scope's change state (the bits under mask 6 are
            // clear), it is computed here: 4 if the composer reports the scope changed, otherwise
            // 2.
            if ((i3 & 6) == 0) {
                i3 |= composer.changed(scope) ? 4 : 2;
            }
            // The second argument is false only when the flags under mask 19 equal 18, the
            // all-unchanged case; the group is then skipped instead of redrawn.
            if (composer.shouldExecute(i3 & 1, (i3 & 19) != 18)) {
                ComposeHelpers.emptyBox(ModifierFactory.create(SizeModifiers.clip(SizeModifiers.fill(Dimensions.rowLayout(Arrangement.INSTANCE, 0.0f, Alignment2.spacing, 1), 1.0f), Alignment2.extent), scope.color, ComposeUtils.layoutHolder), composer, 0);
            } else {
                composer.skipToGroupEnd();
            }
            return instance;
        } else if (i == 3) {
            Character character = (Character) object;
            char charValue = character;
            Composer composer = (Composer) object1;
            int i4 = ((Integer) object2).intValue();
            if ((6 & i4) == 0) {
                Object remembered = composer.rememberedValue();
                // The last character is kept in the composer's remembered slot: the same character
                // marks the input unchanged (2), while a different one is stored and marks it
                // changed (4).
                if (remembered instanceof Character && charValue == ((Character) remembered).charValue()) {
                    i4 |= 2;
                } else {
                    composer.updateRememberedValue(character);
                    i4 |= 4;
                }
            }
            if (composer.shouldExecute(i4 & 1, (i4 & 19) != 18)) {
                // Renders the character as a one-character string in
                // PlayerStyles.textStyleCaption.
                TextUtil.label(String.valueOf(charValue), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, PlayerStyles.textStyleCaption, composer, 0, 0, 131070);
            } else {
                composer.skipToGroupEnd();
            }
            return instance;
        } else if (i == 4) {
            ((BoxContentScope) object).getClass();
            Composer composer = (Composer) object1;
            int i6 = ((Integer) object2).intValue();
            // These branches never compare the scope, so they test mask 17 against 16 instead of
            // 19 against 18.
            if (composer.shouldExecute(i6 & 1, (i6 & 17) != 16)) {
                ComposeSettingsComponents.EmptyIndicator(0, composer);
            } else {
                composer.skipToGroupEnd();
            }
            return instance;
        } else if (i == 5) {
            ((BoxContentScope) object).getClass();
            Composer composer = (Composer) object1;
            int i8 = ((Integer) object2).intValue();
            if (composer.shouldExecute(i8 & 1, (i8 & 17) != 16)) {
                ComposeSettingsComponents.EmptyIndicator(0, composer);
            } else {
                composer.skipToGroupEnd();
            }
            return instance;
        } else if (i == 6) {
            ((BoxContentScope) object).getClass();
            Composer composer = (Composer) object1;
            int i10 = ((Integer) object2).intValue();
            if (composer.shouldExecute(i10 & 1, (i10 & 17) != 16)) {
                ComposeSettingsComponents.EmptyIndicator(0, composer);
            } else {
                composer.skipToGroupEnd();
            }
            return instance;
        } else if (i == 7) {
            ((BoxContentScope) object).getClass();
            Composer composer = (Composer) object1;
            int i12 = ((Integer) object2).intValue();
            if (composer.shouldExecute(i12 & 1, (i12 & 17) != 16)) {
                ComposeSettingsComponents.EmptyIndicator(0, composer);
            } else {
                composer.skipToGroupEnd();
            }
            return instance;
        } else if (i == 8) {
            ((BoxContentScope) object).getClass();
            Composer composer = (Composer) object1;
            int i14 = ((Integer) object2).intValue();
            if (composer.shouldExecute(i14 & 1, (i14 & 17) != 16)) {
                ComposeSettingsComponents.EmptyIndicator(0, composer);
            } else {
                composer.skipToGroupEnd();
            }
            return instance;
        } else {
            ((BoxContentScope) object).getClass();
            Composer composer = (Composer) object1;
            int i23 = ((Integer) object2).intValue();
            if (composer.shouldExecute(i23 & 1, (i23 & 17) != 16)) {
                ComposeSettingsComponents.EmptyIndicator(0, composer);
            } else {
                composer.skipToGroupEnd();
            }
            return instance;
        }
    }
}
