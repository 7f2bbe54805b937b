/*
 * Layout helpers for a Compose-style UI. emptyBox emits one childless layout node. The two tables
 * built by createPolicies give each of nine fixed alignments a prebuilt AlignedLayoutPolicy for
 * each direction flag; policyFor reads those tables and builds a fresh policy for any other
 * alignment. placeAligned places a measured child at the offset its alignment computes. The
 * remaining methods are thin wrappers that add modifier specs, emit a titled panel or hand back
 * shared objects, and the two tables are filled once during class initialization and only read
 * afterwards.
 */
package unnamed;

public abstract class ComposeHelpers {
   /**
    * Table used when the direction flag is true; it is built at class load, before any policyFor
    * call can read it.
    */
   public static final ControlArrays enabledProviders = createPolicies(true);
   /**
    * The same nine alignments, with the flag false.
    */
   public static final ControlArrays disabledProviders = createPolicies(false);
   public static final EmptyLayoutPolicy defaultOptions = EmptyLayoutPolicy.DEFAULT;

   /**
    * Emits a node with no children whose measure policy is always defaultOptions, so only the
    * modifier differs between calls; changed carries the caller's change flags for modifier.
    */
   public static final void emptyBox(Modifier2 modifier, Composer composer, int changed) {
      composer.startRestartGroup(-211209833);
      int $dirty = changed;
      // When bits 1 and 2 are both clear, the caller has not said whether modifier changed, so the
      // composer compares it: 4 marks it changed and 2 unchanged. For example, changed 0 with an
      // unchanged modifier gives $dirty 2.
      if ((changed & 6) == 0) {
         $dirty = changed | (composer.changed(modifier) ? 4 : 2);
      }

      // Runs the body unless the composer allows skipping; on a skip the existing group is kept
      // through skipToGroupEnd.
      if (composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
         int hash = Long.hashCode(composer.compoundKeyHash);
         Modifier2 combined = ModifierUtil.materialize(composer, modifier);
         RecomposeInfo currentRecomposeScope = composer.currentLocalMap();
         composer.startReusableNode();
         // A first composition creates the node through the factory; later ones reuse the existing
         // node.
         if (composer.inserting) {
            composer.createNode(ComposerEvents.nodeFactory);
         } else {
            composer.useNode();
         }
         ComposerUtil.set(NodeSetters.SET_MEASURE_POLICY, composer, defaultOptions);
         ComposerUtil.set(NodeSetters.SET_LOCALS, composer, currentRecomposeScope);
         ComposerUtil.prepareModifierUpdate(composer);
         ComposerUtil.set(NodeSetters.SET_MODIFIER, composer, combined);
         ComposerUtil.set(NodeSetters.SET_KEY_HASH, composer, hash);
         composer.endNode(true);
      } else {
         composer.skipToGroupEnd();
      }

      // A non-null scope means this group can be recomposed; its listener becomes a ScopedAction
      // holding the same modifier and flags.
      ComponentBinding updateScope = composer.endRestartGroup();
      if (updateScope != null) {
         updateScope.listener = new ScopedAction(modifier, changed);
      }
   }

   public static final ControlArrays createPolicies(boolean isLtrByDefault) {
      // Capacity 9 matches the nine alignments inserted below.
      ControlArrays providers = new ControlArrays(9);
      Alignment alignment = PlatformHelper.ALIGN_TOP_START;
      providers.put(alignment, new AlignedLayoutPolicy(alignment, isLtrByDefault));
      alignment = PlatformHelper.ALIGN_TOP_CENTER;
      providers.put(alignment, new AlignedLayoutPolicy(alignment, isLtrByDefault));
      alignment = PlatformHelper.ALIGN_TOP_END;
      providers.put(alignment, new AlignedLayoutPolicy(alignment, isLtrByDefault));
      alignment = PlatformHelper.ALIGN_CENTER_START;
      providers.put(alignment, new AlignedLayoutPolicy(alignment, isLtrByDefault));
      alignment = PlatformHelper.ALIGN_CENTER;
      providers.put(alignment, new AlignedLayoutPolicy(alignment, isLtrByDefault));
      alignment = PlatformHelper.ALIGN_CENTER_END;
      providers.put(alignment, new AlignedLayoutPolicy(alignment, isLtrByDefault));
      alignment = PlatformHelper.ALIGN_BOTTOM_START;
      providers.put(alignment, new AlignedLayoutPolicy(alignment, isLtrByDefault));
      alignment = PlatformHelper.ALIGN_BOTTOM_CENTER;
      providers.put(alignment, new AlignedLayoutPolicy(alignment, isLtrByDefault));
      alignment = PlatformHelper.ALIGN_BOTTOM_END;
      providers.put(alignment, new AlignedLayoutPolicy(alignment, isLtrByDefault));
      return providers;
   }

