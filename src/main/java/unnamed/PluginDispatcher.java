/*
 * Implements many single-method callback interfaces in one class and picks the behaviour of
 * several of them by the id fixed at construction: Flutter plugin calls, media extractor sets,
 * Firebase components and HTTP representations. The Tink methods convert HMAC keys and parameters
 * to and from their protobuf form under the HmacKey type URL, and parse and serialize must stay
 * exact inverses of each other. Static helpers build a message and throw, and the data-channel and
 * settings-error callbacks only log or do nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.ogg.OggExtractor;
import androidx.media3.extractor.ts.AdtsExtractor;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.mac.internal.ChunkedHmacImpl;
import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.HmacKey;
import com.google.crypto.tink.proto.HmacKeyFormat;
import com.google.crypto.tink.proto.HmacParams;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.subtle.PrfMac;
import com.google.crypto.tink.util.SecretBytes;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Objects;

import org.jupnp.http.HttpFetch;
import org.jupnp.http.Representation;
import org.jupnp.util.io.IO;

public final class PluginDispatcher implements ErrorCallback, ComponentFactory, ExtractorsFactory, CipherOperation, KeyParser.KeyParsingFunction<ProtoKeySerialization>, KeySerializer.KeySerializationFunction, ParametersParser.ParametersParsingFunction<ProtoParametersSerialization>, ParametersSerializer.ParametersSerializationFunction, ByteBufferConsumer, ErrorConsumer, CompletionConsumer, HttpFetch.RepresentationFactory {
    public final int pluginId;
    public PluginDispatcher(int pluginId) {
        this.pluginId = pluginId;
    }

    /**
     * The tag is ignored; only the id is kept.
     */
    public PluginDispatcher(int pluginId, Object tag) {
        this.pluginId = pluginId;
    }

    public static void throwIllegalArgument(int value, String message) {
        // The value is appended right after the message, so the message carries its own separator,
        // e.g. (3, "size: ") gives "size: 3".
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalArgumentException(text);
    }

    public static void throwFragmentError(Object first, Object second) {
        // Both values are joined with no separator after "Fragment ".
        throw new FragmentException("Fragment " + first + second);
    }

    public static void throwIoException(Object value, String message) throws IOException {
        String text = new StringBuilder(message).append(value).toString();
        throw new IOException(text);
    }

    /**
     * Throws a checked IOException from a method that declares none; callers still receive the
     * IOException itself.
     */
    public static void throwIOExceptionUnchecked(String message) {
        try {
            throw new IOException(message);
        } catch (Throwable thrown) {
            // sneakyRethrow always throws, so this throw never completes; it only ends the catch
            // block for Java's flow rules.
            throw sneakyRethrow(thrown);
        }
    }

    /**
     * Kotlin's error(): fails with the message as an IllegalStateException.
     */
    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalState(String message, Object first, Object second) {
        // The message and both values are concatenated without separators.
        throw new IllegalStateException(new StringBuilder(message).append(first).append(second).toString());
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException and the cast is erased, so the
        // original Throwable leaves unchanged, checked or not.
        throw (T) thrown;
    }

    @Override
    public void onError(Exception ex) {
        // Only logs; the failure goes no further.
        Log.e("FirebaseCrashlytics", "Error fetching settings.", ex);
    }

    /**
     * These data-channel callbacks ignore data, errors and completion.
     */
    @Override
    public void onData(DataChannel request, ByteBuffer strMessage) {}

    @Override
    public void onError(DataChannel request, Throwable th) {}



    @Override
    public void onComplete(DataChannel request) {}

    public void callPluginMethod(Object message, ReplyCallback binaryReply) {
        // Arguments come as a List in a fixed order; each item is null-checked before its cast, so
        // a missing argument fails with NullPointerException before any work starts.
        switch (this.pluginId) {
            case 0:
                List list = (List) message;
                Object obj = list.get(0);
                Objects.requireNonNull(obj);
                String str = (String) obj;
                Object obj2 = list.get(1);
                Objects.requireNonNull(obj2);
                boolean z = ((Boolean) obj2).booleanValue();
                SwitchGuard replyWrapper = new SwitchGuard(binaryReply, 14);
                TaskCompleter taskCompletionSource = new TaskCompleter();
                // The work runs on the plugin's cached thread pool; replyWhenDone answers through
                // the wrapped reply once the completion source finishes.
                FlutterFirebasePlugin.cachedThreadPool.execute(new FlagDispatchRunnable(str, z, taskCompletionSource, 0));
                InitCallback.replyWhenDone(taskCompletionSource, replyWrapper);
                return;
            case 1:
                Object obj3 = ((List) message).get(0);
                Objects.requireNonNull(obj3);
                String str2 = (String) obj3;
                SwitchGuard errorReply = new SwitchGuard(binaryReply, 13);
                TaskCompleter taskCompletionSource2 = new TaskCompleter();
                // Same pattern as case 0, with a single String argument.
                FlutterFirebasePlugin.cachedThreadPool.execute(new DispatchRunnable2(str2, taskCompletionSource2, 0));
                InitCallback.replyWhenDone(taskCompletionSource2, errorReply);
                return;
            default:
                // Any other id posts a reset task 50 ms later on the calling thread's Looper; on a
                // thread without a Looper, requireNonNull throws.
                new Handler(Objects.requireNonNull(Looper.myLooper())).postDelayed(new ResetCallbackTask(3), 50);
                return;
        }
    }


    @Override
    public Object process(Key key) throws GeneralSecurityException {
       // The key must be a Tink HmacKey, or the cast throws ClassCastException. Id 18 builds a
       // chunked HMAC when the BoringCrypto compatibility check passes and otherwise fails; any
       // other id builds a PrfMac.
       switch(pluginId) {
           case 18:
               com.google.crypto.tink.mac.HmacKey format = (com.google.crypto.tink.mac.HmacKey) key;
               if (!TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO.isCompatible()) {
                   NoSuchElementThrower.fail("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
                   return null;
               } else {
                   return new ChunkedHmacImpl(format);
               }
           default:
               com.google.crypto.tink.mac.HmacKey format1 = (com.google.crypto.tink.mac.HmacKey) key;
               return PrfMac.create(format1);
       }
    }

    @Override
    public Extractor[] createExtractors() {
        // Each call returns a new one-element array: id 11 gets an ADTS extractor, and any other
        // id gets an Ogg extractor.
        switch(pluginId) {
            case 11:
            Extractor[] extractors = new Extractor[1];
            extractors[0] = new AdtsExtractor();
            return extractors;
            default:
                Extractor[] fallbackExtractors = new Extractor[1];
                fallbackExtractors[0] = new OggExtractor();
                return fallbackExtractors;

        }
    }

    @Override
    public Object create(ComponentContainer container) {
        // Id 8 delegates to FirebaseInstallationsRegistrar, id 9 to FirebaseSessionsRegistrar.b,
        // and any other id to FirebaseSessionsRegistrar.a.
        switch(this.pluginId) {
            case 8:
                return FirebaseInstallationsRegistrar.a(container);
            case 9:
                return FirebaseSessionsRegistrar.b(container);
            default:
                return FirebaseSessionsRegistrar.a(container);
        }
    }

    @Override
    public Key parseKey(ProtoKeySerialization serialization, SecretKeyAccess access) throws GeneralSecurityException {
        ProtoKeySerialization key = serialization;
        // Rebuilds a Tink HmacKey from its proto form; a serialization with any other type URL is
        // rejected in the else branch.
        if (key.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            try {
                HmacKey parseFrom = HmacKey.parseFrom(key.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                // Only version 0 is accepted; this GeneralSecurityException is not one of the
                // caught types, so it leaves the method as is.
                if (parseFrom.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                HmacParameters.Builder keyFormat = HmacParameters.builder();
                // The key size is the length of the stored key bytes, e.g. 32 bytes of key
                // material give a 32-byte key size.
                keyFormat.setKeySizeBytes(parseFrom.getKeyValue().size());
                keyFormat.setTagSizeBytes(parseFrom.getParams().getTagSize());
                keyFormat.setHashType(HmacProtoConverters.HASH_CONVERTER.fromProtoEnum(parseFrom.getParams().getHash()));
                // The variant comes from the serialization's output prefix type, not from the key
                // proto.
                keyFormat.setVariant(HmacProtoConverters.VARIANT_CONVERTER.fromProtoEnum(key.getOutputPrefixType()));
                HmacParameters params = keyFormat.build();
                com.google.crypto.tink.mac.HmacKey.Builder builder = com.google.crypto.tink.mac.HmacKey.builder();
                builder.setParameters(params);
                // The key bytes are copied into SecretBytes, and the key keeps the serialized id
                // requirement.
                builder.setKeyBytes(SecretBytes.copyFrom(parseFrom.getKeyValue().toByteArray(), SecretKeyAccess.requireAccess(access)));
                builder.setIdRequirement(key.getIdRequirementOrNull());
                return builder.build();
            } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
                NoSuchElementThrower.fail("Parsing HmacKey failed");
                return null;
            }
        } else {
            Checks.fail("Wrong type URL in call to HmacProtoSerialization.parseKey");
            return null;
        }
    }

    @Override
    public Parameters parseParameters(ProtoParametersSerialization serialization) throws GeneralSecurityException {
        KeyTemplate keyTemplate = serialization.getKeyTemplate();
        if (keyTemplate.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            try {
                // Same checks as parseKey, but the key size comes from the format's keySize field,
                // since a template holds no key bytes.
                HmacKeyFormat format = HmacKeyFormat.parseFrom(keyTemplate.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                if (format.getVersion() != 0) {
                    // The unknown version number is put in the message.
                    throw new GeneralSecurityException("Parsing HmacParameters failed: unknown Version " + format.getVersion());
                }
                HmacParameters.Builder builder = HmacParameters.builder();
                builder.setKeySizeBytes(format.getKeySize());
                builder.setTagSizeBytes(format.getParams().getTagSize());
                builder.setHashType(HmacProtoConverters.HASH_CONVERTER.fromProtoEnum(format.getParams().getHash()));
                builder.setVariant(HmacProtoConverters.VARIANT_CONVERTER.fromProtoEnum(keyTemplate.getOutputPrefixType()));
                return builder.build();
            } catch (InvalidProtocolBufferException e) {
                // Unlike parseKey, the proto error is kept as the cause, and
                // IllegalArgumentException is not caught here.
                throw new GeneralSecurityException("Parsing HmacParameters failed: ", e);
            }
        } else {
            // failWith gets the offending URL along with the message.
            Checks.failWith(keyTemplate.getTypeUrl(), "Wrong type URL in call to HmacProtoSerialization.parseParameters: ");
            return null;
        }
    }

    @Override
    public ProtoParametersSerialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        // Inverse of parseParameters; the argument must be HmacParameters, or the cast throws
        // ClassCastException.
        HmacParameters params = (HmacParameters) parameters;
        KeyTemplate.Builder template_builder = KeyTemplate.newBuilder();
        template_builder.setTypeUrl("type.googleapis.com/google.crypto.tink.HmacKey");
        HmacKeyFormat.Builder builder = HmacKeyFormat.newBuilder();
        HmacParams.Builder params_builder = HmacParams.newBuilder();
        // The cryptographic tag size excludes any output prefix, matching what parseParameters
        // reads back as the tag size.
        int tagSize = params.getCryptographicTagSizeBytes();
        params_builder.setTagSize(tagSize);
        HashType hashType = HmacProtoConverters.HASH_CONVERTER.toProtoEnum(params.getHashType());
        params_builder.setHash(hashType);
        HmacParams build = params_builder.build();
        builder.setParams(build);
        builder.setKeySize(params.getKeySizeBytes());
        HmacKeyFormat format = builder.build();
        // The format's serialized bytes become the template value, which parseParameters parses
        // again.
        template_builder.setValue(format.toByteString());
        OutputPrefixType outputPrefixType = HmacProtoConverters.VARIANT_CONVERTER.toProtoEnum(params.getVariant());
        template_builder.setOutputPrefixType(outputPrefixType);
        return ProtoParametersSerialization.create(template_builder.build());
    }

    @Override
    public Representation createRepresentation(URLConnection connection, InputStream stream) throws IOException {
        // Id 28 reads the whole stream into the body; any other id passes a null body and leaves
        // the stream unread.
        switch(this.pluginId) {
            case 28:
                return new Representation(connection, IO.readAllBytes(stream));
            default:
                return new Representation(connection, null);
        }
    }

    @Override
    public ProtoKeySerialization serializeKey(Key key, SecretKeyAccess access) throws GeneralSecurityException {
        // Inverse of parseKey; the raw key bytes can only be read with SecretKeyAccess, and
        // requireAccess fails when access is null.
        com.google.crypto.tink.mac.HmacKey keyFormat = (com.google.crypto.tink.mac.HmacKey) key;
        HmacKey.Builder keys = HmacKey.newBuilder();
        HmacParameters params = keyFormat.getParameters();
        HmacParams.Builder keyTemplate = HmacParams.newBuilder();
        int tagSize = params.getCryptographicTagSizeBytes();
        keyTemplate.setTagSize(tagSize);
        HashType hashType = HmacProtoConverters.HASH_CONVERTER.toProtoEnum(params.getHashType());
        keyTemplate.setHash(hashType);
        HmacParams build = keyTemplate.build();
        keys.setParams(build);
        byte[] h = keyFormat.getKeyBytes().toByteArray(SecretKeyAccess.requireAccess(access));
        // Offset 0 and the full length copy every key byte.
        ByteString value = ByteString.copyFrom(h, 0, h.length);
        // The version is left at its default of 0, the only one parseKey accepts.
        keys.setKeyValue(value);
        ByteString value2 = keys.build().toByteString();
        OutputPrefixType outputPrefixType = HmacProtoConverters.VARIANT_CONVERTER.toProtoEnum(keyFormat.getParameters().getVariant());
        Integer num = keyFormat.getIdRequirementOrNull();
        String typeUrl = "type.googleapis.com/google.crypto.tink.HmacKey";
        // The result is marked as symmetric key material and carries the key's id requirement,
        // possibly null.
        return ProtoKeySerialization.create(typeUrl, value2, KeyData.KeyMaterialType.SYMMETRIC, outputPrefixType, num);
    }
}
