/*
 * Parses an AppSettingsMessage from a stream and answers GeneratedMessage's numbered dynamicMethod
 * requests for instances, builders, the default instance and a parser. parseFrom starts from a
 * fresh mutable copy of DEFAULT_INSTANCE, lets the class's Schema fill it from a CodedReader and
 * then makes it immutable. Only after that does it check initialization. Each parse failure
 * surfaces as a zzaeh or, for a RuntimeException without a zzaeh cause, as that RuntimeException.
 * DEFAULT_INSTANCE and the lazily built PARSER are shared by every caller.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaeh;
import com.google.android.gms.internal.measurement.zzafy;

import java.io.IOException;
import java.io.InputStream;

public final class AppSettingsMessage extends GeneratedMessage {
    private static final AppSettingsMessage DEFAULT_INSTANCE = new AppSettingsMessage();
    /**
     * Written at most once, under the class lock in dynamicMethod; volatile so threads that skip
     * the lock still see the finished parser.
     */
    private static volatile Parser PARSER;
    private int bitField0;
    private boolean enabled;
    private boolean hasSessionId;
    private boolean locked;
    private String name = "";
    private ItemList items = ItemLists.EMPTY_LIST;
    private int sequence;
    private boolean verbose;

    static {
        // Runs once at class initialization, pairing the class with DEFAULT_INSTANCE before any
        // parse can ask for it.
        GeneratedMessage.registerDefaultInstance(AppSettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static AppSettingsMessage parseFrom(InputStream inputStream, ExtensionRegistry extensionRegistry) throws zzaeh {
        AppSettingsMessage appSettingsMessage = DEFAULT_INSTANCE;
        // Wraps the stream with a 4096-byte buffer size; the reader built from it is passed to the
        // schema below.
        StreamReader wrap = StreamReader.wrap(inputStream, 4096);
        AppSettingsMessage appSettingsMessage2 = (AppSettingsMessage) appSettingsMessage.newMutableInstance();
        try {
            Schema schemaFor = SchemaRegistry.INSTANCE.schemaFor(appSettingsMessage2.getClass());
            // Reuses a CodedReader already attached to the wrapper and builds a new one only when
            // the buffer field is null.
            CodedReader codedReader = (CodedReader) wrap.buffer;
            if (codedReader == null) {
                codedReader = new CodedReader(wrap);
            }
            schemaFor.parseInto(appSettingsMessage2, codedReader, extensionRegistry);
            schemaFor.makeImmutable(appSettingsMessage2);
        } catch (zzaeh e4) {
            // A zzaeh whose s field is true is wrapped in a new zzaeh; otherwise the original is
            // rethrown unchanged.
            if (e4.s) {
                throw new zzaeh(e4.getMessage(), e4);
            }
            throw e4;
        } catch (zzafy e5) {
            // A zzafy is not rethrown itself; the exception returned by its a() is thrown instead.
            throw e5.a();
        } catch (IOException e6) {
            // An IOException that only wraps a zzaeh is unwrapped, so callers see the inner zzaeh;
            // any other IOException is wrapped in a new zzaeh.
            if (e6.getCause() instanceof zzaeh) {
                throw ((zzaeh) e6.getCause());
            }
            throw new zzaeh(e6.getMessage(), e6);
        } catch (RuntimeException e7) {
            // RuntimeExceptions are unwrapped the same way, but ones without a zzaeh cause
            // propagate unchanged.
            if (e7.getCause() instanceof zzaeh) {
                throw ((zzaeh) e7.getCause());
            }
            throw e7;
        }
        // Runs only after a parse with no errors, on the already immutable message.
        GeneratedMessage.checkMessageInitialized(appSettingsMessage2);
        return appSettingsMessage2;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The request code is shifted down by one: code 1 returns the byte 1, 4 a new empty
        // message, 5 a builder on the default instance, 6 the default instance and 7 the shared
        // parser.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] os = {"", "", "", "", "", FieldInfoHolder.DEFAULT_VALUE, "", "", ""};
                AppSettingsMessage appSettingsMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(appSettingsMessage, "", os);
            case 3:
                return new AppSettingsMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                // Double-checked creation: the second read inside the lock stops two threads from
                // each installing a parser.
                if (parser == null) {
                    synchronized (AppSettingsMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }
}
