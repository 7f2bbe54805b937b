package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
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

/**
 * One class serves many callback interfaces. pluginId picks the behavior in each switch, and
 * methods without a switch ignore it.
 */
public final class PluginDispatcher implements MessageHandler, ErrorCallback, ComponentCreator, ExtractorFactory, CipherOperation, KeyParserFunction, KeySerializerFunction, ParametersParserFunction, ParametersSerializerFunction, ByteBufferConsumer, ErrorConsumer, CompletionConsumer, HttpFetch.RepresentationFactory {
    public final int pluginId;
    public PluginDispatcher(int pluginId) {
        this.pluginId = pluginId;
    }

    /**
     * The tag is ignored, and only the id is kept.
     */
    public PluginDispatcher(int pluginId, Object tag) {
        this.pluginId = pluginId;
    }

    /**
     * The value follows the message with no separator, so "size: " with 3 gives "size: 3".
     */
    public static void throwIllegalArgument(int value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalArgumentException(text);
    }

    public static void throwFragmentError(Object first, Object second) {
        // first and second are joined with no separator.
        throw new FragmentException("Fragment " + first + second);
    }

    public static void throwIoException(Object value, String message) throws IOException {
        String text = new StringBuilder(message).append(value).toString();
        throw new IOException(text);
    }

