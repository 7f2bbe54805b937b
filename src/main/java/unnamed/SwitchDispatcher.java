/*
 * Implements several unrelated callback interfaces in one class, with the int mode fixed at
 * construction choosing the branch in invoke, newExtractorConstructor, handleCall and create. The
 * branches cover media3 player listener events, reflective lookup of extractor constructors,
 * Flutter message-channel handlers and Firebase component factories. apply, transform and process
 * ignore mode: they serialise a session event, pass an easing fraction through unchanged and build
 * a MAC for a legacy proto key. Static helpers at the end append a value to a message prefix and
 * throw.
 */
package unnamed;

import android.util.Log;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoTimeoutException;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.extractor.Extractor;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.mac.internal.LegacyFullMac;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import io.flutter.plugins.firebase.analytics.FlutterError;
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import java.io.FileNotFoundException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.KotlinNothingValueException;
import kotlin.Result;

import org.jupnp.model.message.header.InvalidHeaderException;

public final class SwitchDispatcher implements ListenerSet.Event, Mapper, CipherOperation, EasingFunction, ComponentFactory {
    /**
     * Read only by invoke, newExtractorConstructor, handleCall and create.
     */
    public final int mode;

    // Compose's LinearEasing: transform returns the fraction unchanged.
    public static final SwitchDispatcher easing = new SwitchDispatcher(0);

    public SwitchDispatcher(int i) {
        this.mode = i;
    }

    public SwitchDispatcher(int i, Object obj) {
        this.mode = i;
    }

