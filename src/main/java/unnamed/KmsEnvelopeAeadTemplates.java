/*
 * Holds the static registration objects for the KMS envelope AEAD key type. They are created once,
 * when the class initialises.
 */
package unnamed;

public abstract class KmsEnvelopeAeadTemplates {
   public static final ParametersHolder keyParameters;
   public static final KeyManagerFactory keyManagerFactory;
   public static final KeyRegistration keyRegistration;

   static {
      // TinkConfig is registered before the objects below are built.
      TinkConfig.register();
      keyParameters = new ParametersHolder("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", KmsEnvelopeAeadKey.class, KeyType.SYMMETRIC);
      keyManagerFactory = new KeyManagerFactory(9);
      keyRegistration = new KeyRegistration(KeyFormat.class, KmsEnvelopeAeadKey.class, new NoSuchElementThrower(14));
   }
}