    /**
     * Throws a checked IOException without declaring it, so callers cannot name IOException in a
     * catch clause around this call.
     */
    public static void throwIOExceptionUnchecked(String message) {
        try {
            throw new IOException(message);
        } catch (Throwable thrown) {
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
        throw new IllegalStateException(new StringBuilder(message).append(first).append(second).toString());
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public void onError(Exception ex) {
        // A settings fetch failure is only logged and never rethrown.
        Log.e("FirebaseCrashlytics", "Error fetching settings.", ex);
    }

    @Override
    public void onData(StreamRequest request, ByteBuffer strMessage) {}

    @Override
    public void onError(StreamRequest request, Throwable th) {}



    @Override
    public void onComplete(StreamRequest request) {}

    @Override
    public void callPluginMethod(Object message, ReplyChannel binaryReply) {
        // Case 0 expects [String, Boolean] and case 1 expects [String]. A null element throws
        // NullPointerException. The work runs on the plugin's cached thread pool, and the reply is
        // sent when the task completes.
        switch (this.pluginId) {
            case 0:
                List list = (List) message;
                Object obj = list.get(0);
                Objects.requireNonNull(obj);
                String str = (String) obj;
                Object obj2 = list.get(1);
                Objects.requireNonNull(obj2);
                boolean z = ((Boolean) obj2).booleanValue();
                ErrorReplyWrapper replyWrapper = new ErrorReplyWrapper(binaryReply, 14);
                TaskCompleter taskCompletionSource = new TaskCompleter();
                FlutterFirebasePlugin.cachedThreadPool.execute(new FlagDispatchRunnable(str, z, taskCompletionSource, 0));
                InitCallback.replyWhenDone(taskCompletionSource, replyWrapper);
                return;
            case 1:
                Object obj3 = ((List) message).get(0);
                Objects.requireNonNull(obj3);
                String str2 = (String) obj3;
                ErrorReplyWrapper errorReply = new ErrorReplyWrapper(binaryReply, 13);
                TaskCompleter taskCompletionSource2 = new TaskCompleter();
                FlutterFirebasePlugin.cachedThreadPool.execute(new DispatchRunnable2(str2, taskCompletionSource2, 0));
                InitCallback.replyWhenDone(taskCompletionSource2, errorReply);
                return;
            default:
                // Needs a Looper on the calling thread, or requireNonNull throws. This branch
                // never replies on binaryReply.
                new Handler(Objects.requireNonNull(Looper.myLooper())).postDelayed(new ResetCallbackTask(3), 50);
                return;
        }
    }


    @Override
    public Object process(TextWidgets key) {
       // Case 18 returns the FIPS MAC only when the compatibility check passes and fails
       // otherwise. Every other id wraps the key directly.
       switch(pluginId) {
           case 18:
               MacKey format = (MacKey) key;
               FipsMac mac = new FipsMac();
               if (!BuilderHelper.isCompatible(2)) {
                   NoSuchElementThrower.fail("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
                   return null;
               } else {
                   return mac;
               }
           default:
               MacKey format1 = (MacKey) key;
               return new KeyedMacPrimitive(format1);
       }
    }

    @Override
    public MediaExtractor[] createExtractors() {
        // Each call returns a new one-element array: id 11 gets a StreamExtractor, and any other
        // id gets a ContainerExtractor.
        switch(pluginId) {
            case 11:
            MediaExtractor[] extractors = new MediaExtractor[1];
            extractors[0] = new StreamExtractor();
            return extractors;
            default:
                MediaExtractor[] fallbackExtractors = new MediaExtractor[1];
                fallbackExtractors[0] = new ContainerExtractor();
                return fallbackExtractors;

        }
    }

    @Override
    public Object getComponents(ComponentLookup container) {
        // Ids 8 and 9 are mapped explicitly, and any other id falls through to the sessions
        // registrar.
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
    public TextWidgets parseKey(ProtoSerialization serialization) throws GeneralSecurityException {
        SerializedKey key = (SerializedKey) serialization;
        if (key.typeUrl.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            try {
                HmacKeyMessage parseFrom = HmacKeyMessage.parseFrom(key.value, ProtoRegistry.empty());
                if (parseFrom.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                SuspendCallable keyFormat = HmacParams.builder();
                keyFormat.keySize = parseFrom.getKeyValue().size();
                keyFormat.tagSize = parseFrom.getParams().getTagSize();
                keyFormat.hashType = (HashAlgorithm) HmacProtoConverters.HASH_CONVERTER.fromProto(parseFrom.getParams().getHash());
                keyFormat.variant = (HmacVariant) HmacProtoConverters.VARIANT_CONVERTER.fromProto(key.outputPrefixType);
                HmacParams params = keyFormat.build();
                FlutterLoaderConfig builder = new FlutterLoaderConfig(24, false);
                builder.keyBytes = null;
                builder.idRequirement = null;
                builder.parameters = params;
                // The key bytes are copied into a SecretByteArray, and the key keeps the
                // serialized id requirement.
                builder.keyBytes = new TaggedValue(28, SecretByteArray.copyOf(parseFrom.getKeyValue().toByteArray()));
                builder.idRequirement = key.idRequirement;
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
    public KeyParameters parseParameters(ProviderFactory serialization) throws GeneralSecurityException {
        KeyTemplateMessage keyTemplate = (KeyTemplateMessage) serialization.keyTemplate;
        if (keyTemplate.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            try {
                HmacKeyFormatMessage format = HmacKeyFormatMessage.parseFrom(keyTemplate.getValue(), ProtoRegistry.empty());
                if (format.getVersion() != 0) {
                    throw new GeneralSecurityException("Parsing HmacParameters failed: unknown Version " + format.getVersion());
                }
                SuspendCallable builder = HmacParams.builder();
                builder.keySize = format.getKeySize();
                builder.tagSize = format.getParams().getTagSize();
                builder.hashType = (HashAlgorithm) HmacProtoConverters.HASH_CONVERTER.fromProto(format.getParams().getHash());
                builder.variant = (HmacVariant) HmacProtoConverters.VARIANT_CONVERTER.fromProto(keyTemplate.getOutputPrefixType());
                return builder.build();
            } catch (InvalidProtocolBufferException e) {
                throw new GeneralSecurityException("Parsing HmacParameters failed: ", e);
            }
        } else {
            Checks.failWith(keyTemplate.getTypeUrl(), "Wrong type URL in call to HmacProtoSerialization.parseParameters: ");
            return null;
        }
    }

    @Override
    public ProviderFactory serializeParameters(KeyParameters parameters) throws GeneralSecurityException {
        HmacParams params = (HmacParams) parameters;
        KeyTemplateMessageBuilder template_builder = KeyTemplateMessage.newBuilder();
        template_builder.setTypeUrl("type.googleapis.com/google.crypto.tink.HmacKey");
        MessageBuilder builder = HmacKeyFormatMessage.newBuilder();
        MessageBuilder params_builder = HmacParamsMessage.newBuilder();
        int tagSize = params.tagSize;
        params_builder.copyOnWrite();
        ((HmacParamsMessage) params_builder.instance).setTagSize(tagSize);
        HashTypeMessage hashType = (HashTypeMessage) HmacProtoConverters.HASH_CONVERTER.toProto(params.hashType);
        params_builder.copyOnWrite();
        ((HmacParamsMessage) params_builder.instance).setHash(hashType);
        HmacParamsMessage build = (HmacParamsMessage) params_builder.build();
        builder.copyOnWrite();
        ((HmacKeyFormatMessage) builder.instance).setParams(build);
        builder.copyOnWrite();
        ((HmacKeyFormatMessage) builder.instance).setKeySize(params.keySize);
        HmacKeyFormatMessage format = (HmacKeyFormatMessage) builder.build();
        template_builder.setValue(format.toByteString());
        PrefixTypeMessage outputPrefixType = (PrefixTypeMessage) HmacProtoConverters.VARIANT_CONVERTER.toProto(params.variant);
        template_builder.setOutputPrefixType(outputPrefixType);
        return ProviderFactory.create((KeyTemplateMessage) template_builder.build());
    }

    @Override
    public Representation createRepresentation(URLConnection connection, InputStream stream) throws IOException {
        switch(this.pluginId) {
            case 28:
                return HttpFetch.a(connection, stream);
            default:
                return HttpFetch.c(connection, stream);
        }
    }

    @Override
    public SerializedKey serializeKey(TextWidgets key) throws GeneralSecurityException {
        MacKey keyFormat = (MacKey) key;
        MessageBuilder keys = HmacKeyMessage.newBuilder();
        HmacParams params = keyFormat.parameters;
        MessageBuilder keyTemplate = HmacParamsMessage.newBuilder();
        int tagSize = params.tagSize;
        keyTemplate.copyOnWrite();
        ((HmacParamsMessage) keyTemplate.instance).setTagSize(tagSize);
        HashTypeMessage hashType = (HashTypeMessage) HmacProtoConverters.HASH_CONVERTER.toProto(params.hashType);
        keyTemplate.copyOnWrite();
        ((HmacParamsMessage) keyTemplate.instance).setHash(hashType);
        HmacParamsMessage build = (HmacParamsMessage) keyTemplate.build();
        keys.copyOnWrite();
        ((HmacKeyMessage) keys.instance).setParams(build);
        byte[] h = ((SecretByteArray) keyFormat.keyBytes.value).toByteArray();
        ByteSequence value = ByteSequences.copyFrom(h, 0, h.length);
        keys.copyOnWrite();
        ((HmacKeyMessage) keys.instance).setKeyValue(value);
        ByteSequence value2 = ((HmacKeyMessage) keys.build()).toByteString();
        PrefixTypeMessage outputPrefixType = (PrefixTypeMessage) HmacProtoConverters.VARIANT_CONVERTER.toProto(keyFormat.parameters.variant);
        Integer num = keyFormat.idRequirement;
        String typeUrl = "type.googleapis.com/google.crypto.tink.HmacKey";
        return SerializedKey.create(typeUrl, value2, KeyMaterialKind.SYMMETRIC, outputPrefixType, num);
    }
}
