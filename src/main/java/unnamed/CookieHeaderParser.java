/*
 * Parses a list of cookie request header strings into Cookie objects with a hand-written character
 * scanner and caches the resulting array. getCookies returns the cookies array if it is set.
 * Otherwise it reuses cachedCookies while headerCount still equals the list size, and failing that
 * it trims the list to headerCount entries and rescans each one. The scanner moves between a name
 * phase, a value phase and a quoted phase, and uses needsEscape to reject characters. A pair is
 * kept only when its name does not start with '$' and no rejected character was seen in it.
 */
package unnamed;

import java.util.ArrayList;

public final class CookieHeaderParser {

    public static final Logger2 LOGGER;

    public final ArrayList headers;
    public Cookie[] cookies;
    /**
     * The number of leading headers that count; getCookies deletes any entries after this many
     * before parsing.
     */
    public int headerCount;
    public Cookie[] cachedCookies;

    static {
        String rootName = Logging.ROOT_NAME;
        LOGGER = Logging.getLogger(CookieHeaderParser.class.getName());
    }

    public CookieHeaderParser() {
        headers = new ArrayList<>();
    }

    public final Cookie[] getCookies() {
        Cookie[] cookies = this.cookies;
        if (cookies != null) {
            return cookies;
        }
        Cookie[] cachedCookies = this.cachedCookies;
        ArrayList headers = this.headers;
        Cookie[] result;
        // A missing cache, or a list whose size no longer equals headerCount, forces a full
        // reparse, and both cached arrays are cleared first.
        if (cachedCookies == null || this.headerCount != headers.size()) {
            this.cachedCookies = null;
            this.cookies = null;
            ArrayList<Cookie> parsed = new ArrayList<>();
            while (headers.size() > this.headerCount) {
                headers.remove(this.headerCount);
            }
            int size = headers.size();
            StringBuilder sb = null;
            int index = 0;
            while (index < size) {
                String header = (String) headers.get(index);
                index++;
                int length = header.length();
                String name = null;
                boolean inValue = false;
                int tokenEnd = -1;
                boolean inQuotes = false;
                boolean quoted = false;
                int tokenStart = -1;
                boolean escaped = false;
                boolean invalid = false;
                // Runs one step past the end and feeds '\0' as an end marker, so the last pair is
                // completed by the same code that handles ';'.
                for (int i = 0; i <= length; i++) {
                    char c;
                    if (i == length) {
                        c = '\0';
                    } else {
                        c = header.charAt(i);
                    }
                    invalidChar: {
                        if (!inQuotes) {
                            if (!inValue) {
                                // Name phase: blanks are skipped without moving tokenEnd, so
                                // leading and trailing blanks never reach the name.
                                if (c == '\t' || c == ' ') {
                                    continue;
                                }
                                if (c != ';') {
                                    // '=' ends the name, taken from tokenStart through tokenEnd,
                                    // and switches to the value phase. With no token before it,
                                    // name stays null, so the later startsWith call throws inside
                                    // the try and the pair is only logged.
                                    if (c == '=') {
                                        if (quoted) {
                                            name = sb.toString();
                                            sb.setLength(0);
                                            quoted = false;
                                        } else if (tokenStart >= 0) {
                                            name = tokenEnd >= tokenStart ? header.substring(tokenStart, tokenEnd + 1) : header.substring(tokenStart);
                                        }
                                        inValue = true;
                                        tokenStart = -1;
                                        continue;
                                    }
                                    if (quoted) {
                                        // text after a closing quote: take it back into the quoted token and re-read this character
                                        sb.append(header, tokenStart, i);
                                        i--;
                                        inQuotes = true;
                                        quoted = false;
                                        continue;
                                    }
                                    if (needsEscape(inQuotes, c)) {
                                        invalid = true;
                                    }
                                    if (tokenStart < 0) {
                                        tokenStart = i;
                                    }
                                    tokenEnd = i;
                                    continue;
                                }
                                // A ';' with no '=' before it drops the pending token and its
                                // invalid mark, so 'flag; a=1' yields only a.
                                inValue = false;
                                tokenStart = -1;
                                invalid = false;
                                continue;
                            }
                            // Value phase: the end marker, and any character that needsEscape
                            // accepts outside quotes, are handled here. A comma, backslash,
                            // control or non-ASCII character falls through and marks the pair
                            // invalid.
                            if (c == '\0' && i == header.length() || !needsEscape(inQuotes, c)) {
                                if (c != '\0') {
                                    if (c == '\t' || c == ' ') {
                                        continue;
                                    }
                                    // A quote opens a quoted value only as the value's first
                                    // character; a quote after other value text marks the pair
                                    // invalid.
                                    if (c == '"') {
                                        if (tokenStart < 0) {
                                            if (sb == null) {
                                                sb = new StringBuilder();
                                            }
                                            tokenStart = i;
                                            inQuotes = true;
                                            continue;
                                        }
                                        break invalidChar;
                                    }
                                    if (c == ',') {
                                        if (quoted) {
                                            sb.append(header, tokenStart, i);
                                            i--;
                                            inQuotes = true;
                                            quoted = false;
                                            continue;
                                        }
                                        if (tokenStart < 0) {
                                            tokenStart = i;
                                            tokenEnd = i;
                                            continue;
                                        }
                                        tokenEnd = i;
                                        continue;
                                    }
                                    // Any text other than blanks after a closing quote marks the
                                    // pair invalid.
                                    if (c != ';') {
                                        if (quoted) {
                                            break invalidChar;
                                        }
                                        if (quoted) {
                                            sb.append(header, tokenStart, i);
                                            i--;
                                            inQuotes = true;
                                            quoted = false;
                                            continue;
                                        }
                                        if (tokenStart < 0) {
                                            tokenStart = i;
                                            tokenEnd = i;
                                            continue;
                                        }
                                        tokenEnd = i;
                                        continue;
                                    }
                                }
                                // end of header or ';': the cookie is complete
                                String value;
                                // A closed quoted value is taken from sb with its quotes and
                                // escapes removed; for the header text b="x\"y" the value is x"y.
                                if (quoted) {
                                    value = sb.toString();
                                    sb.setLength(0);
                                    quoted = false;
                                } else {
                                    // An unquoted value spans its first through its last non-blank
                                    // character, so ' x y ;' gives 'x y', and an empty value gives
                                    // the empty string.
                                    value = tokenStart >= 0 ? tokenEnd >= tokenStart ? header.substring(tokenStart, tokenEnd + 1) : header.substring(tokenStart) : "";
                                }
                                try {
                                    // Names starting with '$' are never kept, and any exception
                                    // while building the Cookie is logged and that pair is
                                    // dropped.
                                    if (!name.startsWith("$")) {
                                        Cookie cookie = new Cookie(name, value);
                                        if (!invalid) {
                                            parsed.add(cookie);
                                        }
                                    }
                                } catch (Exception e) {
                                    LOGGER.error(e);
                                }
                                inValue = false;
                                name = null;
                                tokenStart = -1;
                                invalid = false;
                                continue;
                            }
                        } else if (c == '\0' && i == header.length() || !needsEscape(inQuotes, c)) {
                            // After a backslash the next character is copied literally; if the
                            // header ends there instead, the quote is handled as unterminated.
                            if (escaped) {
                                if (c > '\0') {
                                    sb.append(c);
                                } else {
                                    sb.setLength(0);
                                    i--;
                                    inQuotes = false;
                                }
                                escaped = false;
                                continue;
                            }
                            // An unterminated quote clears sb and re-reads the end marker in the
                            // value phase. There the value becomes the raw text from the opening
                            // quote onward, so a="xy yields the value "xy.
                            if (c == '\0') {
                                sb.setLength(0);
                                i--;
                                inQuotes = false;
                                continue;
                            }
                            // The closing quote stores its own position in tokenStart and sets
                            // quoted, so later steps take the value from sb.
                            if (c == '"') {
                                tokenStart = i;
                                quoted = true;
                                tokenEnd = -1;
                                inQuotes = false;
                                continue;
                            }
                            if (c != ';') {
                                if (c != '\\') {
                                    sb.append(c);
                                    continue;
                                }
                                escaped = true;
                                continue;
                            }
                        }
                    }
                    // Every rejected character reaches this line. The flag holds until the next
                    // ';' in the name phase or the next completed pair, so one bad character drops
                    // only its own pair.
                    invalid = true;
                }
            }
            // The same array becomes both cookies and cachedCookies, so the next call returns it
            // without scanning.
            result = parsed.toArray(new Cookie[0]);
            this.cookies = result;
            this.cachedCookies = result;
        } else {
            result = this.cachedCookies;
            this.cookies = result;
        }
        this.cachedCookies = result;
        return result;
    }

    /**
     * Rejects characters above 127, ISO control characters, and, outside quotes, comma and
     * backslash. The sentinel '\0' is a control character, so callers test the end position first.
     */
    public final boolean needsEscape(boolean inQuotes, char character) {
        return character > 127
                || Character.isISOControl(character)
                || !inQuotes && (character == ',' || character == '\\');
    }
}
