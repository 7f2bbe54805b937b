package unnamed;

/**
 * Key wrapper exposing the held key's id requirement, format and output prefix, where the prefix
 * depends on the prefix type: empty for RAW, the TINK form, or the legacy form shared by LEGACY
 * and CRUNCHY.
 */
public final class OutputPrefixKey extends KeyBase {
   public final KeyHolder key;

   public OutputPrefixKey(KeyHolder key) {
      // fails fast when the key has no variant
      key.variant.ordinal();
      this.key = key;
   }

   @Override
   public Integer getIdRequirement() {
      return this.key.idRequirement;
   }

   @Override
   public KeyFormat getKeyFormat() {
      KeyHolder key = this.key;
      return new KeyFormatImpl(key.value, key.outputPrefixType);
   }

   public final ByteString getOutputPrefix() {
      KeyHolder key = this.key;
      PrefixType outputPrefixType = key.outputPrefixType;
      Integer idRequirement = key.idRequirement;
      if (outputPrefixType.equals(PrefixType.RAW)) {
         return ByteString.copyFrom(new byte[0]);
      } else if (outputPrefixType.equals(PrefixType.TINK)) {
         return OutputPrefixes.tink(idRequirement);
      } else if (!outputPrefixType.equals(PrefixType.LEGACY) && !outputPrefixType.equals(PrefixType.CRUNCHY)) {
         // Any other prefix type goes to NoSuchElementThrower.fail, with null returned only if
         // that call comes back.
         NoSuchElementThrower.fail("Unknown output prefix type");
         return null;
      } else {
         return OutputPrefixes.legacy(idRequirement);
      }
   }
}
