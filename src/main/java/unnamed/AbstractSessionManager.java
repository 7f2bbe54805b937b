/*
 * Abstract session manager on top of BaseSessionManager, where subclasses supply how SessionData
 * is loaded and saved. Loading the class runs a static block that requests the session logger and
 * builds tracking-mode sets holding COOKIE and URL.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;

public abstract class AbstractSessionManager extends BaseSessionManager {
	public static final int DEFAULT_VALUE = 0;

	static {
		LoggerFactory.getLogger("org.eclipse.jetty.server.session");
		TrackingMode cookie = TrackingMode.COOKIE;
		TrackingMode url = TrackingMode.URL;
		EnumSet.of(cookie, url);
		Collections.unmodifiableSet(new HashSet<TrackingMode>(Arrays.asList(new TrackingMode[] {cookie, url})));
		new BigDecimal(35791394);
	}

	public abstract void loadSession( SessionData data);

	public abstract void saveSession(SessionData data);
}