   /**
    * Alignments outside the nine prebuilt ones get a new AlignedLayoutPolicy on every call rather
    * than being cached.
    */
   public static final LayoutPolicy policyFor(Alignment alignment, boolean isLtrLayout) {
      ControlArrays providers = isLtrLayout ? enabledProviders : disabledProviders;
      LayoutPolicy local = (LayoutPolicy)providers.get(alignment);
      if (local == null) {
         local = new AlignedLayoutPolicy(alignment, isLtrLayout);
      }

      return local;
   }

   public static final void placeAligned(LayoutPlacer placementScope, Placeable placeable, MeasurableChild measurable, LayoutDirection layoutDirection, int width, int height, Alignment fallbackAlignment) {
      Object parentData = measurable.getParentData();
      AlignmentModifier altTypefaceOverride = null;
      if (parentData instanceof AlignmentModifier) {
         altTypefaceOverride = (AlignmentModifier)parentData;
      }

      // A child whose parent data is an AlignmentModifier with a non-null alignment overrides
      // fallbackAlignment; any other parent data, or a null alignment, keeps the fallback.
      Alignment alignment = fallbackAlignment;
      if (altTypefaceOverride != null) {
         alignment = altTypefaceOverride.alignment;
         if (alignment == null) {
            alignment = fallbackAlignment;
         }
      }

      // Sizes are packed as (width << 32 | height).
      long position = alignment.align((long) placeable.width << 32 | placeable.height & 0xffffffffL,
            (long) width << 32 | height & 0xffffffffL, layoutDirection);
      // Example: a 100x50 child in a 300x200 box packs its sizes as (100 << 32) | 50 and (300 <<
      // 32) | 200. Masking the low word stops a negative height from sign-extending over the
      // width.
      LayoutPlacer.placeAtOffset(placementScope, placeable, position);
   }

   /**
    * The player's side panel: while visible, its title over the content (a ContentRenderer on the
    * panel's scope). Where it slides in and how wide it is (width) is the UI engine's; onDismiss
    * is what a tap outside or back runs.
    */
   public static void settingsPanel(boolean visible, String title, Task onDismiss, float width, ComposableLambda content, Composer composer, int changed, int defaults) {
      // The replace group brackets the body so the emitted content differs between visible and
      // hidden; when visible is false, only the empty group is emitted.
      composer.startReplaceGroup(-1530736288);
      if (visible) {
         ControlPointExecutor.text(title, null, PlayerStyles.bodyStyle, null, 0, false, 0, 0, composer, 0, 1018);
         // The content receives Arrangement.INSTANCE as its scope and is emitted after the title.
         content.invoke(Arrangement.INSTANCE, composer, 0);
      }
      composer.end(false);
   }

   public static Modifier2 materialize(Composer composer, Modifier2 modifier) {
      return ModifierUtil.materialize(composer, modifier);
   }

   /** Icons.Default.Check, which the UI engine, not here, draws. */
   public static IconImage checkIcon() {
      return CHECK;
   }

   /**
    * One shared IconImage with no overridden members; checkIcon always returns this same instance.
    */
   static final IconImage CHECK = new IconImage() {
   };

   /** Compose's clickable; bits 0 to 3 of defaults take enabled true and no label or role. The tap reaches onClick through the UI engine, which is not here. */
   public static Modifier2 clickable(Modifier2 modifier, boolean enabled, Object onClickLabel, Task onClick, int defaults) {
      // The spec is appended after any existing modifiers through then.
      return modifier.then(new ModifierSpec("clickable", (defaults & 1) != 0 || enabled, onClickLabel, onClick));
   }

   /** A box's measure policy for its content alignment (Compose's maybeCachedBoxMeasurePolicy). */
   public static LayoutPolicy resolveLocal(Alignment alignment, boolean propagateMinConstraints) {
      return BoxLayouts.measurePolicy(alignment, propagateMinConstraints);
   }

   public static Modifier2 rotate(Modifier2 modifier, float degrees) {
      // Appends a spec named rotate, carrying degrees, after the existing chain.
      return modifier.then(new ModifierSpec("rotate", degrees));
   }
}
