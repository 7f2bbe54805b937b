/*
 * Packs a set of unrelated single-argument conversions into one Function class, selecting the
 * conversion by the caseId fixed at construction. Each case casts its argument to the type it
 * expects, so a mismatched argument throws ClassCastException. Any caseId outside 0 to 18 falls
 * through to the default UPnP header case.
 */
package unnamed;

import android.util.JsonReader;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.AccessController;
import java.security.CodeSource;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Stream;

import org.jupnp.http.Headers;
import org.jupnp.http.Query;
import org.jupnp.model.message.UpnpHeaders;
import org.jupnp.model.message.header.UpnpHeader;
import org.jupnp.support.model.dlna.message.DLNAHeaders;
import org.jupnp.support.model.dlna.message.header.DLNAHeader;

public final class IndexedFunction implements Function {
    public final int caseId;

    public IndexedFunction(int i) {
        this.caseId = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.caseId) {
            case 0:
                // Counts set bits; e.g. 5 (binary 101) gives 2.
                return Integer.valueOf(Integer.bitCount(((Integer) obj).intValue()));
            case 1:
                File file = (File) obj;
                String name = file.getName();
                name.getClass();
                // Maps the file name to an Integer code: the two trigger names give 8 and 7, and
                // any other name gives 0.
                switch (name) {
                    case "trigger-type-anomaly":
                        return 8;
                    case "trigger-type-oom":
                        return 7;
                    default:
                        return 0;
                }
            case 2:
                File profileFile = (File) obj;
                Optional opt;
                try {
                    ProfilingJsonParser parser = ProfilingFiles.PARSER;
                    String json = ProfilingFiles.readText(profileFile);
                    parser.getClass();
                    ProfilingRecord profile;
                    try (JsonReader jsonReader = new JsonReader(new StringReader(json))) {
                        profile = ProfilingJsonParser.parse(jsonReader);
                    } catch (IllegalStateException e) {
                        throw new IOException(e);
                    }
                    opt = Optional.of(profile);
                } catch (IOException e2) {
                    Log.w("FirebaseCrashlytics", "Unable to read the Profiling Manager file ", e2);
                    opt = Optional.empty();
                }
                return opt;
            case 3:
                return DLNAHeaders.c((DLNAHeader.Type) obj);
            case 4:
                Map.Entry entry = (Map.Entry) obj;
                // Builds a key:value string, percent-encoding the key and the normalized value
                // separately.
                return PercentEncoder.encode((String) entry.getKey()) + ":" + PercentEncoder.encode(TextUtil.normalize((String) entry.getValue()));
            case 5:
                return Headers.a((String) obj);
            case 6:
                // Cases 6 to 8 stream a header entry's values through differently configured
                // CheckPredicate filters.
                return Stream.of(((HeaderEntry) obj).values()).filter(new CheckPredicate(5));
            case 7:
                return Stream.of(((HeaderEntry) obj).values()).filter(new CheckPredicate(4));
            case 8:
                return Stream.of(((HeaderEntry) obj).values()).filter(new CheckPredicate(3));
            case 9:
                // Class.cast throws ClassCastException when the listener is not a
                // RedirectPolicyBase, and passes null through.
                return (RedirectPolicyBase) RedirectPolicyBase.class.cast((Listener) obj);
            case 10:
                return ((ValueBox) obj).value;
            case 11:
                return Query.b((String) obj);
            case 12:
                return Query.a((String) obj);
            case 13:
                return ((ScheduledItem) obj).name;
            case 14:
                return ((ServiceInfo) obj).name;
            case 15:
                String key = (String) obj;
                // The key is ignored; each call returns a new empty ArrayList.
                return new ArrayList();
            case 16:
                Class cls = (Class) obj;
                try {
                    // Reads the class's ProtectionDomain inside doPrivileged, then follows it to
                    // the code source location as a URI.
                    ProtectionDomain protectionDomain = (ProtectionDomain) AccessController.doPrivileged(new PrivilegedLookup(1, cls));
                    if (protectionDomain != null) {
                        CodeSource codeSource = protectionDomain.getCodeSource();
                        if (codeSource != null) {
                            URL location = codeSource.getLocation();
                            if (location != null) {
                                return location.toURI();
                            }
                        }
                    }
                } catch (URISyntaxException ignored) {
                }
                // A null at any step, or a location that is not a valid URI, gives null.
                return null;
            case 17:
                Class type = (Class) obj;
                // getClassLoader returns null for classes loaded by the bootstrap loader, and that
                // null is passed on to locate.
                return ClassLocator.locate(type, type.getClassLoader());
            case 18:
                // Same lookup, but always against the system class loader.
                return ClassLocator.locate((Class) obj, ClassLoader.getSystemClassLoader());
            default:
                return UpnpHeaders.b((UpnpHeader.Type) obj);
        }
    }
}
