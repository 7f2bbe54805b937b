/*
 * Checks a TLS server's leaf certificate against the requested host name. verify rejects non-ASCII
 * hosts, then calls matchesHostname. That method compares IP-address hosts with the certificate's
 * IP subject alternative names and all other hosts with its DNS names. DNS names are lower-cased
 * when ASCII, given a trailing dot, and matched exactly or through one leftmost wildcard label.
 * The certificate's common name is never consulted.
 */
package unnamed;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class StrictHostnameVerifier implements HostnameVerifier {
    public static final StrictHostnameVerifier INSTANCE = new StrictHostnameVerifier();

    /**
     * Returns the string values of the subject alternative names whose type tag equals i. Callers
     * pass 7, the X.509 IP-address tag, and 2, the DNS-name tag. Entries shorter than two items or
     * with a null value are skipped. A certificate with no such names, or whose names fail to
     * parse, gives an empty list.
     */
    public static List getSubjectAltNames(X509Certificate x509Certificate, int i) {
        try {
            Collection<List<?>> subjectAlternativeNames = x509Certificate.getSubjectAlternativeNames();
            if (subjectAlternativeNames != null) {
                ArrayList arrayList = new ArrayList();
                for (List<?> list : subjectAlternativeNames) {
                    if (list != null && list.size() >= 2 && CertUtil.isEqual(list.get(0), Integer.valueOf(i))) {
                        Object obj = list.get(1);
                        if (obj == null) {
                            continue;
                        }
                        arrayList.add((String) obj);
                    }
                }
                return arrayList;
            }
        } catch (CertificateParsingException unused) {
        }
        return EmptyList.INSTANCE;
    }

    // Compares the UTF-8 encoded length with the char count; they match only for ASCII text.
    public static boolean isPlainAscii(String string) {
        long j;
        int length = string.length();
        int length2 = string.length();
        long j2 = 0;
        if (length2 >= 0) {
            if (length2 <= string.length()) {
                int i = 0;
                while (i < length2) {
                    char charAt = string.charAt(i);
                    // Counts UTF-8 bytes: 1 below 128, 2 below 2048, 4 for a valid surrogate pair,
                    // and 3 for other chars. An unpaired surrogate counts as 1 byte and advances
                    // one char. "a.com" gives 5 and 5 and passes, while "é" has length 1 but 2
                    // bytes and fails.
                    if (charAt < 128) {
                        j2++;
                    } else {
                        if (charAt < 2048) {
                            j = 2;
                        } else if (charAt >= 55296 && charAt <= 57343) {
                            int i2 = i + 1;
                            char charAt2 = i2 < length2 ? string.charAt(i2) : (char) 0;
                            if (charAt > 56319 || charAt2 < 56320 || charAt2 > 57343) {
                                j2++;
                                i = i2;
                            } else {
                                j2 += 4;
                                i += 2;
                            }
                            continue;
                        } else {
                            j = 3;
                        }
                        j2 += j;
                    }
                    i++;
                }
                return length == ((int) j2);
            }
            StringBuilder m = StringFormatter.formatBuilder("endIndex > string.length: ", length2, " > ");
            m.append(string.length());
            throw new IllegalArgumentException(m.toString().toString());
        }
        CoroutineErrors.throwIllegal(StringFormatter.format("endIndex < beginIndex: ", length2, " < 0"));
        return false;
    }

    public static boolean matchesHostname(String str, X509Certificate x509Certificate) {
        String str2;
        str.getClass();
        // The host and each IP name go through the same normalize call before equals. A host that
        // normalizes to null never matches.
        if (HostnameNormalizer.INSTANCE.isIpAddress(str)) {
            String normalize = HostnameNormalizer.normalize(str);
            if (normalize == null) {
                return false;
            }
            List subjectAltNames = getSubjectAltNames(x509Certificate, 7);
            if (subjectAltNames.isEmpty()) {
                return false;
            }
            Iterator it = subjectAltNames.iterator();
            while (it.hasNext()) {
                if (normalize.equals(HostnameNormalizer.normalize((String) it.next()))) {
                    return true;
                }
            }
        } else {
            // Only ASCII names are lower-cased, with the US locale; other names are compared as
            // given.
            if (isPlainAscii(str)) {
                Locale locale = Locale.US;
                locale.getClass();
                String lowerCase = str.toLowerCase(locale);
                lowerCase.getClass();
                str2 = lowerCase;
            } else {
                str2 = str;
            }
            List subjectAltNames2 = getSubjectAltNames(x509Certificate, 2);
            if (subjectAltNames2.isEmpty()) {
                return false;
            }
            Iterator it2 = subjectAltNames2.iterator();
            while (it2.hasNext()) {
                String str3 = (String) it2.next();
                // A pair where either name is empty, starts with a dot or ends in two dots is
                // skipped, and the loop moves on to the next name.
                if (!(str2.length() == 0) && !StringParser.startsWith(str2, ".", false) && !StringParser.endsWith(str2, "..", false) && str3 != null && str3.length() != 0 && !StringParser.startsWith(str3, ".", false) && !StringParser.endsWith(str3, "..", false)) {
                    // Adding a trailing dot to both sides makes absolute and relative forms equal:
                    // example.com and example.com. both become example.com..
                    String str4 = StringParser.endsWith(str2, ".", false) ? str2 : str2.concat(".");
                    if (!StringParser.endsWith(str3, ".", false)) {
                        str3 = str3.concat(".");
                    }
                    if (isPlainAscii(str3)) {
                        Locale locale2 = Locale.US;
                        locale2.getClass();
                        String lowerCase2 = str3.toLowerCase(locale2);
                        lowerCase2.getClass();
                        str3 = lowerCase2;
                    }
                    if (StringSearchUtil.contains(str3, "*", false)) {
                        // A wildcard may only stand for the single leftmost label.
                        if (StringParser.startsWith(str3, "*.", false) && StringSearchUtil.indexOf(str3, '*', 1, 4) == -1 && str4.length() >= str3.length() && !"*.".equals(str3)) {
                            String substring = str3.substring(1);
                            if (StringParser.endsWith(str4, substring, false)) {
                                int length = str4.length() - substring.length();
                                if (length <= 0 || StringSearchUtil.lastIndexOf(str4, '.', length - 1, 4) == -1) {
                                    return true;
                                }
                            }
                        }
                    } else if (str4.equals(str3)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String str, SSLSession sSLSession) {
        str.getClass();
        sSLSession.getClass();
        // A non-ASCII host fails before the certificate is read.
        if (!isPlainAscii(str)) {
            return false;
        }
        try {
            // Only the leaf certificate at index 0 is checked. An SSLException from reading the
            // peer certificates, for example an unverified peer, means no match.
            Certificate certificate = sSLSession.getPeerCertificates()[0];
            certificate.getClass();
            return matchesHostname(str, (X509Certificate) certificate);
        } catch (SSLException unused) {
            return false;
        }
    }
}
