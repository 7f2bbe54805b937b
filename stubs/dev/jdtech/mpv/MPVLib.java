// Stand-in for libmpv's Java face (dev.jdtech.mpv.MPVLib): the native player can't be had, so options and properties live in maps and nothing is decoded or shown.
package dev.jdtech.mpv;

import android.content.Context;
import android.view.Surface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MPVLib {

    /** Property change callbacks, for the properties passed to {@link #observeProperty}. */
    public interface EventObserver {
        void eventProperty(String property, Object value);

        void event(int eventId);
    }

    public interface LogObserver {
        void logMessage(String prefix, int level, String text);
    }

    public static final int MPV_EVENT_SHUTDOWN = 1;
    public static final int MPV_EVENT_START_FILE = 6;
    public static final int MPV_EVENT_END_FILE = 7;

    public static final Factory Companion = new Factory();

    private final Map<String, String> options = new HashMap<>();
    private final Map<String, Object> properties = new HashMap<>();
    private final Set<String> observed = new HashSet<>();
    private final List<EventObserver> observers = new ArrayList<>();
    private final List<LogObserver> logObservers = new ArrayList<>();
    private boolean initialized;
    private boolean destroyed;
    private Surface surface;

    private MPVLib() {
    }

    public static final class Factory {
        private Factory() {
        }

        public MPVLib create(final Context context) {
            return new MPVLib();
        }
    }

    /** Options set before {@link #init()} become the starting properties. Returns 0 (success) or a negative error. */
    public synchronized int setOptionString(final String name, final String value) {
        if (destroyed) return -1;
        options.put(name, value);
        if (initialized) properties.put(name, value);
        return 0;
    }

    public synchronized void init() {
        properties.putAll(options);
        initialized = true;
    }

    public void destroy() {
        final List<EventObserver> targets;
        synchronized (this) {
            if (destroyed) return;
            destroyed = true;
            targets = new ArrayList<>(observers);
            observers.clear();
            logObservers.clear();
            properties.clear();
            surface = null;
        }
        for (final EventObserver o : targets) o.event(MPV_EVENT_SHUTDOWN);
    }

    public synchronized void attachSurface(final Surface surface) {
        this.surface = surface;
    }

    public synchronized void detachSurface() {
        surface = null;
    }

    public void command(final String[] cmd) {
        final List<EventObserver> targets;
        synchronized (this) {
            if (!initialized || destroyed) throw new IllegalStateException("mpv not initialized");
            if (!"loadfile".equals(cmd[0])) return;
            properties.put("path", cmd[1]);
            targets = new ArrayList<>(observers);
        }
        // Nothing here decodes: the file starts and ends without loading.
        for (final EventObserver o : targets) {
            o.event(MPV_EVENT_START_FILE);
            o.event(MPV_EVENT_END_FILE);
        }
    }

    public synchronized void addObserver(final EventObserver o) {
        observers.add(o);
    }

    public synchronized void removeObserver(final EventObserver o) {
        observers.remove(o);
    }

    public synchronized void addLogObserver(final LogObserver o) {
        logObservers.add(o);
    }

    public synchronized void removeLogObserver(final LogObserver o) {
        logObservers.remove(o);
    }

    public synchronized void observeProperty(final String property, final int format) {
        observed.add(property);
    }

    public String getPropertyString(final String property) {
        final Object v = get(property);
        return v == null ? null : String.valueOf(v);
    }

    public Integer getPropertyInt(final String property) {
        final Object v = get(property);
        if (v instanceof Number) return ((Number) v).intValue();
        try {
            return v == null ? null : Integer.valueOf(v.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public Double getPropertyDouble(final String property) {
        final Object v = get(property);
        if (v instanceof Number) return ((Number) v).doubleValue();
        try {
            return v == null ? null : Double.valueOf(v.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public Boolean getPropertyBoolean(final String property) {
        final Object v = get(property);
        if (v instanceof Boolean) return (Boolean) v;
        // mpv flags read back as "yes"/"no"
        return v == null ? null : "yes".equals(v.toString()) || "true".equals(v.toString());
    }

    public void setPropertyString(final String property, final String value) {
        set(property, value);
    }

    public void setPropertyInt(final String property, final int value) {
        set(property, value);
    }

    public void setPropertyDouble(final String property, final double value) {
        set(property, value);
    }

    public void setPropertyBoolean(final String property, final boolean value) {
        set(property, value);
    }

    private synchronized Object get(final String property) {
        return properties.get(property);
    }

    private void set(final String property, final Object value) {
        final List<EventObserver> targets;
        synchronized (this) {
            if (destroyed) throw new IllegalStateException("mpv destroyed");
            properties.put(property, value);
            targets = observed.contains(property) ? new ArrayList<>(observers) : new ArrayList<EventObserver>();
        }
        for (final EventObserver o : targets) o.eventProperty(property, value);
    }
}
