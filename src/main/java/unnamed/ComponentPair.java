/*
 * Immutable pair that carries a ComponentMapper and a DecoderFactory together, both fixed at
 * construction and read through public fields.
 */
package unnamed;

public final class ComponentPair {
   public final ComponentMapper mapper;
   public final DecoderFactory decoderFactory;

   public ComponentPair(ComponentMapper mapper, DecoderFactory decoderFactory) {
      this.mapper = mapper;
      this.decoderFactory = decoderFactory;
   }
}
