/*
 * Groups URIs under string keys for one registry. It starts with one key and URI pair, whose key
 * becomes the current one, and an index list holding the given index unless it is -1. getKeys
 * returns an immutable snapshot of the keys.
 */
package unnamed;

import android.net.Uri;

import com.google.common.collect.ImmutableSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class UriGroup {
    public final HashMap uriMap;
    public String currentKey;
    public final ArrayList indices;
    public final UriRegistry owner;

    public UriGroup(UriRegistry registry, String str, Uri uri, int i) {
        this.owner = registry;
        HashMap hashMap = new HashMap();
        this.uriMap = hashMap;
        hashMap.put(str, uri);
        this.currentKey = str;
        ArrayList arrayList = new ArrayList();
        this.indices = arrayList;
        if (i != -1) {
            arrayList.add(Integer.valueOf(i));
        }
    }

    public final ImmutableSet getKeys() {
        return ImmutableSet.copyOf(this.uriMap.keySet());
    }

    public final Uri getCurrentUri() {
        Uri uri = (Uri) this.uriMap.get(this.currentKey);
        // Throws NullPointerException when currentKey has no entry or maps to null.
        Objects.requireNonNull(uri);
        return uri;
    }
}
