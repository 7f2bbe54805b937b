/*
 * Connects a BiometricHostApi to two named message channels, one per method, both using ApiCodec.
 * The authenticate handler unpacks the positional argument lists into AuthOptions and AuthStrings
 * and calls the api with a bare Continuation. The reply is sent at once when the api returns an
 * answer, or later from resumeWith when it returns COROUTINE_SUSPENDED. toList gives the
 * positional form of an AuthResult that goes back.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Binds each BiometricHostApi method to its own channel. Arguments come as a list; AuthOptions is
 * [allowDeviceCredentials] and AuthStrings [reason, signInHint, cancelButton, signInTitle]. A reply
 * is a one-element list holding the answer; an AuthResult goes as [code index or null, errorMessage].
 */
public final class BiometricHostApiSetup {
    public static final BiometricHostApiSetup INSTANCE = new BiometricHostApiSetup();
    public static final String PREFIX = "dev.flutter.pigeon.biometric_prompt.BiometricHostApi.";

    /** A null api clears both handlers. */
    public static void setUp(BiometricHostApiSetup instance, BinaryMessenger messenger, BiometricHostApi api) {
        // Both channels are built even when clearing, because clearing means setting a null
        // handler on each name.
        ApiCodec codec = new ApiCodec();
        BasicChannel authenticateChannel = new BasicChannel(messenger, PREFIX + "authenticate", codec, 0);
        BasicChannel cancelChannel = new BasicChannel(messenger, PREFIX + "cancelAuthentication", codec, 0);
        if (api == null) {
            authenticateChannel.setHandler(null);
            cancelChannel.setHandler(null);
            return;
        }
        authenticateChannel.setHandler((message, reply) -> {
            List args = (List) message;
            List options = (List) args.get(0);
            List strings = (List) args.get(1);
            Object answer = api.authenticate(new AuthOptions((Boolean) options.get(0)),
                    new AuthStrings((String) strings.get(0), (String) strings.get(1), (String) strings.get(2), (String) strings.get(3)),
                    new Continuation<Object>() {
                        // With an empty context there is no dispatcher, so resumeWith replies on
                        // whatever thread the api resumes it from.
                        @Override
                        public CoroutineContext getContext() {
                            return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
                        }

                        @Override
                        public void resumeWith(Object result) {
                            reply.reply(Collections.singletonList(toList((AuthResult) result)));
                        }
                    });
            // The api either returns an answer or suspends, so a request gets one reply, here or
            // in resumeWith, as long as the api keeps that rule.
            if (answer != CoroutineSingletons.COROUTINE_SUSPENDED) {
                reply.reply(Collections.singletonList(toList((AuthResult) answer)));
            }
        });
        cancelChannel.setHandler((message, reply) -> reply.reply(Collections.singletonList(api.cancelAuthentication())));
    }

    public static List<Object> toList(AuthResult result) {
        // The code travels as its ordinal, so reordering AuthErrorCode changes the numbers sent:
        // NO_ACTIVITY goes as 1, and a success as [null, null].
        return Arrays.asList(result.code == null ? null : result.code.ordinal(), result.errorMessage);
    }
}
