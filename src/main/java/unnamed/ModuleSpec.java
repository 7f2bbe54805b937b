/*
 * Modifier element that carries nine module settings and creates a ModuleNode from them. On update
 * it writes all nine into an existing node instead of building a new one. Equality and hashing
 * cover the same nine fields.
 */
package unnamed;

final class ModuleSpec extends ModifierElementBase {
   public final ModuleType type;
   public final ModuleKey keyA;
   public final ModuleKey keyB;
   public final ModuleKey keyC;
   public final ModuleOptions options;
   public final ModuleTransform transform;
   public final ScaleMode scaleType;
   public final Task provider;
   public final ModuleListener listener;

   public ModuleSpec(ModuleType type, ModuleKey keyA, ModuleKey keyB, ModuleKey keyC, ModuleOptions options, ModuleTransform transform, ScaleMode scaleType, Task provider, ModuleListener listener) {
      super();
      this.type = type;
      this.keyA = keyA;
      this.keyB = keyB;
      this.keyC = keyC;
      this.options = options;
      this.transform = transform;
      this.scaleType = scaleType;
      this.provider = provider;
      this.listener = listener;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof ModuleSpec) {
         ModuleSpec spec = (ModuleSpec) other;
         // Type, scaleType and provider are compared by identity, options with equals, and the
         // other fields through CertUtil.areEqual. The other spec's options must be non-null, or
         // this call throws.
         if (spec.type == this.type && CertUtil.areEqual(spec.keyA, this.keyA) && CertUtil.areEqual(spec.keyB, this.keyB) && CertUtil.areEqual(spec.keyC, this.keyC) && spec.options.equals(this.options) && CertUtil.areEqual(spec.transform, this.transform) && spec.scaleType == this.scaleType && spec.provider == this.provider && CertUtil.areEqual(spec.listener, this.listener)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final ModifierNode create() {
      Task provider = this.provider;
      ModuleListener listener = this.listener;
      ModuleType type = this.type;
      ModuleKey keyA = this.keyA;
      ModuleKey keyB = this.keyB;
      ModuleKey keyC = this.keyC;
      ModuleOptions options = this.options;
      ModuleTransform transform = this.transform;
      ModuleScale scaleHolder = null;
      ScaleMode scaleType = this.scaleType;
      return new ModuleNode(type, keyA, keyB, keyC, options, transform, scaleType, provider, listener);
   }

   @Override
   public final void update(ModifierNode modifierNode) {
      ModuleNode node = (ModuleNode) modifierNode;
      // Every field is overwritten, so an updated node holds exactly the values a node freshly
      // created from this spec would hold.
      node.type = this.type;
      node.keyA = this.keyA;
      node.keyB = this.keyB;
      node.keyC = this.keyC;
      node.options = this.options;
      node.transform = this.transform;
      node.scaleType = this.scaleType;
      node.provider = this.provider;
      node.listener = this.listener;
   }

   @Override
   public final int hashCode() {
      // Each field is folded in as (running + hash) * 31, with a null key counting as 0. For
      // example, a type hash of 1 and a null keyA give 961 after keyA.
      int result = this.type.hashCode() * 31;
      ModuleKey key = this.keyA;
      result = (result + (key != null ? key.hashCode() : 0)) * 31;
      key = this.keyB;
      result = (result + (key != null ? key.hashCode() : 0)) * 31;
      key = this.keyC;
      result = (result + (key != null ? key.hashCode() : 0)) * 31;
      // Options and transform contribute the hash of their value field. Both of them, along with
      // provider, listener and scaleType, must be non-null here.
      result = (this.options.value.hashCode() + result) * 31;
      result = (this.transform.value.hashCode() + result) * 31;
      result = (this.provider.hashCode() + result) * 31;
      result = this.listener.hashCode() * 31 + result;
      return this.scaleType.hashCode() + result;
   }
}
