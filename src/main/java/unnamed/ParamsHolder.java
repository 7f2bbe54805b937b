/*
 * Holder for a config, an item list, a callback and a name; each is stored exactly as it is passed
 * in.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ParamsHolder {
    public final zf6 config;
    public final List items;
    public final fd2 callback;
    public final String name;
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;


        Collections.unmodifiableList(new ArrayList<>());
    }


    public ParamsHolder(zf6 config, List items, fd2 callback, String name) {
        this.config=(config);
        // The caller's list reference is kept without a copy, so changes the caller makes later
        // are visible through items.
        this.items=(items);
        this.callback=(callback);
        this.name=(name);
    }
}