    @Override
    public void invoke(Object obj) {
        switch (this.mode) {
            // Modes 0 to 3 only dereference the listener, so their only effect is a
            // NullPointerException when the listener is null.
            case 0:
                ((AnalyticsListener) obj).getClass();
                return;
            case 1:
                ((AnalyticsListener) obj).getClass();
                return;
            case 2:
                ((AnalyticsListener) obj).getClass();
                return;
            case 3:
                ((AnalyticsListener) obj).getClass();
                return;
            case 23:
                ((Player.Listener) obj).onPlayerError(ExoPlaybackException.createForUnexpected(new ExoTimeoutException(ExoTimeoutException.TIMEOUT_OPERATION_RELEASE), 1003));
                return;
            default:
                ((Player.Listener) obj).onRenderedFirstFrame();
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        SessionEvent sessionEvent = (SessionEvent) obj;
        // A null encoding fails at the getClass check, and the string is returned as bytes in
        // Utf8Charset.CHARSET.
        String encoded = SessionEventSerializer.ENCODER.encode(sessionEvent);
        encoded.getClass();
        Log.d("FirebaseSessions", "Session Event Type: SESSION_START");
        byte[] bytes = encoded.getBytes(Utf8Charset.CHARSET);
        bytes.getClass();
        return bytes;
    }

    @Override
    public float transform(float f) {
        return f;
    }

    public Constructor newExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        switch (this.mode) {
            // Mode 4 asks FlacLibrary.isAvailable through reflection and returns FlacExtractor's
            // int constructor only when the answer is Boolean.TRUE, and null otherwise. A missing
            // class raises ClassNotFoundException.
            case 4:
                if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
                    return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(new Class[]{Integer.TYPE});
                }
                return null;
            default:
                // Any other mode returns the no-argument constructor of MidiExtractor.
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor(new Class[0]);
        }
    }

    public void handleCall(Object obj, ReplyCallback replyChannel) {
        switch (this.mode) {
            // Modes 27 and 28 first check that the argument is present and of the expected type,
            // then always reply with an unimplemented error, because these calls exist only on
            // iOS.
            case 27: {
                Object first = ((List) obj).get(0);
                first.getClass();
                Map arguments = (Map) first;
                SwitchGuard errorReplyWrapper = new SwitchGuard(replyChannel, 9);
                FlutterError error = new FlutterError("unimplemented", "initiateOnDeviceConversionMeasurement is only available on iOS.", null);
                errorReplyWrapper.invoke(new Result.Failure(error));
                return;
            }
            case 28: {
                Object first = ((List) obj).get(0);
                first.getClass();
                String transaction = (String) first;
                SwitchGuard errorReplyWrapper = new SwitchGuard(replyChannel, 2);
                FlutterError error = new FlutterError("unimplemented", "logTransaction is only available on iOS.", null);
                errorReplyWrapper.invoke(new Result.Failure(error));
                return;
            }
            default: {
                // By default the call reads a string and a boolean, where a null in either place
                // throws NullPointerException. It runs FlagDispatchRunnable on the plugin's cached
                // thread pool and returns at once, leaving the reply to InitCallback.replyWhenDone
                // with the completer that the runnable was given.
                List list = (List) obj;
                Object first = list.get(0);
                first.getClass();
                String str = (String) first;
                Object second = list.get(1);
                second.getClass();
                boolean booleanValue = ((Boolean) second).booleanValue();
                SwitchGuard errorReplyWrapper = new SwitchGuard(replyChannel, 12);
                TaskCompleter taskCompleter = new TaskCompleter();
                FlutterFirebasePlugin.cachedThreadPool.execute(new FlagDispatchRunnable(str, booleanValue, taskCompleter, 1));
                InitCallback.replyWhenDone(taskCompleter, errorReplyWrapper);
                return;
            }
        }
    }

    @Override
    public Object create(ComponentContainer container) {
        switch (this.mode) {
            case 7: {
                // Mode 7 builds a UserAgentPublisher from all registered LibraryVersionEntry
                // components and a shared VersionRegistry. The second check under the class lock
                // stops two threads that both saw null from each creating a registry.
                Set versions = container.setOf(LibraryVersionEntry.class);
                VersionRegistry registry = VersionRegistry.INSTANCE;
                if (registry == null) {
                    synchronized (VersionRegistry.class) {
                        registry = VersionRegistry.INSTANCE;
                        if (registry == null) {
                            registry = new VersionRegistry(0);
                            VersionRegistry.INSTANCE = registry;
                        }
                    }
                }
                return new UserAgentPublisher(versions, registry);
            }
            case 19:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 20:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 21:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            default: {
                // Any other mode returns DefaultExecutor.INSTANCE.
                LazyProvider lazyProvider = ExecutorsRegistrar.a;
                return DefaultExecutor.INSTANCE;
            }
        }
    }

    @Override
    public Object process(Key key) throws GeneralSecurityException {
        // A legacy proto key's MAC, its output prefix chosen by the key's prefix type.
        return LegacyFullMac.create((LegacyProtoKey) key);
    }

    public static void throwIndexOutOfBounds(String str) {
        // None of the throw helpers below returns normally.
        throw new IndexOutOfBoundsException(str);
    }

    public static void throwIllegalState(Object obj, String msg) {
        // Each message is the prefix followed by the value's string form.
        StringBuilder sb = new StringBuilder(msg);
        sb.append(obj);
        throw new IllegalStateException(sb.toString().toString());
    }

    public static void throwIllegalArgument(Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwFileNotFound(Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        // FileNotFoundException is checked, yet this method declares none, so sneakyThrow raises
        // it, and the outer throw is never reached.
        throw sneakyThrow(new FileNotFoundException(sb.toString()));
    }

    public static void throwNothing() {
        // Throws KotlinNothingValueException, which takes no message.
        KotlinNothingValueException obj = new KotlinNothingValueException();
        throw obj;
    }

    public static void throwIllegalArgumentWithValue(Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        // Adds a closing double quote after the value, so the prefix 'bad "' and the value x give
        // 'bad "x"'.
        sb.append('\"');
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwInvalidHeader(String str) {
        throw new InvalidHeaderException(str);
    }

    public static void throwSecurity(String message, Throwable th, Object obj) {
        StringBuilder sb = new StringBuilder(message);
        sb.append(obj);
        // Keeps th as the cause of the SecurityException.
        throw new SecurityException(sb.toString(), th);
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
