/*
 * Builds two class-bit keys once, at class load, from one shared builder. The first requires
 * BaseComponent; the second requires BaseComponent and ResettableTokenState and excludes
 * BlockedComponent and HiddenComponent. serviceClasses lists the classes the second key requires.
 */
package unnamed;

public abstract class ProtocolRegistry {
   public static final BitSetKey requestCodec;
   public static final Class[] serviceClasses;
   public static final BitSetKey responseCodec;

   static {
      Class[] classes = new Class[]{BaseComponent.class};
      BitsConfig builder = BitSetKey.DEFAULT_CONFIG;
      BitArray empty = BitSetKey.EMPTY_BITS;
      // The builder is a shared static config, so all three sets are cleared first to keep earlier
      // bits out of this key.
      builder.allOf = empty;
      builder.noneOf = empty;
      builder.oneOf = empty;
      builder.allOf = ClassBitsFactory.of(classes);
      requestCodec = builder.build();
      serviceClasses = new Class[]{BaseComponent.class, ResettableTokenState.class};
      classes = new Class[]{BaseComponent.class, ResettableTokenState.class};
      // The same builder is reset and reused for the second key
      builder.allOf = empty;
      builder.noneOf = empty;
      builder.oneOf = empty;
      builder.allOf = ClassBitsFactory.of(classes);
      builder.noneOf = ClassBitsFactory.of(BlockedComponent.class, HiddenComponent.class);
      responseCodec = builder.build();
   }
}
